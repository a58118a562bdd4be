/*
 * Every call goes through MsgViewHolderFactoryHolder to the factory installed at app start. The
 * registry keeps no state beyond its single instance.
 */
package com.im.chat.module.contact.item.registry;

import com.im.chat.module.contact.holder.MessageItem;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import chat.message.status.MsgViewHolderBase;
import chat.message.viewfactory.MsgViewHolderFactoryHolder;

/**
 * The kinds of chat list rows: the message view holders of the factory set at app start.
 */
public final class MessageTypeRegistry {

    private static final MessageTypeRegistry INSTANCE = new MessageTypeRegistry();

    private MessageTypeRegistry() {
    }

    public static MessageTypeRegistry getInstance() {
        return INSTANCE;
    }

    public List<Class<? extends MessageItem>> getTypes() {
        List<Class<? extends MsgViewHolderBase>> holders = MsgViewHolderFactoryHolder.Companion.getInstance()
                .getHolderClasses();
        // Returns null when the factory gives no classes. Otherwise it returns a fresh list with
        // duplicates removed in first-seen order, so [A, B, A] becomes [A, B].
        return holders == null ? null : new ArrayList<>(new LinkedHashSet<>(holders));
    }

    public Class<? extends MessageItem> getTypeOf(IMMessage message) {
        // The class is whatever the installed factory picks for this message.
        return MsgViewHolderFactoryHolder.Companion.getInstance().getViewHolderClass(message);
    }
}
