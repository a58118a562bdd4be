/*
 * Each public method reads the signed-in user from UserInfoManager, builds its protobuf request
 * from uin, login key and its own fields, and passes it to send with its command number. send
 * wraps the bytes into a ChatMessage with buildRequest and posts it through NetManager. An error
 * response, or a reply whose retCode is not 0, goes to onFailed; anything else goes to onLoaded.
 * The boolean each method returns is sendRequest's result, which the recycle pages treat as
 * whether the request went out.
 */
package com.ll.llgame.module.exchange.request;

import com.google.protobuf.MessageLite;
import com.ll.llgame.model.UserInfo;

import app.chat.packet.ChatMessage;
import app.common.jump.UserInfoManager;
import app.config.UrlConfig;
import app.frame.RecycleAccountListReq;
import app.frame.RecycleAccountListRsp;
import app.frame.RecycleDetailReq;
import app.frame.RecycleDetailRsp;
import app.frame.RecycleRecordListReq;
import app.frame.RecycleRecordListRsp;
import app.frame.RecycleRedeemReq;
import app.frame.RecycleRedeemRsp;
import app.frame.RecycleReq;
import app.frame.RecycleRsp;
import app.frame.VoucherType;
import app.frame.net.NetManager;
import app.frame.net.Response;
import app.frame.net.ResponseCallback;
import app.init.BaseLoader;
import lib.utils.core.log.LogUtils;

/**
 * The account recycle requests of the signed-in player, all to UrlConfig.recycleAccountUrl
 * (app_frame_recycle.proto): the accounts that can be recycled, one account's offer, the recycle,
 * the recycle records and redeeming a record. Each hands its reply to the callback on the main
 * thread, or the failure code (the envelope's or the reply's retCode; -1 when nothing came back).
 */
public final class RecycleRequests extends BaseLoader {

    /**
     * Command numbers carried in the envelope, one per request and reply pair. retCode must know
     * the reply type of every command used here.
     */
    public static final int ACCOUNTS_COMMAND = 1950;
    public static final int DETAIL_COMMAND = 1951;
    public static final int RECYCLE_COMMAND = 1952;
    public static final int RECORDS_COMMAND = 1953;
    public static final int REDEEM_COMMAND = 1954;

    private static final String TAG = "RecycleRequests";

    /**
     * For each answer NetManager gives, send calls exactly one of these two methods.
     */
    public interface Callback<T> {

        void onLoaded(T reply);

        void onFailed(int code);
    }

    public boolean loadAccounts(Callback<RecycleAccountListRsp> callback) {
        // getUserInfo's result is used without a check, so these methods must only be called while
        // a user is signed in.
        UserInfo user = UserInfoManager.getUserInfo();
        RecycleAccountListReq request = RecycleAccountListReq.newBuilder()
                .setUin(user.getUin()).setLoginKey(loginKey(user)).build();
        return send(ACCOUNTS_COMMAND, request, callback);
    }

    public boolean loadDetail(long uinId, Callback<RecycleDetailRsp> callback) {
        UserInfo user = UserInfoManager.getUserInfo();
        RecycleDetailReq request = RecycleDetailReq.newBuilder()
                .setUin(user.getUin()).setLoginKey(loginKey(user)).setUinId(uinId).build();
        return send(DETAIL_COMMAND, request, callback);
    }

    /**
     * voucherType selects the voucher kind the account is recycled for, and consignment is sent
     * exactly as the caller passes it.
     */
    public boolean recycle(long uinId, VoucherType voucherType, boolean consignment, Callback<RecycleRsp> callback) {
        UserInfo user = UserInfoManager.getUserInfo();
        RecycleReq request = RecycleReq.newBuilder()
                .setUin(user.getUin()).setLoginKey(loginKey(user)).setUinId(uinId)
                .setVoucherType(voucherType).setConsignment(consignment).build();
        return send(RECYCLE_COMMAND, request, callback);
    }

    public boolean loadRecords(Callback<RecycleRecordListRsp> callback) {
        UserInfo user = UserInfoManager.getUserInfo();
        RecycleRecordListReq request = RecycleRecordListReq.newBuilder()
                .setUin(user.getUin()).setLoginKey(loginKey(user)).build();
        return send(RECORDS_COMMAND, request, callback);
    }

    public boolean redeem(long recordId, Callback<RecycleRedeemRsp> callback) {
        UserInfo user = UserInfoManager.getUserInfo();
        RecycleRedeemReq request = RecycleRedeemReq.newBuilder()
                .setUin(user.getUin()).setLoginKey(loginKey(user)).setRecordId(recordId).build();
        return send(REDEEM_COMMAND, request, callback);
    }

    /**
     * A null login key is sent as an empty string, because protobuf builders throw
     * NullPointerException on a null string.
     */
    private static String loginKey(UserInfo user) {
        return user.getLoginKey() == null ? "" : user.getLoginKey();
    }

    private <T> boolean send(int command, MessageLite request, Callback<T> callback) {
        // buildRequest wraps the request's bytes in a ChatMessage with the command, and that
        // message's bytes are the body that is posted.
        ChatMessage message = buildRequest(command, request.toByteArray());
        return NetManager.getInstance().sendRequest(UrlConfig.recycleAccountUrl, message.toByteArray(),
                new ResponseCallback() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void onSuccess(Response response) {
                        // Unchecked cast: T is erased at runtime, so a reply of the wrong type
                        // fails where the callback uses it, not here.
                        T reply = (T) response.getData();
                        // retCode gives -1 for a null reply or an unknown type, so such an answer
                        // reaches onFailed(-1).
                        int retCode = retCode(reply);
                        if (retCode != 0) {
                            LogUtils.e(TAG, "command " + command + " failed, retCode " + retCode);
                            callback.onFailed(retCode);
                            return;
                        }
                        callback.onLoaded(reply);
                    }

                    @Override
                    public void onError(Response response) {
                        // The envelope's code is logged with the command and passed on unchanged.
                        LogUtils.e(TAG, "command " + command + " failed, code " + response.getCode());
                        callback.onFailed(response.getCode());
                    }
                });
    }

    /**
     * The reply types share no interface for getRetCode, hence the instanceof chain. A new reply
     * type needs a branch here, or every success of that type would be reported as -1.
     */
    private static int retCode(Object reply) {
        if (reply instanceof RecycleAccountListRsp) {
            return ((RecycleAccountListRsp) reply).getRetCode();
        }
        if (reply instanceof RecycleDetailRsp) {
            return ((RecycleDetailRsp) reply).getRetCode();
        }
        if (reply instanceof RecycleRsp) {
            return ((RecycleRsp) reply).getRetCode();
        }
        if (reply instanceof RecycleRecordListRsp) {
            return ((RecycleRecordListRsp) reply).getRetCode();
        }
        if (reply instanceof RecycleRedeemRsp) {
            return ((RecycleRedeemRsp) reply).getRetCode();
        }
        return -1;
    }
}
