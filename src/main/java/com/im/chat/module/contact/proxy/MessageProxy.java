package com.im.chat.module.contact.proxy;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * The chat screen as the message list sees it: where messages are sent from.
 */
public interface MessageProxy {

    /** Sends message into the chat; false when it cannot be sent now. */
    boolean sendMessage(IMMessage message);
}
