package com.netease.nimlib.sdk.msg.constant;

/**
 * Part of the NetEase NIM IM SDK stand-in (the SDK is not served by any registry; only the
 * members the app calls): the kind of session a message goes to.
 */
public enum SessionTypeEnum {
    P2P,
    Team
}
