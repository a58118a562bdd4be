package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

/**
 * Part of the plain stand-in of the NetEase NIM IM SDK (the IM service is not served): the users'
 * names and avatars, got from NIMClient.getService(UserService.class).
 */
public interface UserService {

    NimUserInfo getUserInfo(String account);
}
