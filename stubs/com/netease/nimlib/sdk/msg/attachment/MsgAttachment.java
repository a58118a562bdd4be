package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

/**
 * Part of the NetEase NIM IM SDK stand-in (the SDK is not served by any registry; only the
 * members the app calls): the attachment of a custom message, sent as its JSON text.
 */
public interface MsgAttachment extends Serializable {

    String toJson(boolean send);
}
