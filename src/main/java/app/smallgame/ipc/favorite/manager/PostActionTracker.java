/*
 * Sends the request that removes one favourite and reports how it went. cancelFavorite builds a
 * FavoriteCancelReq from the current user and the post, wraps it through the shared BaseLoader and
 * sends it. The reply arrives in a callback, where a non-zero return code goes into the same error
 * path as a network failure. Success is announced only as an event, so a page must be subscribed
 * on the default EventBus to update.
 */
package app.smallgame.ipc.favorite.manager;

import com.ll.llgame.model.UserInfo;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import org.greenrobot.eventbus.EventBus;

import app.chat.packet.ChatMessage;
import app.common.jump.UserInfoManager;
import app.config.UrlConfig;
import app.frame.FavoriteCancelReq;
import app.frame.FavoriteCancelRsp;
import app.frame.net.NetManager;
import app.frame.net.Response;
import app.frame.net.ResponseCallback;
import app.init.BaseLoader;
import base.utils.ToastUtil;
import lib.utils.core.log.LogUtils;

/**
 * Carries out what the player does to a post from a list row. Cancelling a favourite
 * ({@link #cancelFavorite(long, int)}) asks the backend to remove it (command {@link #CANCEL_COMMAND}
 * to UrlConfig.gamePostUrl); once the backend has, a {@link FavoriteCanceledEvent} is posted on
 * the default EventBus so that the pages showing the favourite drop it. A failure says so in a
 * toast. One shared instance, reached as {@code PostActionTracker.Companion.getInstance()}.
 */
public final class PostActionTracker {

    /**
     * Command id passed to buildRequest for every cancel request.
     */
    public static final int CANCEL_COMMAND = 1911;

    /**
     * Favourite types sent to the backend; FavoriteItem.getFavoriteType chooses among them by post
     * kind.
     */
    public static final int FAVORITE_TYPE_STRATEGY = 3;
    public static final int FAVORITE_TYPE_QA = 4;
    public static final int FAVORITE_TYPE_POST = 5;

    /**
     * Lets callers write Companion.getInstance() to reach the single instance.
     */
    public static final Companion Companion = new Companion();

    private static final String TAG = "PostActionTracker";

    private static final PostActionTracker INSTANCE = new PostActionTracker();

    /**
     * Used only to wrap the request bytes and the command into a ChatMessage.
     */
    private final BaseLoader loader = new BaseLoader();

    private PostActionTracker() {
    }

    public static final class Companion {

        private Companion() {
        }

        public PostActionTracker getInstance() {
            return INSTANCE;
        }
    }

    public void cancelFavorite(final long postId, final int favoriteType) {
        // Reads the signed-in user at call time; a null login key is sent as an empty string.
        UserInfo user = UserInfoManager.getUserInfo();
        FavoriteCancelReq request = FavoriteCancelReq.newBuilder()
                .setUin(user.getUin())
                .setLoginKey(user.getLoginKey() == null ? "" : user.getLoginKey())
                .setPostId(postId)
                .setFavoriteType(favoriteType)
                .build();
        ChatMessage message = loader.buildRequest(CANCEL_COMMAND, request.toByteArray());
        // sendRequest returns false when the request did not go out, and that case is toasted
        // below.
        boolean sent = NetManager.getInstance().sendRequest(UrlConfig.gamePostUrl, message.toByteArray(),
                new ResponseCallback() {
                    @Override
                    public void onSuccess(Response response) {
                        FavoriteCancelRsp reply = (FavoriteCancelRsp) response.getData();
                        // A reply with a non-zero code counts as a failure: it is wrapped in a
                        // Response carrying that code and passed to onError, so both kinds of
                        // failure log and toast the same way.
                        if (reply.getRetCode() != 0) {
                            onError(new Response(reply.getRetCode(), reply));
                            return;
                        }
                        // postId and favoriteType are the captured arguments, so the event names
                        // exactly the favourite this call asked to remove.
                        EventBus.getDefault().post(new FavoriteCanceledEvent(postId, favoriteType));
                    }

                    @Override
                    public void onError(Response response) {
                        // Logs the backend's return code for a refusal, or the transport's code
                        // for a network error.
                        LogUtils.e(TAG, "cancel favourite " + postId + " failed, code " + response.getCode());
                        ToastUtil.showRes(R.string.favorite_cancel_failed);
                    }
                });
        if (!sent) {
            ToastUtil.showRes(R.string.favorite_cancel_failed);
        }
    }

    /**
     * Immutable event naming the cancelled favourite; subscribers can match both fields to find
     * the row to drop.
     */
    public static final class FavoriteCanceledEvent {

        private final long postId;
        private final int favoriteType;

        public FavoriteCanceledEvent(long postId, int favoriteType) {
            this.postId = postId;
            this.favoriteType = favoriteType;
        }

        public long getPostId() {
            return postId;
        }

        public int getFavoriteType() {
            return favoriteType;
        }
    }
}
