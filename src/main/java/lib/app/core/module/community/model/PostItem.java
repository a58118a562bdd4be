package lib.app.core.module.community.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.frame.AppInfoWrapper;
import app.frame.QaPost;

/**
 * A question card of a game's post list (HolderPostQA): the question, how often it was praised and
 * whether the signed-in player praised it, the card's side margins in px, the post's level (null:
 * none) and the game the question is about.
 */
public class PostItem implements MultiItemEntity {

    public static final int ITEM_TYPE = 2;

    private QaPost postData;
    private long praiseCount;
    private boolean praised;
    private int marginLeft;
    private int marginRight;
    private Integer postLevel;
    private AppInfoWrapper gameInfo;

    @Override
    public int getItemType() {
        return ITEM_TYPE;
    }

    public QaPost getPostData() {
        return postData;
    }

    public void setPostData(QaPost postData) {
        this.postData = postData;
    }

    public long getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(long praiseCount) {
        this.praiseCount = praiseCount;
    }

    public boolean isPraised() {
        return praised;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
    }

    public int getMarginLeft() {
        return marginLeft;
    }

    public void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
    }

    public int getMarginRight() {
        return marginRight;
    }

    public void setMarginRight(int marginRight) {
        this.marginRight = marginRight;
    }

    public Integer getPostLevel() {
        return postLevel;
    }

    public void setPostLevel(Integer postLevel) {
        this.postLevel = postLevel;
    }

    public AppInfoWrapper getGameInfo() {
        return gameInfo;
    }

    public void setGameInfo(AppInfoWrapper gameInfo) {
        this.gameInfo = gameInfo;
    }
}
