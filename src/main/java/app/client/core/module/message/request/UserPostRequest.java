/*
 * Builds a post-list request from the current user's uin and login key, wraps it under COMMAND and
 * sends it to UrlConfig.gamePostUrl through NetManager. The reply's return code picks the Callback
 * method: 0 delivers the message list, and any other code, or a transport error, is reported
 * through onFailed.
 */
package app.client.core.module.message.request;

import com.ll.llgame.model.UserInfo;

import java.util.List;

import app.chat.packet.ChatMessage;
import app.common.jump.UserInfoManager;
import app.config.UrlConfig;
import app.frame.MessageWrapper;
import app.frame.UserPostListReq;
import app.frame.UserPostListRsp;
import app.frame.net.NetManager;
import app.frame.net.Response;
import app.frame.net.ResponseCallback;
import app.init.BaseLoader;
import lib.utils.core.log.LogUtils;

/**
 * Asks the backend for the signed-in player's own posts, questions or answers (command
 * {@link #COMMAND} to UrlConfig.gamePostUrl), newest first.
 */
public final class UserPostRequest extends BaseLoader {

    public static final int COMMAND = 1962;

    /**
     * These values are passed unchanged as the request's kind field.
     */
    public static final int KIND_POST = 0;
    public static final int KIND_QUESTION = 1;
    public static final int KIND_ANSWER = 2;

    private static final String TAG = "UserPostRequest";

    public interface Callback {

        void onLoaded(List<MessageWrapper> messages);

        void onFailed(int code);
    }

    /**
     * Returns whatever sendRequest returns, and callback runs later from the network reply. A null
     * login key is sent as an empty string.
     */
    public boolean load(int kind, final Callback callback) {
        UserInfo user = UserInfoManager.getUserInfo();
        UserPostListReq request = UserPostListReq.newBuilder()
                .setUin(user.getUin())
                .setLoginKey(user.getLoginKey() == null ? "" : user.getLoginKey())
                .setKind(kind)
                .build();
        ChatMessage message = buildRequest(COMMAND, request.toByteArray());
        return NetManager.getInstance().sendRequest(UrlConfig.gamePostUrl, message.toByteArray(),
                new ResponseCallback() {
                    @Override
                    public void onSuccess(Response response) {
                        // The cast assumes NetManager has already decoded the reply as a
                        // UserPostListRsp.
                        UserPostListRsp reply = (UserPostListRsp) response.getData();
                        // A non-zero retCode is passed to onFailed as is, so callers get backend
                        // codes and transport codes through the same method.
                        if (reply.getRetCode() != 0) {
                            callback.onFailed(reply.getRetCode());
                        } else {
                            callback.onLoaded(reply.getMessagesList());
                        }
                    }

                    @Override
                    public void onError(Response response) {
                        LogUtils.e(TAG, "user post list failed, code " + response.getCode());
                        callback.onFailed(response.getCode());
                    }
                });
    }
}
