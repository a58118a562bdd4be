package app.chat.history;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a session's message history through the IM SDK: this device's history at once, the
 * server's history asynchronously (saved to this device's history as it arrives).
 */
public final class MsgHistoryRepo {

    public static final MsgHistoryRepo INSTANCE = new MsgHistoryRepo();

    public static final int REMOTE_LIMIT = 100;

    private MsgHistoryRepo() {
    }

    public final ArrayList<IMMessage> queryLocalMessages(String sessionId, int limit, List<MsgTypeEnum> types) {
        List<IMMessage> messages = NIMClient.getService(MsgService.class)
                .queryMessageListByTypesBlock(sessionId, types, limit);
        return messages == null ? new ArrayList<>() : new ArrayList<>(messages);
    }

    public final void queryRemoteMessages(String sessionId, RequestCallbackWrapper<List<IMMessage>> callback) {
        NIMClient.getService(MsgService.class).pullMessageHistory(sessionId, REMOTE_LIMIT, true)
                .setCallback(callback);
    }
}
