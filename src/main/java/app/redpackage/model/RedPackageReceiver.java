package app.redpackage.model;

import java.io.Serializable;

/**
 * One receiver of a red package as its message shows it: name, avatar URL and what they got.
 */
public final class RedPackageReceiver implements Serializable {

    private String nickName;
    private String userIcon;
    private String gainAward;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getGainAward() {
        return gainAward;
    }

    public void setGainAward(String gainAward) {
        this.gainAward = gainAward;
    }
}
