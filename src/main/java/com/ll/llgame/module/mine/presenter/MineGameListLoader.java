/*
 * load builds a MineGameListRequest from the current user's uin and login key plus the list type.
 * It wraps the request with BaseLoader.buildRequest under COMMAND and sends it through NetManager.
 * A reply is dropped while the host page is inactive. A nonzero retCode goes through onError,
 * which logs it and calls onFailed; a zero retCode delivers the game list. If sendRequest returns
 * false, onFailed is called directly.
 */
package com.ll.llgame.module.mine.presenter;

import com.ll.llgame.model.UserInfo;

import java.util.List;

import app.chat.packet.ChatMessage;
import app.common.jump.UserInfoManager;
import app.config.UrlConfig;
import app.frame.net.NetManager;
import app.frame.net.Response;
import app.frame.net.ResponseCallback;
import app.init.BaseLoader;
import app.proto.model.MineGame;
import app.proto.model.MineGameListReply;
import app.proto.model.MineGameListRequest;
import core.frame.base.host.PageHost;
import lib.utils.core.log.LogUtils;

/**
 * Asks the backend (command {@link #COMMAND} to UrlConfig.userAccountUrl) for one of the signed-in
 * player's game lists: {@link #LIST_PLAYING}, {@link #LIST_RESERVED} or {@link #LIST_FOLLOWED}.
 * The answer reaches the callback on the main thread while the page is active.
 */
public class MineGameListLoader extends BaseLoader {

    public static final int COMMAND = 1331;

    /**
     * Values for listType; load passes the value it is given straight into the request without
     * checking it.
     */
    public static final int LIST_PLAYING = 1;
    public static final int LIST_RESERVED = 2;
    public static final int LIST_FOLLOWED = 3;

    private static final String TAG = "MineGameListLoader";

    public interface Callback {

        void onLoaded(List<MineGame> games);

        void onFailed();
    }

    public void load(int listType, PageHost host, Callback callback) {
        UserInfo user = UserInfoManager.getUserInfo();
        MineGameListRequest request = MineGameListRequest.newBuilder()
                .setUin(user.getUin())
                .setLoginKey(user.getLoginKey())
                .setListType(listType)
                .build();
        ChatMessage message = buildRequest(COMMAND, request.toByteArray());
        boolean sent = NetManager.getInstance().sendRequest(UrlConfig.userAccountUrl, message.toByteArray(),
                new ResponseCallback() {
                    @Override
                    public void onSuccess(Response response) {
                        // Both callback paths return without calling the caller when the page is
                        // inactive, so the caller then gets neither onLoaded nor onFailed.
                        if (!host.isActive()) {
                            return;
                        }
                        MineGameListReply reply = (MineGameListReply) response.getData();
                        // A nonzero retCode is handled like a network error by passing the same
                        // response to onError. The log then shows that response's code, and the
                        // caller gets a single onFailed.
                        if (reply.getRetCode() != 0) {
                            onError(response);
                            return;
                        }
                        callback.onLoaded(reply.getGameList());
                    }

                    @Override
                    public void onError(Response response) {
                        if (!host.isActive()) {
                            return;
                        }
                        LogUtils.e(TAG, "game list " + listType + " failed, code " + response.getCode());
                        callback.onFailed();
                    }
                });
        // This runs inside load without checking host.isActive, so onFailed can arrive before load
        // returns.
        if (!sent) {
            callback.onFailed();
        }
    }
}
