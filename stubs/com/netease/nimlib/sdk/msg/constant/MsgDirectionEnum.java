package com.netease.nimlib.sdk.msg.constant;

/**
 * Part of the NetEase NIM IM SDK stand-in (only the members the app calls): whether a message
 * was sent from this device (Out) or received (In).
 */
public enum MsgDirectionEnum {
    Out,
    In
}
