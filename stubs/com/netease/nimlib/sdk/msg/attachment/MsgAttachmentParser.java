package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

/**
 * Part of the NetEase NIM IM SDK stand-in (only the members the app calls): turns the JSON text
 * of a custom message's attachment back into the app's attachment; registered through
 * MsgService.registerCustomAttachmentParser.
 */
public interface MsgAttachmentParser extends Serializable {

    MsgAttachment parse(String attach);
}
