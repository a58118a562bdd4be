package com.netease.nimlib.sdk.msg.constant;

/**
 * Part of the plain stand-in of the NetEase NIM IM SDK (the IM service is not served): the kind
 * of a message, with the SDK's type values.
 */
public enum MsgTypeEnum {
    text(0),
    notification(5),
    tip(10),
    custom(100);

    private final int value;

    MsgTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
