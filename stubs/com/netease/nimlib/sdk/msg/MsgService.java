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

    /** Stores the message's local extension in this device's history. */
    void updateIMMessage(IMMessage message);

    /**
     * The newest messages of these types in this device's history of the session, newest first,
     * at most limit; answers at once.
     */
    List<IMMessage> queryMessageListByTypesBlock(String sessionId, List<MsgTypeEnum> types, int limit);

    /**
     * The newest messages of the session on the server, newest first, at most limit; with persist
     * they are added to this device's history too.
     */
    InvocationFuture<List<IMMessage>> pullMessageHistory(String sessionId, int limit, boolean persist);

    /**
     * Sends the message: its status becomes sending, then, with the server's answer on the main
     * thread, success (the message is in both histories) or fail.
     */
    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);

    /** The parser that turns custom messages' attachment text back into the app's attachments. */
    void registerCustomAttachmentParser(MsgAttachmentParser parser);
}
