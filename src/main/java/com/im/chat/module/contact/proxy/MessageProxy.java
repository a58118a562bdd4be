package com.im.chat.module.contact.proxy;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * The chat screen as the message list sees it: where messages are sent from.
 */
public interface MessageProxy {

    boolean sendMessage(IMMessage message);
}
