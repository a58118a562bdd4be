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

    String getUuid();

    String getSessionId();

    MsgTypeEnum getMsgType();

    long getTime();

    MsgAttachment getAttachment();

    String getAttachStr();

    Map<String, Object> getLocalExtension();

    void setLocalExtension(Map<String, Object> localExtension);

    SessionTypeEnum getSessionType();

    String getFromAccount();

    MsgDirectionEnum getDirect();

    MsgStatusEnum getStatus();

    void setStatus(MsgStatusEnum status);

    String getContent();

    Map<String, Object> getRemoteExtension();

    void setRemoteExtension(Map<String, Object> remoteExtension);

    boolean isTheSame(IMMessage other);
}
