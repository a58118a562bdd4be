/*
 * Builds each voucher request as a VoucherReq whose kind field tells the service which query it
 * is. send() then adds the login fields and wraps the serialized request as the body of a
 * ChatMessage carrying COMMAND. It hands the envelope's bytes to NetManager together with the
 * caller's ResponseCallback.
 */
package app.init;

import com.ll.llgame.model.UserInfo;

import java.util.List;

import app.chat.packet.ChatMessage;
import app.common.jump.UserInfoManager;
import app.config.UrlConfig;
import app.frame.VoucherReq;
import app.frame.net.NetManager;
import app.frame.net.ResponseCallback;

/**
 * The voucher requests. Each sends a {@link VoucherReq} of its kind, with the signed-in player's
 * uin and login key when there is one, as command {@link #COMMAND} to the voucher service
 * ({@link UrlConfig#voucherInfoUrl}); the reply is a VoucherResponse. Each returns false when the
 * request could not be sent.
 */
public final class VoucherApi {

    public static final int COMMAND = 1830;

    /**
     * The page length sent with the soft-list and voucher-list requests. The game voucher list
     * request does not set one.
     */
    public static final int PAGE_SIZE = 10;

    public static final int KIND_SOFT_LIST = 1;
    public static final int KIND_VOUCHER_LIST = 2;
    public static final int KIND_FUND_INFO = 3;
    public static final int KIND_GAME_VOUCHER_LIST = 4;

    private static final BaseLoader LOADER = new BaseLoader();

    private VoucherApi() {
    }

    public static boolean requestSoftList(int type, int listIndex, int packId, long voucherId,
                                          ResponseCallback callback) {
        return send(VoucherReq.newBuilder().setKind(KIND_SOFT_LIST).setType(type).setListIndex(listIndex)
                .setPageSize(PAGE_SIZE).setPackId(packId).setVoucherId(voucherId), callback);
    }

    public static boolean requestVoucherList(int type, int flag, int listIndex, ResponseCallback callback) {
        return send(VoucherReq.newBuilder().setKind(KIND_VOUCHER_LIST).setType(type).setListIndex(listIndex)
                .setPageSize(PAGE_SIZE), callback);
    }

    public static boolean requestFundInfo(ResponseCallback callback) {
        // Only the kind is set here, plus the login fields when the player is signed in.
        return send(VoucherReq.newBuilder().setKind(KIND_FUND_INFO), callback);
    }

    public static boolean requestGameVoucherList(int listIndex, List<Integer> types, long gameId,
                                                 ResponseCallback callback) {
        return send(VoucherReq.newBuilder().setKind(KIND_GAME_VOUCHER_LIST).setListIndex(listIndex)
                .addAllTypes(types).setGameId(gameId), callback);
    }

    private static boolean send(VoucherReq.Builder request, ResponseCallback callback) {
        UserInfo user = UserInfoManager.getUserInfo();
        // A player who is not signed in still sends the request, just without uin and login key.
        if (user.isLogined()) {
            request.setUin(user.getUin()).setLoginKey(user.getLoginKey());
        }
        // The request is serialized twice: the VoucherReq bytes become the envelope's body, and
        // the envelope is serialized again for the network.
        ChatMessage message = LOADER.buildRequest(COMMAND, request.build().toByteArray());
        // The returned boolean is whatever NetManager.sendRequest gives back.
        return NetManager.getInstance().sendRequest(UrlConfig.voucherInfoUrl, message.toByteArray(), callback);
    }
}
