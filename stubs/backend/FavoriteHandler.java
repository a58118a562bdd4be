/*
 * Builds the favourite list and cancel replies from a JSON file that is read once when the handler
 * is constructed and then held in memory. Both answers lock that parsed object, so a cancel's
 * removal cannot interleave with a list being read, and a removal lasts only as long as the
 * process. Any non-empty login key passes the check. The list drops entries whose kind is not
 * recognised, because favorite returns null for those. Cancel removes the first entry whose postId
 * and mapped favoriteType both match, then stops. Missing text fields become empty strings and
 * missing numbers become zero, and these replace the request's data in the reply.
 */
package backend;

import app.chat.packet.ChatMessage;
import app.frame.ActivityPost;
import app.frame.CommunityPicture;
import app.frame.FavoriteCancelReq;
import app.frame.FavoriteCancelRsp;
import app.frame.FavoriteListReq;
import app.frame.FavoriteListRsp;
import app.frame.FavoritePost;
import app.frame.NormalPost;
import app.frame.PostBase;
import app.frame.PostUser;
import app.frame.PostWrapper;
import app.frame.QaPost;
import app.frame.RebatePost;
import app.frame.RebateRule;
import app.frame.VipPricePost;
import app.frame.WelfarePost;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Commands 1910 and 1911 of the backend stand-in (app_frame_favorite.proto), answered from its own
 * data file, stubs/backend/favorite.json, "favorites"."uin": the player's favourites, newest
 * first, each with its "kind" (activity, normal, strategy, qa, rebate, research, vipPrice,
 * welfare), its "post" (PostBase fields; "pictures" a list of URLs) and the kind's own fields.
 * <ul>
 * <li>1910, favourite list: all of the signed-in player's favourites (a uin and a login key, else
 * the envelope's code is 1001);</li>
 * <li>1911, cancel a favourite: removes the player's favourite of the post whose kind matches
 * favoriteType (3 strategy, 4 qa, 5 any other), kept removed while this stand-in runs; retCode
 * 1002 when there is none.</li>
 * </ul>
 */
final class FavoriteHandler {

    static final int LIST_COMMAND = 1910;
    static final int CANCEL_COMMAND = 1911;
    static final String DATA_FILE = "stubs/backend/favorite.json";

    private static final int CODE_NOT_LOGGED_IN = 1001;
    private static final int CODE_NO_SUCH_FAVORITE = 1002;

    private final JSONObject data;

