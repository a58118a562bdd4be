package com.ll.llgame.model;

import java.io.Serializable;

import app.config.UrlConfig;

/**
 * The signed-in user: uin, login key and nick name. A user made with no arguments is logged out.
 * It is written with Java serialization to the userInfo.config file that the QQ mini-game code
 * reads back.
 */
public class UserInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private final boolean logined;
    private final long uin;
    private final String loginKey;
    private final String nickName;

    public UserInfo() {
        this.logined = false;
        this.uin = 0;
        this.loginKey = "";
        this.nickName = "";
    }

    public UserInfo(long uin, String loginKey, String nickName) {
        this.logined = true;
        this.uin = uin;
        this.loginKey = loginKey == null ? "" : loginKey;
        this.nickName = nickName == null ? "" : nickName;
    }

    public boolean isLogined() {
        return logined;
    }

    public long getUin() {
        return uin;
    }

    public String getLoginKey() {
        return loginKey;
    }

    public String getNickName() {
        return nickName;
    }

    public String getMyGiftUrl() {
        return UrlConfig.giftBagUrl;
    }
}
