package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Part of the NetEase NIM IM SDK stand-in (the SDK is not served by any registry; only the
 * members the app calls): creates messages to send.
 */
public final class MessageBuilder {

    private MessageBuilder() {
    }

    /** A custom message: text content plus the app's own attachment. */
    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, String content,
                                                MsgAttachment attachment) {
        return new CustomMessage(sessionId, sessionType, content, attachment);
    }

    private static final class CustomMessage implements IMMessage {

        private static final long serialVersionUID = 1L;

        private final String sessionId;

        private final SessionTypeEnum sessionType;

        private final String content;

        private final MsgAttachment attachment;

        private final String uuid = UUID.randomUUID().toString();

        private final long time = System.currentTimeMillis();

        private Map<String, Object> localExtension;

        CustomMessage(String sessionId, SessionTypeEnum sessionType, String content, MsgAttachment attachment) {
            this.sessionId = sessionId;
            this.sessionType = sessionType;
            this.content = content;
            this.attachment = attachment;
        }

        @Override
        public String getSessionId() {
            return sessionId;
        }

        @Override
        public MsgAttachment getAttachment() {
            return attachment;
        }

        @Override
        public String getAttachStr() {
            return attachment == null ? null : attachment.toJson(false);
        }

        @Override
        public String getUuid() {
            return uuid;
        }

        @Override
        public MsgTypeEnum getMsgType() {
            return MsgTypeEnum.custom;
        }

        @Override
        public long getTime() {
            return time;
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
}
