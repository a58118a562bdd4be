/*
 * Builds a game's post list from a JSON file that is read once at construction and is never
 * changed afterwards, although each answer still locks it. The game chosen is the first one that
 * matches: by id when the request's gameId is non-zero, otherwise by a non-empty pkgName. An empty
 * pkgName with gameId 0 therefore gives retCode 1003. Posts with an unrecognised kind are left
 * out. A post is marked praised when the requesting uin, if positive, appears in its praisedBy
 * list. Missing text fields become empty strings and missing counters are not set.
 */
package backend;

import app.chat.packet.ChatMessage;
import app.frame.ActivityPost;
import app.frame.AppInfo;
import app.frame.AppInfoWrapper;
import app.frame.CommunityPicture;
import app.frame.GamePost;
import app.frame.GamePostListReq;
import app.frame.GamePostListRsp;
import app.frame.PostBase;
import app.frame.PostCounter;
import app.frame.PostUser;
import app.frame.PostWrapper;
import app.frame.QaPost;
import app.frame.RebatePost;
import app.frame.RebateRule;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Command 1925 of the backend stand-in (app_frame_game_post.proto), a game's community posts,
 * answered from its own data file, stubs/backend/game_post.json, "games": each game's "id",
 * "appName", "pkgName" and "posts", in the order the page shows them, each with its "kind"
 * (activity, qa, rebate, research), its card "title" and "level" (both optional), its "post"
 * (PostBase fields; "pictures" a list of URLs; "favorite"/"like"/"reply" {isShow, count}) and the
 * kind's own fields (qa: "user", "answerCount", "lastAnswerTime", "answerUrl" and "praisedBy", the
 * uins that praised it; rebate: "rules"). The game is found by gameId, or by pkgName when gameId
 * is 0; retCode 1003 when there is none.
 */
final class GamePostHandler {

    static final int COMMAND = 1925;
    static final String DATA_FILE = "stubs/backend/game_post.json";

    private static final int CODE_NO_SUCH_GAME = 1003;

    private final JSONObject data;

    GamePostHandler() {
        try {
            data = JSON.parseObject(new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException("backend stand-in: cannot read " + DATA_FILE, e);
        }
    }

    ChatMessage answer(GamePostListReq request) {
        GamePostListRsp.Builder reply = GamePostListRsp.newBuilder();
        synchronized (data) {
            JSONObject game = game(request);
            if (game == null) {
                return BackendServer.reply(COMMAND, reply.setRetCode(CODE_NO_SUCH_GAME).build());
            }
            reply.setRetCode(0).setGame(AppInfoWrapper.newBuilder()
                    .setId(game.getLongValue("id"))
                    .setBase(AppInfo.newBuilder()
                            .setAppName(text(game, "appName"))
                            .setPkgName(text(game, "pkgName"))));
            JSONArray posts = game.getJSONArray("posts");
            for (int i = 0; posts != null && i < posts.size(); i++) {
                GamePost post = post(posts.getJSONObject(i), request.getUin());
                if (post != null) {
                    reply.addPosts(post);
                }
            }
        }
        return BackendServer.reply(COMMAND, reply.build());
    }

    private JSONObject game(GamePostListReq request) {
        JSONArray games = data.getJSONArray("games");
        for (int i = 0; games != null && i < games.size(); i++) {
            JSONObject game = games.getJSONObject(i);
            if (request.getGameId() != 0 ? game.getLongValue("id") == request.getGameId()
                    : !request.getPkgName().isEmpty() && request.getPkgName().equals(game.getString("pkgName"))) {
                return game;
            }
        }
        return null;
    }

    private static GamePost post(JSONObject entry, long uin) {
        GamePost.Builder post = GamePost.newBuilder();
        if (entry.getString("title") != null) {
            post.setTitle(entry.getString("title"));
        }
        if (entry.containsKey("level")) {
            post.setLevel(entry.getIntValue("level"));
        }
        PostBase base = base(entry.getJSONObject("post"));
        switch (String.valueOf(entry.getString("kind"))) {
            case "activity":
                return post.setActivityPost(ActivityPost.newBuilder().setBase(base)).build();
            case "qa": {
                QaPost.Builder qa = QaPost.newBuilder().setBase(base)
                        .setAnswerCount(entry.getIntValue("answerCount"));
                JSONObject user = entry.getJSONObject("user");
                if (user != null) {
                    qa.setUser(PostUser.newBuilder()
                            .setNickName(text(user, "nickName"))
                            .setAvatar(text(user, "avatar")));
                }
                if (entry.containsKey("lastAnswerTime")) {
                    qa.setLastAnswerTime(entry.getLongValue("lastAnswerTime"));
                }
                if (entry.getString("answerUrl") != null) {
                    qa.setAnswerUrl(entry.getString("answerUrl"));
                }
                JSONArray praisedBy = entry.getJSONArray("praisedBy");
                for (int i = 0; uin > 0 && praisedBy != null && i < praisedBy.size(); i++) {
                    if (praisedBy.getLongValue(i) == uin) {
                        post.setPraised(true);
                    }
                }
                return post.setQaPost(qa).build();
            }
            case "rebate": {
                RebatePost.Builder rebate = RebatePost.newBuilder().setPost(base);
                JSONArray rules = entry.getJSONArray("rules");
                for (int i = 0; rules != null && i < rules.size(); i++) {
                    JSONObject rule = rules.getJSONObject(i);
                    rebate.addRules(RebateRule.newBuilder()
                            .setCondition(text(rule, "condition"))
                            .setReward(text(rule, "reward")));
                }
                return post.setRebatePost(rebate).build();
            }
            case "research":
                return post.setResearchPost(PostWrapper.newBuilder().setBase(base)).build();
            default:
                return null;
        }
    }

    private static PostBase base(JSONObject json) {
        PostBase.Builder base = PostBase.newBuilder();
        if (json == null) {
            return base.build();
        }
        base.setPostId(json.getLongValue("postId"))
                .setTime(json.getLongValue("time"))
                .setTitle(text(json, "title"))
                .setContent(text(json, "content"))
                .setUrl(text(json, "url"))
                .setVideoCount(json.getIntValue("videoCount"))
                .setBottomTag(text(json, "bottomTag"))
                .setTagUrl(text(json, "tagUrl"));
        JSONArray pictures = json.getJSONArray("pictures");
        for (int i = 0; pictures != null && i < pictures.size(); i++) {
            base.addPictures(CommunityPicture.newBuilder().setUrl(pictures.getString(i)));
        }
        if (json.getJSONObject("favorite") != null) {
            base.setFavorite(counter(json.getJSONObject("favorite")));
        }
        if (json.getJSONObject("like") != null) {
            base.setLike(counter(json.getJSONObject("like")));
        }
        if (json.getJSONObject("reply") != null) {
            base.setReply(counter(json.getJSONObject("reply")));
        }
        return base.build();
    }

    private static PostCounter counter(JSONObject json) {
        return PostCounter.newBuilder()
                .setIsShow(json.getBooleanValue("isShow"))
                .setCount(json.getLongValue("count"))
                .build();
    }

    private static String text(JSONObject json, String key) {
        String value = json.getString(key);
        return value == null ? "" : value;
    }
}
