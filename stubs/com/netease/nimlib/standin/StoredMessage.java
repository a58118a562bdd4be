package com.netease.nimlib.standin;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Part of the plain stand-in of the NetEase NIM IM SDK (the IM service is not served): the
 * stand-in's message, as the server side of {@link MessageStore} creates it. The store hands out
 * copies, so a change to a message reaches the history only through MsgService.updateIMMessage.
 */
public class StoredMessage implements IMMessage {

    private static final long serialVersionUID = 1L;

    private final String uuid;
    private final String sessionId;
    private final MsgTypeEnum msgType;
    private final long time;
    private final String attachStr;
    private final MsgAttachment attachment;
    private Map<String, Object> localExtension;

    /** A new message with a fresh uuid: its attachment is only the JSON text attachStr. */
    public StoredMessage(String sessionId, MsgTypeEnum msgType, String attachStr, long time) {
        this.uuid = UUID.randomUUID().toString();
        this.sessionId = sessionId;
        this.msgType = msgType;
        this.attachStr = attachStr;
        this.attachment = null;
        this.time = time;
    }

    /** A copy of a message, local extension included. */
    public StoredMessage(IMMessage message) {
        this.uuid = message.getUuid();
        this.sessionId = message.getSessionId();
        this.msgType = message.getMsgType();
        this.attachStr = message.getAttachStr();
        this.attachment = message.getAttachment();
        this.time = message.getTime();
        setLocalExtension(message.getLocalExtension());
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public MsgAttachment getAttachment() {
        return attachment;
    }

    @Override
    public String getAttachStr() {
        return attachStr;
    }

    @Override
    public Map<String, Object> getLocalExtension() {
        return localExtension;
    }

    @Override
    public void setLocalExtension(Map<String, Object> localExtension) {
        this.localExtension = localExtension == null ? null : new HashMap<>(localExtension);
    }
}
