/*
 * attach stores the view and calls refresh; refresh does nothing until a view is attached. Each
 * refresh bumps generation and pushes local data built from UserInfoManager. For a signed-in user
 * it then sends a MineInfoRequest, and the reply replaces that local data with the server's
 * fields. onLoadFinished ends every refresh that is signed out, applies a reply, fails or is not
 * sent. A refresh whose reply is dropped ends with no call at all.
 */
package com.ll.llgame.module.mine.presenter;

import com.ll.llgame.model.UserInfo;
import com.ll.llgame.module.mine.contract.MinePresenter;
import com.ll.llgame.module.mine.contract.MineView;
import com.ll.llgame.module.mine.data.MineUserInfoData;

import app.chat.packet.ChatMessage;
import app.common.jump.UserInfoManager;
import app.config.UrlConfig;
import app.frame.net.NetManager;
import app.frame.net.Response;
import app.frame.net.ResponseCallback;
import app.init.BaseLoader;
import app.proto.model.MineInfoReply;
import app.proto.model.MineInfoRequest;
import lib.utils.core.log.LogUtils;

/**
 * Shows the signed-in user at once (nick name and uin as the app knows them, or the signed-out
 * state) and then asks the backend (command {@link #COMMAND} to UrlConfig.userAccountUrl) for the
 * player's profile, balance and voucher count. A reply for a page that is gone, or one that came
 * after a newer request, is dropped; a failed request keeps what is shown.
 */
public class MinePresenterImpl extends BaseLoader implements MinePresenter {

    public static final int COMMAND = 1330;

    private static final String TAG = "MinePresenterImpl";

    private MineView view;
    /**
     * Each refresh captures its own number. Example: refresh 1, then refresh 2 before reply 1
     * arrives. Reply 1 carries current 1, which is no longer 2, so only reply 2 updates the view.
     */
    private int generation;

    @Override
    public void attach(MineView view) {
        this.view = view;
        refresh();
    }

    @Override
    public void refresh() {
        if (view == null) {
            return;
        }
        int current = ++generation;
        UserInfo user = UserInfoManager.getUserInfo();
        MineUserInfoData local = new MineUserInfoData();
        local.setLogined(user.isLogined());
        // Signed out: only logined=false is pushed, no request is sent, and the load ends at once.
        if (!user.isLogined()) {
            view.setUserInfo(local);
            view.onLoadFinished();
            return;
        }
        local.setUin(user.getUin());
        local.setNickName(user.getNickName());
        // Pushed before the request so the header shows the name and uin while waiting. The avatar
        // stays empty and balance and vouchers stay 0 until the reply arrives.
        view.setUserInfo(local);

        MineInfoRequest request = MineInfoRequest.newBuilder()
                .setUin(user.getUin())
                .setLoginKey(user.getLoginKey())
                .build();
        ChatMessage message = buildRequest(COMMAND, request.toByteArray());
        boolean sent = NetManager.getInstance().sendRequest(UrlConfig.userAccountUrl, message.toByteArray(),
                new ResponseCallback() {
                    @Override
                    public void onSuccess(Response response) {
                        if (current != generation || !view.getPageHost().isActive()) {
                            return;
                        }
                        MineInfoReply reply = (MineInfoReply) response.getData();
                        // A nonzero retCode goes through onError, which logs it and ends the load
                        // while the local data stays on screen.
                        if (reply.getRetCode() != 0) {
                            onError(response);
                            return;
                        }
                        MineUserInfoData data = new MineUserInfoData();
                        // Only signed-in users reach a request, so logined is true. The uin here
                        // comes from the reply, not from local data.
                        data.setLogined(true);
                        data.setUin(reply.getUin());
                        data.setNickName(reply.getNickName());
                        data.setAvatarUrl(reply.getAvatarUrl());
                        data.setBalance(reply.getBalance());
                        data.setVoucherCount(reply.getVoucherCount());
                        view.setUserInfo(data);
                        view.onLoadFinished();
                    }

                    @Override
                    public void onError(Response response) {
                        if (current != generation || !view.getPageHost().isActive()) {
                            return;
                        }
                        LogUtils.e(TAG, "mine info failed, code " + response.getCode());
                        view.onLoadFinished();
                    }
                });
        // When sending fails, the load ends with the local data still shown. No generation check
        // is needed, since this runs inside the same refresh.
        if (!sent) {
            view.onLoadFinished();
        }
    }
}
