package com.veltevio.chat_v2.module.red_package.api;

import com.ll.llgame.model.UserInfo;

import app.chat.packet.ChatMessage;
import app.common.jump.UserInfoManager;
import app.config.UrlConfig;
import app.frame.RedPackageReq;
import app.frame.RedPackageRsp;
import app.frame.net.NetManager;
import app.frame.net.Response;
import app.frame.net.ResponseCallback;
import app.init.BaseLoader;

/**
 * The red-package requests (command {@link #COMMAND} to the chat's message service,
 * {@link UrlConfig#msgInfoUrl}): the player's red packages by game and group, and opening one.
 * Each sends the signed-in player's uin and login key; the callback gets the reply on the main
 * thread, or the error: the reply's errCode and errMsg, or the envelope's code (1001 signed out,
 * -1 no connection) and no message. Each returns false when the request could not be sent.
 */
public final class RedPackageApi {

    public static final int COMMAND = 1870;

    public static final int KIND_LIST = 1;
    public static final int KIND_OPEN = 2;

    public static final int CODE_NOT_LOGGED_IN = 1001;

    private static final BaseLoader LOADER = new BaseLoader();

    public interface Callback {

        void onResult(RedPackageRsp reply);

        void onError(int code, String message);
    }

    private RedPackageApi() {
    }

    public static boolean requestList(long gameId, Callback callback) {
        return send(RedPackageReq.newBuilder().setKind(KIND_LIST).setGameId(gameId), callback);
    }

    public static boolean open(int redPackageId, Callback callback) {
        return send(RedPackageReq.newBuilder().setKind(KIND_OPEN).setRedPackageId(redPackageId), callback);
    }

    private static boolean send(RedPackageReq.Builder request, Callback callback) {
        UserInfo user = UserInfoManager.getUserInfo();
        if (user.isLogined()) {
            request.setUin(user.getUin()).setLoginKey(user.getLoginKey());
        }
        ChatMessage message = LOADER.buildRequest(COMMAND, request.build().toByteArray());
        return NetManager.getInstance().sendRequest(UrlConfig.msgInfoUrl, message.toByteArray(), new ResponseCallback() {
            @Override
            public void onSuccess(Response response) {
                RedPackageRsp reply = (RedPackageRsp) response.getData();
                if (reply.getErrCode() != 0) {
                    callback.onError(reply.getErrCode(), reply.getErrMsg());
                } else {
                    callback.onResult(reply);
                }
            }

            @Override
            public void onError(Response response) {
                callback.onError(response.getCode(), null);
            }
        });
    }
}
