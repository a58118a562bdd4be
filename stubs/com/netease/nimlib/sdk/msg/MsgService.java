package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/**
 * Part of the plain stand-in of the NetEase NIM IM SDK (the IM service is not served): the
 * message service over this device's message history and the server's, got from
 * NIMClient.getService(MsgService.class).
 */
public interface MsgService {

    void updateIMMessage(IMMessage message);

    List<IMMessage> queryMessageListByTypesBlock(String sessionId, List<MsgTypeEnum> types, int limit);

    InvocationFuture<List<IMMessage>> pullMessageHistory(String sessionId, int limit, boolean persist);

    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);

    void registerCustomAttachmentParser(MsgAttachmentParser parser);
}
