package com.netease.nimlib.sdk.msg.constant;

/**
 * Part of the NetEase NIM IM SDK stand-in (only the members the app calls): where a message is in
 * its sending (draft, sending, success, fail) or reading (read, unread).
 */
public enum MsgStatusEnum {
    draft,
    sending,
    success,
    fail,
    read,
    unread
}