    FavoriteHandler() {
        try {
            data = JSON.parseObject(new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException("backend stand-in: cannot read " + DATA_FILE, e);
        }
    }

    ChatMessage answerList(FavoriteListReq request) {
        if (request.getUin() <= 0 || request.getLoginKey().isEmpty()) {
            return BackendServer.failure(LIST_COMMAND, CODE_NOT_LOGGED_IN);
        }
        FavoriteListRsp.Builder reply = FavoriteListRsp.newBuilder().setRetCode(0);
        synchronized (data) {
            JSONArray list = favorites(request.getUin());
            for (int i = 0; list != null && i < list.size(); i++) {
                FavoritePost favorite = favorite(list.getJSONObject(i));
                if (favorite != null) {
                    reply.addFavorites(favorite);
                }
            }
        }
        return BackendServer.reply(LIST_COMMAND, reply.build());
    }

    ChatMessage answerCancel(FavoriteCancelReq request) {
        if (request.getUin() <= 0 || request.getLoginKey().isEmpty()) {
            return BackendServer.failure(CANCEL_COMMAND, CODE_NOT_LOGGED_IN);
        }
        FavoriteCancelRsp.Builder reply = FavoriteCancelRsp.newBuilder().setPostId(request.getPostId());
        synchronized (data) {
            JSONArray list = favorites(request.getUin());
            for (int i = 0; list != null && i < list.size(); i++) {
                JSONObject entry = list.getJSONObject(i);
                JSONObject post = entry.getJSONObject("post");
                if (post != null && post.getLongValue("postId") == request.getPostId()
                        && favoriteType(entry.getString("kind")) == request.getFavoriteType()) {
                    list.remove(i);
                    return BackendServer.reply(CANCEL_COMMAND, reply.setRetCode(0).build());
                }
            }
        }
        return BackendServer.reply(CANCEL_COMMAND, reply.setRetCode(CODE_NO_SUCH_FAVORITE).build());
    }

    private JSONArray favorites(long uin) {
        JSONObject all = data.getJSONObject("favorites");
        return all == null ? null : all.getJSONArray(String.valueOf(uin));
    }

    private static int favoriteType(String kind) {
        if ("strategy".equals(kind)) {
            return 3;
        }
        return "qa".equals(kind) ? 4 : 5;
    }

    private static FavoritePost favorite(JSONObject entry) {
        FavoritePost.Builder favorite = FavoritePost.newBuilder();
        if (entry.getString("userTag") != null) {
            favorite.setUserTag(entry.getString("userTag"));
        }
        PostBase base = base(entry.getJSONObject("post"));
        String kind = String.valueOf(entry.getString("kind"));
        switch (kind) {
            case "activity":
                return favorite.setActivityPost(ActivityPost.newBuilder().setBase(base)).build();
            case "normal":
                return favorite.setNormalPost(normal(entry, base)).build();
            case "strategy":
                return favorite.setStrategyPost(normal(entry, base)).build();
            case "qa": {
                QaPost.Builder qa = QaPost.newBuilder().setBase(base)
                        .setAnswerCount(entry.getIntValue("answerCount"));
                if (entry.getJSONObject("user") != null) {
                    qa.setUser(user(entry.getJSONObject("user")));
                }
                if (entry.getBooleanValue("newAnswer")) {
                    qa.setNewAnswer(true);
                }
                if (entry.containsKey("lastAnswerTime")) {
                    qa.setLastAnswerTime(entry.getLongValue("lastAnswerTime"));
                }
                if (entry.getString("answerUrl") != null) {
                    qa.setAnswerUrl(entry.getString("answerUrl"));
                }
                return favorite.setQaPost(qa).build();
            }
            case "rebate": {
                RebatePost.Builder rebate = RebatePost.newBuilder().setPost(base);
                JSONArray rules = entry.getJSONArray("rules");
                for (int i = 0; rules != null && i < rules.size(); i++) {
                    JSONObject rule = rules.getJSONObject(i);
                    rebate.addRules(RebateRule.newBuilder()
                            .setCondition(String.valueOf(rule.getString("condition")))
                            .setReward(String.valueOf(rule.getString("reward"))));
                }
                return favorite.setRebatePost(rebate).build();
            }
            case "research":
                return favorite.setResearchPost(PostWrapper.newBuilder().setBase(base)).build();
            case "vipPrice":
                return favorite.setVipPricePost(VipPricePost.newBuilder().setBase(base)).build();
            case "welfare": {
                WelfarePost.Builder welfare = WelfarePost.newBuilder().setBase(base);
                JSONArray lines = entry.getJSONArray("lineContents");
                for (int i = 0; lines != null && i < lines.size(); i++) {
                    welfare.addLineContents(lines.getString(i));
                }
                return favorite.setWelfarePost(welfare).build();
            }
            default:
                return null;
        }
    }

    private static NormalPost.Builder normal(JSONObject entry, PostBase base) {
        NormalPost.Builder normal = NormalPost.newBuilder().setPost(base)
                .setAuditStatus(entry.getIntValue("auditStatus"));
        if (entry.getJSONObject("user") != null) {
            normal.setUser(user(entry.getJSONObject("user")));
        }
        return normal;
    }

    private static PostUser user(JSONObject json) {
        PostUser.Builder user = PostUser.newBuilder();
        if (json.getString("nickName") != null) {
            user.setNickName(json.getString("nickName"));
        }
        if (json.getString("avatar") != null) {
            user.setAvatar(json.getString("avatar"));
        }
        return user.build();
    }

    private static PostBase base(JSONObject json) {
        PostBase.Builder base = PostBase.newBuilder();
        if (json == null) {
            return base.build();
        }
        base.setPostId(json.getLongValue("postId"))
                .setTime(json.getLongValue("time"))
                .setAppName(text(json, "appName"))
                .setIcon(text(json, "icon"))
                .setTitle(text(json, "title"))
                .setContent(text(json, "content"))
                .setUrl(text(json, "url"));
        JSONArray pictures = json.getJSONArray("pictures");
        for (int i = 0; pictures != null && i < pictures.size(); i++) {
            base.addPictures(CommunityPicture.newBuilder().setUrl(pictures.getString(i)));
        }
        return base.build();
    }

    private static String text(JSONObject json, String key) {
        String value = json.getString(key);
        return value == null ? "" : value;
    }
}
