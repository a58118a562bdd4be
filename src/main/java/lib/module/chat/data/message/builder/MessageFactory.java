/*
 * Builds a group-chat message in two forms at once: the IM SDK's custom message that carries the
 * attachment and remark text, and the app's Message wrapping a MessageInfo. Callers get the one
 * factory through Companion.getInstance(), take a new MessageBuilder per message, set its fields
 * in any order and call build(). A missing session id, type or attachment yields a result whose
 * two parts are both null.
 */
package lib.module.chat.data.message.builder;

import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.UUID;

import app.frame.MsgType;
import lib.module.chat.data.message.Message;
import lib.module.chat.data.message.MessageInfo;

/**
 * Builds the app's chat messages for group chats: a custom IM message with the app's attachment
 * and the remark as text, plus the app's record of it.
 */
public final class MessageFactory {

    public static final Companion Companion = new Companion();

    private static final MessageFactory INSTANCE = new MessageFactory();

    private MessageFactory() {
    }

    public static final class Companion {

        private Companion() {
        }

        public MessageFactory getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Each call returns a fresh builder, so builders share no state.
     */
    public MessageBuilder createBuilder() {
        return new MessageBuilder();
    }

    public static final class MessageBuilder {

        private String sessionId;

        private MsgType msgType;

        /**
         * Starts empty and the setter maps null to empty, so the IM text and the MessageInfo text
         * are never null.
         */
        private String extMessage = "";

        private MsgAttachment attachment;

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public void setMsgType(MsgType msgType) {
            this.msgType = msgType;
        }

        public void setExtMessage(String extMessage) {
            this.extMessage = extMessage == null ? "" : extMessage;
        }

        public void setAttachment(MsgAttachment attachment) {
            this.attachment = attachment;
        }

        public MessageBuildResult build() {
            // An empty or null session id, no type or no attachment gives MessageBuildResult(null,
            // null) rather than an exception, so callers must check getMessage() for null.
            if (TextUtils.isEmpty(sessionId) || msgType == null || attachment == null) {
                return new MessageBuildResult(null, null);
            }
            // SessionTypeEnum.Team fixes every built message to a group session.
            IMMessage nimMessage = com.netease.nimlib.sdk.msg.MessageBuilder.createCustomMessage(
                    sessionId, SessionTypeEnum.Team, extMessage, attachment);
            // The record reuses the IM message's attachment string, so both forms carry the same
            // serialized attachment; the id is a random UUID and the time is the local clock at
            // build.
            MessageInfo info = new MessageInfo(UUID.randomUUID().toString(), sessionId, msgType.getNumber(),
                    extMessage, nimMessage.getAttachStr(), System.currentTimeMillis());
            return new MessageBuildResult(new Message(info), nimMessage);
        }
    }
}
