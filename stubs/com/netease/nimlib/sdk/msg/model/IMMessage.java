package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;
import java.util.Map;

/**
 * Part of the NetEase NIM IM SDK stand-in (the SDK and its IM service are not served; only the
 * members the app calls): one IM message. The local extension is kept on this device only;
 * MsgService.updateIMMessage stores it in the device's history.
 */
public interface IMMessage extends Serializable {

    /** The message's unique id. */
    String getUuid();

    /** The session (team id for a group chat) the message belongs to. */
    String getSessionId();

    MsgTypeEnum getMsgType();

    /** When the message was sent, in milliseconds. */
    long getTime();

    MsgAttachment getAttachment();

    /** The attachment's JSON text, or null without an attachment. */
    String getAttachStr();

    /** The local extension, or null when none was set. */
    Map<String, Object> getLocalExtension();

    void setLocalExtension(Map<String, Object> localExtension);

    SessionTypeEnum getSessionType();

    /** The sender's account (null for a message the stand-in's server made itself). */
    String getFromAccount();

    /** Out for a message sent from this device, In for a received one. */
    MsgDirectionEnum getDirect();

    MsgStatusEnum getStatus();

    void setStatus(MsgStatusEnum status);

    /** The text of a text or tip message; a custom message's remark. */
    String getContent();

    /** The extension sent along with the message, or null. */
    Map<String, Object> getRemoteExtension();

    void setRemoteExtension(Map<String, Object> remoteExtension);

    /** Whether other is this message (the same uuid). */
    boolean isTheSame(IMMessage other);
}
