/*
 * Loads the favourites list in one request and turns the reply into rows. load builds a
 * FavoriteListReq from the current user, wraps it with COMMAND through the inherited buildRequest
 * and sends it. The callback then either reports a failure code or converts each returned
 * favourite through FavoriteItem.from, keeping the reply's order.
 */
package app.smallgame.ipc.favorite.request;

import com.ll.llgame.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import app.chat.packet.ChatMessage;
import app.common.jump.UserInfoManager;
import app.config.UrlConfig;
import app.frame.FavoriteListReq;
import app.frame.FavoriteListRsp;
import app.frame.FavoritePost;
import app.frame.net.NetManager;
import app.frame.net.Response;
import app.frame.net.ResponseCallback;
import app.init.BaseLoader;
import app.smallgame.ipc.favorite.item.FavoriteItem;
import lib.utils.core.log.LogUtils;

/**
 * Asks the backend for the signed-in player's favourite posts (command {@link #COMMAND} to
 * UrlConfig.favoriteListUrl) and hands them back as list items, newest favourite first, leaving out
 * favourites of a kind this app version cannot show.
 */
public final class FavoriteListRequest extends BaseLoader {

    /**
     * Command id for the list request.
     */
    public static final int COMMAND = 1910;

    private static final String TAG = "FavoriteListRequest";

    /**
     * Each reply ends in one of these. onFailed gets either the backend's return code or the
     * transport's error code.
     */
    public interface Callback {

        void onLoaded(List<FavoriteItem> items);

        void onFailed(int code);
    }

    /**
     * Returns the sent flag from NetManager. False means the request did not go out, and load
     * reports nothing for that case, so the caller must handle it.
     */
    public boolean load(final Callback callback) {
        UserInfo user = UserInfoManager.getUserInfo();
        FavoriteListReq request = FavoriteListReq.newBuilder()
                .setUin(user.getUin())
                .setLoginKey(user.getLoginKey() == null ? "" : user.getLoginKey())
                .build();
        ChatMessage message = buildRequest(COMMAND, request.toByteArray());
        return NetManager.getInstance().sendRequest(UrlConfig.favoriteListUrl, message.toByteArray(),
                new ResponseCallback() {
                    @Override
                    public void onSuccess(Response response) {
                        FavoriteListRsp reply = (FavoriteListRsp) response.getData();
                        // A non-zero return code ends the call here, before any rows are built.
                        if (reply.getRetCode() != 0) {
                            callback.onFailed(reply.getRetCode());
                            return;
                        }
                        List<FavoriteItem> items = new ArrayList<>();
                        for (FavoritePost favorite : reply.getFavoritesList()) {
                            FavoriteItem item = FavoriteItem.from(favorite);
                            // Skips favourites whose kind has no case in getItemType. An empty
                            // result still reaches onLoaded, not onFailed.
                            if (item.getItemType() != FavoriteItem.TYPE_UNKNOWN) {
                                items.add(item);
                            }
                        }
                        callback.onLoaded(items);
                    }

                    @Override
                    public void onError(Response response) {
                        LogUtils.e(TAG, "favourite list failed, code " + response.getCode());
                        callback.onFailed(response.getCode());
                    }
                });
    }
}
