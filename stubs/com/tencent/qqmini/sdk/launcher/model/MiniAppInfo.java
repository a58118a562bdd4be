package com.tencent.qqmini.sdk.launcher.model;

/**
 * Part of a plain stand-in of the Tencent QQ mini-game SDK. What the SDK knows of one mini app:
 * its id, and the name and icon its server gives once the page has asked for them.
 */
public class MiniAppInfo {

    public String appId;
    public String name;
    public String iconUrl;

    public MiniAppInfo(String appId) {
        this.appId = appId;
        this.name = appId;
        this.iconUrl = "";
    }
}
