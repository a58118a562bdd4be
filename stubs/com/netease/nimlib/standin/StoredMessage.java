/*
 * Each new message gets a random uuid, and the copy constructor keeps that uuid, which is how the
 * store's copies stay matched; a custom attachment kept only as JSON text is parsed on the first
 * getAttachment call, through the parser registered with MessageStore.
 */
package com.netease.nimlib.standin;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Part of the plain stand-in of the NetEase NIM IM SDK (the IM service is not served): the
 * stand-in's message, as MessageBuilder or the server side of {@link MessageStore} creates it.
 * The store hands out copies, so a change to a message reaches the history only through
 * MsgService.updateIMMessage. A custom message that arrives as JSON text gets its attachment from
 * the parser registered with the store, on first read.
 */
public class StoredMessage implements IMMessage {

    private static final long serialVersionUID = 1L;

    private final String uuid;
    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private final String fromAccount;
    private final MsgDirectionEnum direct;
    private final MsgTypeEnum msgType;
    private final String content;
    private final long time;
    private final String attachStr;
    private MsgAttachment attachment;
    private MsgStatusEnum status = MsgStatusEnum.success;
    private Map<String, Object> localExtension;
    private Map<String, Object> remoteExtension;

    /**
     * Builds an incoming team message with no sender and no content, with status success, for the
     * server side to feed in.
     */
    public StoredMessage(String sessionId, MsgTypeEnum msgType, String attachStr, long time) {
        this(sessionId, SessionTypeEnum.Team, null, MsgDirectionEnum.In, msgType, null, null, attachStr, time);
    }

    public StoredMessage(String sessionId, SessionTypeEnum sessionType, String fromAccount, MsgDirectionEnum direct,
                         MsgTypeEnum msgType, String content, MsgAttachment attachment, String attachStr, long time) {
        this.uuid = UUID.randomUUID().toString();
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.fromAccount = fromAccount;
        this.direct = direct;
        this.msgType = msgType;
        this.content = content;
        this.attachment = attachment;
        this.attachStr = attachment == null ? attachStr : null;
        this.time = time;
    }

    public StoredMessage(IMMessage message) {
        this.uuid = message.getUuid();
        this.sessionId = message.getSessionId();
        this.sessionType = message.getSessionType();
        this.fromAccount = message.getFromAccount();
        this.direct = message.getDirect();
        this.msgType = message.getMsgType();
        this.content = message.getContent();
        this.attachment = message.getAttachment();
        this.attachStr = attachment == null ? message.getAttachStr() : null;
        this.time = message.getTime();
        this.status = message.getStatus();
        setLocalExtension(message.getLocalExtension());
        setRemoteExtension(message.getRemoteExtension());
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
    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    @Override
    public String getFromAccount() {
        return fromAccount;
    }

    @Override
    public MsgDirectionEnum getDirect() {
        return direct;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public synchronized MsgAttachment getAttachment() {
        if (attachment == null && msgType == MsgTypeEnum.custom && attachStr != null) {
            attachment = MessageStore.getInstance().parseAttachment(attachStr);
        }
        return attachment;
    }

    @Override
    public String getAttachStr() {
        return attachment != null ? attachment.toJson(false) : attachStr;
    }

    @Override
    public MsgStatusEnum getStatus() {
        return status;
    }

    @Override
    public void setStatus(MsgStatusEnum status) {
        this.status = status;
    }

    @Override
    public Map<String, Object> getLocalExtension() {
        return localExtension;
    }

    @Override
    public void setLocalExtension(Map<String, Object> localExtension) {
        this.localExtension = localExtension == null ? null : new HashMap<>(localExtension);
    }

    @Override
    public Map<String, Object> getRemoteExtension() {
        return remoteExtension;
    }

    @Override
    public void setRemoteExtension(Map<String, Object> remoteExtension) {
        this.remoteExtension = remoteExtension == null ? null : new HashMap<>(remoteExtension);
    }

    @Override
    public boolean isTheSame(IMMessage other) {
        return other != null && uuid.equals(other.getUuid());
    }
}
