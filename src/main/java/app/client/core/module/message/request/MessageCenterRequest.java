/*
 * Both requests carry the player's uin and login key from UserInfoManager and go through one
 * private send. send wraps the command with buildRequest, posts it, and hands the reply to the
 * caller's Callback according to its retCode. Each public method returns whether NetManager
 * accepted the request; when it is false, this class makes no callback of its own. The callback
 * may be null; then replies are dropped and only errors are logged.
 */
package app.client.core.module.message.request;

import com.ll.llgame.model.UserInfo;

import app.api.proto.MsgListReq;
import app.api.proto.MsgListRsp;
import app.api.proto.MsgReadReq;
import app.api.proto.MsgReadRsp;
import app.chat.packet.ChatMessage;
import app.common.jump.UserInfoManager;
import app.config.UrlConfig;
import app.frame.net.NetManager;
import app.frame.net.Response;
import app.frame.net.ResponseCallback;
import app.init.BaseLoader;
import lib.utils.core.log.LogUtils;

/**
 * The message centre's requests to UrlConfig.msgInfoUrl for the signed-in player: the messages of
 * one category (command {@link #LIST_COMMAND}) and marking messages read (command
 * {@link #READ_COMMAND}).
 */
public final class MessageCenterRequest extends BaseLoader {

    public static final int LIST_COMMAND = 1960;
    public static final int READ_COMMAND = 1961;

    private static final String TAG = "MessageCenterRequest";

    public interface Callback<T> {

        void onLoaded(T reply);

        void onFailed(int code);
    }

    public boolean loadMessages(int category, Callback<MsgListRsp> callback) {
        UserInfo user = UserInfoManager.getUserInfo();
        MsgListReq request = MsgListReq.newBuilder()
                .setUin(user.getUin())
                .setLoginKey(loginKey(user))
                .setCategory(category)
                .build();
        return send(LIST_COMMAND, request.toByteArray(), callback);
    }

    public boolean markRead(Iterable<Long> msgIds, int category, Callback<MsgReadRsp> callback) {
        UserInfo user = UserInfoManager.getUserInfo();
        MsgReadReq.Builder request = MsgReadReq.newBuilder()
                .setUin(user.getUin())
                .setLoginKey(loginKey(user))
                .addAllMsgIds(msgIds);
        // Category is set only when it is positive; with 0 or less the field stays at its proto
        // default.
        if (category > 0) {
            request.setCategory(category);
        }
        return send(READ_COMMAND, request.build().toByteArray(), callback);
    }

    private static String loginKey(UserInfo user) {
        // A null login key is sent as an empty string, since protobuf setters reject null.
        return user.getLoginKey() == null ? "" : user.getLoginKey();
    }

    private <T> boolean send(final int command, byte[] body, final Callback<T> callback) {
        ChatMessage message = buildRequest(command, body);
        return NetManager.getInstance().sendRequest(UrlConfig.msgInfoUrl, message.toByteArray(),
                new ResponseCallback() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void onSuccess(Response response) {
                        Object reply = response.getData();
                        // Only the two reply types have a retCode, and any other reply counts as
                        // -1 and goes to onFailed(-1). Example: a MsgReadRsp with retCode 0
                        // reaches onLoaded.
                        int retCode = reply instanceof MsgListRsp ? ((MsgListRsp) reply).getRetCode()
                                : reply instanceof MsgReadRsp ? ((MsgReadRsp) reply).getRetCode() : -1;
                        if (callback == null) {
                            return;
                        }
                        if (retCode != 0) {
                            callback.onFailed(retCode);
                        } else {
                            // The unchecked cast relies on each caller pairing its command with
                            // the matching reply type: MsgListRsp for LIST_COMMAND and MsgReadRsp
                            // for READ_COMMAND.
                            callback.onLoaded((T) reply);
                        }
                    }

                    @Override
                    public void onError(Response response) {
                        // The failure is logged even when no callback was given.
                        LogUtils.e(TAG, "command " + command + " failed, code " + response.getCode());
                        if (callback != null) {
                            callback.onFailed(response.getCode());
                        }
                    }
                });
    }
}
