package app.smallgame.ipc.request;

import com.ll.llgame.model.UserInfo;

import app.chat.packet.ChatMessage;
import app.common.jump.UserInfoManager;
import app.config.UrlConfig;
import app.frame.GameReq;
import app.frame.net.CallbackRequest;
import app.frame.net.NetManager;
import app.frame.net.ResponseCallback;
import app.init.BaseLoader;

/**
 * The small game's backend requests. Each sends a {@link GameReq} of its type, with the signed-in
 * player's uin and login key when there is one, as command {@link #COMMAND} to the small game task
 * centre ({@link UrlConfig#miniGameTaskUrl}); the reply is a GameProto. Each returns false when
 * the request could not be sent.
 */
public final class GameRequests {

    public static final int COMMAND = 1730;

    public static final int TYPE_ACTION = 1;
    public static final int TYPE_MY_TALENT = 2;
    public static final int TYPE_GAME_URL = 3;
    public static final int TYPE_START_GAME = 4;
    public static final int TYPE_TASK_LIST = 5;

    private static final BaseLoader LOADER = new BaseLoader();

    private GameRequests() {
    }

    public static boolean requestAction(int actionId, ResponseCallback callback) {
        return send(GameReq.newBuilder().setType(TYPE_ACTION).setActionId(actionId), callback);
    }

    public static boolean requestMyTalent(ResponseCallback callback) {
        return send(GameReq.newBuilder().setType(TYPE_MY_TALENT), callback);
    }

    public static boolean requestGameUrl(CallbackRequest request) {
        return send(GameReq.newBuilder().setType(TYPE_GAME_URL), request);
    }

    public static boolean requestStartGame(CallbackRequest request) {
        return send(GameReq.newBuilder().setType(TYPE_START_GAME), request);
    }

    public static boolean requestTaskList(CallbackRequest request) {
        return send(GameReq.newBuilder().setType(TYPE_TASK_LIST), request);
    }

    private static boolean send(GameReq.Builder request, ResponseCallback callback) {
        UserInfo user = UserInfoManager.getUserInfo();
        if (user.isLogined()) {
            request.setUin(user.getUin()).setLoginKey(user.getLoginKey());
        }
        ChatMessage message = LOADER.buildRequest(COMMAND, request.build().toByteArray());
        return NetManager.getInstance().sendRequest(UrlConfig.INSTANCE.getMiniGameTaskUrl(),
                message.toByteArray(), callback);
    }
}
