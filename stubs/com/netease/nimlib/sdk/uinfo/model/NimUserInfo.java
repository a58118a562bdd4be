package com.netease.nimlib.sdk.uinfo.model;

import java.io.Serializable;

/**
 * Part of the NetEase NIM IM SDK stand-in (only the members the app calls): an IM user's name and
 * avatar URL.
 */
public class NimUserInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String account;
    private final String name;
    private final String avatar;

    public NimUserInfo(String account, String name, String avatar) {
        this.account = account;
        this.name = name;
        this.avatar = avatar;
    }

    public String getAccount() {
        return account;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }
}
