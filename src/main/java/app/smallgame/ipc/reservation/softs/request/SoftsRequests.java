package app.smallgame.ipc.reservation.softs.request;

import com.ll.llgame.model.UserInfo;

import app.chat.packet.ChatMessage;
import app.common.jump.UserInfoManager;
import app.config.UrlConfig;
import app.frame.ReservationReq;
import app.frame.net.NetManager;
import app.frame.net.NetRequest;
import app.init.BaseLoader;

/**
 * The reservation requests. Each sends a {@link ReservationReq} of its kind, with the signed-in
 * player's uin and login key when there is one, as command {@link #COMMAND} to the reservation
 * centre ({@link UrlConfig#reservationCenterUrl}); the reply is a ReservationReply. Each returns
 * false when the request could not be sent.
 */
public final class SoftsRequests {

    public static final int COMMAND = 1840;

    public static final int KIND_RESERVATION = 1;
    public static final int KIND_SOFTS = 2;

    private static final BaseLoader LOADER = new BaseLoader();

    private SoftsRequests() {
    }

    public static boolean sendReservation(NetRequest request) {
        return send(ReservationReq.newBuilder().setKind(KIND_RESERVATION), request);
    }

    public static boolean sendSofts(int pageIndex, int pageSize, NetRequest request) {
        return send(ReservationReq.newBuilder().setKind(KIND_SOFTS).setListType(request.getParams().getListType())
                .setPageIndex(pageIndex).setPageSize(pageSize), request);
    }

    private static boolean send(ReservationReq.Builder request, NetRequest callback) {
        UserInfo user = UserInfoManager.getUserInfo();
        if (user.isLogined()) {
            request.setUin(user.getUin()).setLoginKey(user.getLoginKey());
        }
        ChatMessage message = LOADER.buildRequest(COMMAND, request.build().toByteArray());
        return NetManager.getInstance().sendRequest(UrlConfig.INSTANCE.getReservationCenterUrl(),
                message.toByteArray(), callback);
    }
}
