/*
 * Builds and sends a game post list request, then turns the reply into card items. load fills a
 * GamePostListReq from the game id, the package name and the current user, wraps it with
 * buildRequest under COMMAND, and sends it through NetManager. The success callback settles which
 * game to use and maps each GamePost through item, which returns null for kinds it does not
 * handle. Callers hear onFailed with a code when the reply's retCode is nonzero or the network
 * reports an error; otherwise they get onLoaded with the game and the items.
 */
package com.ll.llgame.module.game_detail.request;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ll.llgame.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import app.chat.packet.ChatMessage;
import app.client.core.community.search.model.PostSearchItem;
import app.common.jump.UserInfoManager;
import app.config.UrlConfig;
import app.frame.AppInfo;
import app.frame.AppInfoWrapper;
import app.frame.GamePost;
import app.frame.GamePostListReq;
import app.frame.GamePostListRsp;
import app.frame.net.NetManager;
import app.frame.net.Response;
import app.frame.net.ResponseCallback;
import app.init.BaseLoader;
import framework.app.main.community.model.item.PostActivityItem;
import lib.app.core.module.community.model.PostItem;
import lib.app.core.module.community.model.RebateItem;
import lib.utils.core.log.LogUtils;

/**
 * Asks the backend for a game's community posts (command {@link #COMMAND} to
 * UrlConfig.gamePostUrl) and hands them back as the items of the post cards, in the backend's
 * order: activity posts as {@link PostActivityItem}, questions as {@link PostItem}, rebates as
 * {@link RebateItem}, surveys as {@link PostSearchItem}; posts of another kind are left out. Each
 * item carries the game (the backend's, or one made of the names the page was opened with), the
 * card's side margins and the post's level.
 */
public final class GamePostListRequest extends BaseLoader {

    /**
     * Command number that buildRequest puts into the outgoing ChatMessage together with the
     * request bytes.
     */
    public static final int COMMAND = 1925;

    private static final String TAG = "GamePostListRequest";

    /**
     * Called from the response callback with either the resolved game and its items, or a failure
     * code.
     */
    public interface Callback {

        void onLoaded(AppInfoWrapper game, List<MultiItemEntity> items);

        void onFailed(int code);
    }

    /**
     * Returns what NetManager.sendRequest returns, which callers treat as whether the request went
     * out. sideMargin becomes both side margins of every item.
     */
    public boolean load(final long gameId, final String appName, final String pkgName, final int sideMargin,
            final Callback callback) {
        UserInfo user = UserInfoManager.getUserInfo();
        // A null package name becomes an empty string, because protobuf builder setters reject
        // null; a signed-out user is sent as uin 0.
        GamePostListReq request = GamePostListReq.newBuilder()
                .setGameId(gameId)
                .setPkgName(pkgName == null ? "" : pkgName)
                .setUin(user.isLogined() ? user.getUin() : 0L)
                .build();
        ChatMessage message = buildRequest(COMMAND, request.toByteArray());
        return NetManager.getInstance().sendRequest(UrlConfig.gamePostUrl, message.toByteArray(),
                new ResponseCallback() {
                    @Override
                    public void onSuccess(Response response) {
                        GamePostListRsp reply = (GamePostListRsp) response.getData();
                        // A nonzero retCode counts as a failure: that code goes to onFailed and no
                        // items are built.
                        if (reply.getRetCode() != 0) {
                            callback.onFailed(reply.getRetCode());
                            return;
                        }
                        // When the reply carries no game, one is made from gameId and the names
                        // the page passed in, so every item still has a game. For example, id 42
                        // with a null appName gives a game with an empty name, which
                        // GameDetailActivity does not use for its title.
                        AppInfoWrapper game = reply.hasGame() ? reply.getGame() : AppInfoWrapper.newBuilder()
                                .setId(gameId)
                                .setBase(AppInfo.newBuilder()
                                        .setAppName(appName == null ? "" : appName)
                                        .setPkgName(pkgName == null ? "" : pkgName))
                                .build();
                        List<MultiItemEntity> items = new ArrayList<>();
                        // Posts keep the backend's order; the ones item cannot map are skipped
                        // rather than shown as blank rows.
                        for (GamePost post : reply.getPostsList()) {
                            MultiItemEntity item = item(post, game, sideMargin);
                            if (item != null) {
                                items.add(item);
                            }
                        }
                        callback.onLoaded(game, items);
                    }

                    @Override
                    public void onError(Response response) {
                        LogUtils.e(TAG, "game post list failed, code " + response.getCode());
                        callback.onFailed(response.getCode());
                    }
                });
    }

    private static MultiItemEntity item(GamePost post, AppInfoWrapper game, int sideMargin) {
        // An unset level is passed on as null rather than 0, so the items can tell "no level"
        // apart from level 0.
        Integer level = post.hasLevel() ? post.getLevel() : null;
        // getPostCase tells which post field of the oneof is set. Each kind fills its own item
        // class, whose setters use different names for the same data: title, margins, level and
        // game.
        switch (post.getPostCase()) {
            case ACTIVITYPOST: {
                PostActivityItem item = new PostActivityItem();
                item.setPost(post.getActivityPost());
                item.setTitle(post.getTitle());
                item.setMarginStart(sideMargin);
                item.setMarginEnd(sideMargin);
                item.setAppInfo(game);
                item.setType(level);
                return item;
            }
            case QAPOST: {
                PostItem item = new PostItem();
                item.setPostData(post.getQaPost());
                // The praise count comes from the like count on the question post's base, and the
                // praised flag from the outer GamePost.
                item.setPraiseCount(post.getQaPost().getBase().getLike().getCount());
                item.setPraised(post.getPraised());
                item.setMarginLeft(sideMargin);
                item.setMarginRight(sideMargin);
                item.setPostLevel(level);
                item.setGameInfo(game);
                return item;
            }
            case REBATEPOST: {
                RebateItem item = new RebateItem();
                item.setRebateData(post.getRebatePost());
                item.setTitle(post.getTitle());
                item.setMarginLeft(sideMargin);
                item.setMarginRight(sideMargin);
                item.setPostLevel(level);
                item.setGameInfo(game);
                return item;
            }
            case RESEARCHPOST: {
                PostSearchItem item = new PostSearchItem();
                item.setPost(post.getResearchPost());
                item.setTitle(post.getTitle());
                item.setLeftMargin(sideMargin);
                item.setRightMargin(sideMargin);
                // For surveys, the level is passed to setClickType.
                item.setClickType(level);
                item.setAppInfo(game);
                return item;
            }
            // Kinds not listed above return null, and load leaves them out.
            default:
                return null;
        }
    }
}
