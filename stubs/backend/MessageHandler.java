/*
 * Serves three commands from one JSON file that is read at construction, and register binds each
 * command's parser to its answer method through the Registrar. Every answer locks the parsed
 * object. Mark-read writes isRead back into that object, so later list answers see the change
 * until the process ends. The list helper gives a fresh empty array for a player or section that
 * is missing, which is why the loops over it need no null check. The unread-like count covers
 * category 3 whatever category was asked for, but it is sent only with category 1. A message
 * matched both by id and by category is counted once. A posts kind outside 0 to 2 returns an empty
 * list with retCode 0.
 */
package backend;

import app.api.proto.CommentMessage;
import app.api.proto.CommentUser;
import app.api.proto.Interact;
import app.api.proto.InteractObject;
import app.api.proto.JumpInfo;
import app.api.proto.MsgListReq;
import app.api.proto.MsgListRsp;
import app.api.proto.MsgReadReq;
import app.api.proto.MsgReadRsp;
import app.api.proto.Notice;
import app.api.proto.Notifier;
import app.api.proto.UserMessage;
import app.chat.packet.ChatMessage;
import app.frame.CommunityPicture;
import app.frame.MessageWrapper;
import app.frame.NormalPost;
import app.frame.PostBase;
import app.frame.PostUser;
import app.frame.QuestionMessage;
import app.frame.UserPostListReq;
import app.frame.UserPostListRsp;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Function;

/**
 * Commands 1960, 1961 (app_api_message.proto) and 1962 (app_frame_message.proto) of the backend
 * stand-in, answered from its own data file, stubs/backend/message.json, per player uin:
 * "messages" (notices: msgId, category 1 interaction / 2 system / 3 like, isRead, timestamp,
 * notifier, interact, notice, jump), "comments" (msgId, type, createTime, content, isRead, user
 * {name, avatar}) and "posts" ({"posts", "questions", "answers"}: each a post with "post" (PostBase
 * fields; "pictures" a list of URLs), "user" and "auditStatus").
 * <ul>
 * <li>1960, message list: the player's messages of the asked category, newest first; category 1
 * also brings the comments and the number of unread likes;</li>
 * <li>1961, mark read: the messages and comments named, and all messages of the category when it
 * is set; kept read while this stand-in runs; the reply counts those that were unread;</li>
 * <li>1962, the player's own posts (kind 0), questions (1) or answers (2).</li>
 * </ul>
 * Without a uin and a login key the envelope's code is 1001.
 */
final class MessageHandler {

    static final int LIST_COMMAND = 1960;
    static final int READ_COMMAND = 1961;
    static final int USER_POST_COMMAND = 1962;
    static final String DATA_FILE = "stubs/backend/message.json";

    private static final int CODE_NOT_LOGGED_IN = 1001;
    private static final String[] POST_KINDS = {"posts", "questions", "answers"};

    interface Registrar {
        <T extends MessageLite> void on(int command, Parser<T> type, Function<T, ChatMessage> answer);
    }

    private final JSONObject data;

    MessageHandler() {
        try {
            data = JSON.parseObject(new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException("backend stand-in: cannot read " + DATA_FILE, e);
        }
    }

    void register(Registrar server) {
        server.on(LIST_COMMAND, MsgListReq.parser(), this::answerList);
        server.on(READ_COMMAND, MsgReadReq.parser(), this::answerRead);
        server.on(USER_POST_COMMAND, UserPostListReq.parser(), this::answerUserPosts);
    }

    ChatMessage answerList(MsgListReq request) {
        if (request.getUin() <= 0 || request.getLoginKey().isEmpty()) {
            return BackendServer.failure(LIST_COMMAND, CODE_NOT_LOGGED_IN);
        }
        MsgListRsp.Builder reply = MsgListRsp.newBuilder().setRetCode(0);
        synchronized (data) {
            JSONArray messages = list("messages", request.getUin());
            int likeUnread = 0;
            for (int i = 0; i < messages.size(); i++) {
                JSONObject entry = messages.getJSONObject(i);
                int category = entry.getIntValue("category");
                if (category == request.getCategory()) {
                    reply.addMessages(message(entry));
                }
                if (category == 3 && !entry.getBooleanValue("isRead")) {
                    likeUnread++;
                }
            }
            if (request.getCategory() == 1) {
                JSONArray comments = list("comments", request.getUin());
                for (int i = 0; i < comments.size(); i++) {
                    reply.addComments(comment(comments.getJSONObject(i)));
                }
                reply.setLikeUnreadCount(likeUnread);
            }
        }
        return BackendServer.reply(LIST_COMMAND, reply.build());
    }

    ChatMessage answerRead(MsgReadReq request) {
        if (request.getUin() <= 0 || request.getLoginKey().isEmpty()) {
            return BackendServer.failure(READ_COMMAND, CODE_NOT_LOGGED_IN);
        }
        Set<Long> ids = new HashSet<>(request.getMsgIdsList());
        int read = 0;
        synchronized (data) {
            for (String key : new String[]{"messages", "comments"}) {
                JSONArray entries = list(key, request.getUin());
                for (int i = 0; i < entries.size(); i++) {
                    JSONObject entry = entries.getJSONObject(i);
                    boolean named = ids.contains(entry.getLongValue("msgId"))
                            || ("messages".equals(key) && request.hasCategory()
                            && entry.getIntValue("category") == request.getCategory());
                    if (named && !entry.getBooleanValue("isRead")) {
                        entry.put("isRead", true);
                        read++;
                    }
                }
            }
        }
        return BackendServer.reply(READ_COMMAND, MsgReadRsp.newBuilder().setRetCode(0).setReadCount(read).build());
    }

    ChatMessage answerUserPosts(UserPostListReq request) {
        if (request.getUin() <= 0 || request.getLoginKey().isEmpty()) {
            return BackendServer.failure(USER_POST_COMMAND, CODE_NOT_LOGGED_IN);
        }
        UserPostListRsp.Builder reply = UserPostListRsp.newBuilder().setRetCode(0);
        int kind = request.getKind();
        if (kind >= 0 && kind < POST_KINDS.length) {
            synchronized (data) {
                JSONObject all = data.getJSONObject("posts");
                JSONObject mine = all == null ? null : all.getJSONObject(String.valueOf(request.getUin()));
                JSONArray entries = mine == null ? null : mine.getJSONArray(POST_KINDS[kind]);
                for (int i = 0; entries != null && i < entries.size(); i++) {
                    reply.addMessages(wrapper(kind, entries.getJSONObject(i)));
                }
            }
        }
        return BackendServer.reply(USER_POST_COMMAND, reply.build());
    }

    private JSONArray list(String key, long uin) {
        JSONObject all = data.getJSONObject(key);
        JSONArray entries = all == null ? null : all.getJSONArray(String.valueOf(uin));
        return entries == null ? new JSONArray() : entries;
    }

    private static UserMessage message(JSONObject entry) {
        UserMessage.Builder message = UserMessage.newBuilder()
                .setMsgId(entry.getLongValue("msgId"))
                .setCategory(entry.getIntValue("category"))
                .setIsRead(entry.getBooleanValue("isRead"))
                .setTimestamp(entry.getLongValue("timestamp"));
        JSONObject notifier = entry.getJSONObject("notifier");
        if (notifier != null) {
            message.setNotifier(Notifier.newBuilder().setIcon(text(notifier, "icon")).setName(text(notifier, "name")));
        }
        JSONObject interact = entry.getJSONObject("interact");
        if (interact != null) {
            Interact.Builder builder = Interact.newBuilder()
                    .setContent(text(interact, "content"))
                    .setActionTip(text(interact, "actionTip"));
            JSONObject object = interact.getJSONObject("object");
            if (object != null) {
                builder.setObject(InteractObject.newBuilder()
                        .setType(object.getIntValue("type"))
                        .setTitle(text(object, "title"))
                        .setContent(text(object, "content")));
            }
            message.setInteract(builder);
        }
        JSONObject notice = entry.getJSONObject("notice");
        if (notice != null) {
            message.setNotice(Notice.newBuilder()
                    .setTitle(text(notice, "title"))
                    .setTitleTips(text(notice, "titleTips"))
                    .setContent(text(notice, "content"))
                    .setSubContent(text(notice, "subContent")));
        }
        JSONObject jump = entry.getJSONObject("jump");
        if (jump != null) {
            message.setJump(JumpInfo.newBuilder()
                    .setType(jump.getIntValue("type"))
                    .setUrl(text(jump, "url"))
                    .setContent(text(jump, "content"))
                    .setImageUrl(text(jump, "imageUrl")));
        }
        return message.build();
    }

    private static CommentMessage comment(JSONObject entry) {
        CommentMessage.Builder comment = CommentMessage.newBuilder()
                .setMsgId(entry.getLongValue("msgId"))
                .setType(entry.getIntValue("type"))
                .setCreateTime(entry.getLongValue("createTime"))
                .setContent(text(entry, "content"))
                .setIsRead(entry.getBooleanValue("isRead"));
        JSONObject user = entry.getJSONObject("user");
        if (user != null) {
            comment.setUser(CommentUser.newBuilder()
                    .setName(text(user, "name"))
                    .setAvatar(CommunityPicture.newBuilder().setUrl(text(user, "avatar"))));
        }
        return comment.build();
    }

    private static MessageWrapper wrapper(int kind, JSONObject entry) {
        PostBase base = base(entry.getJSONObject("post"));
        PostUser.Builder user = PostUser.newBuilder();
        JSONObject userJson = entry.getJSONObject("user");
        if (userJson != null) {
            user.setNickName(text(userJson, "nickName")).setAvatar(text(userJson, "avatar"));
        }
        int audit = entry.getIntValue("auditStatus");
        MessageWrapper.Builder wrapper = MessageWrapper.newBuilder().setType(kind);
        if (kind == 0) {
            wrapper.setNormalPost(NormalPost.newBuilder().setPost(base).setUser(user).setAuditStatus(audit));
        } else {
            wrapper.setQuestion(QuestionMessage.newBuilder().setPost(base).setUser(user).setAuditState(audit));
        }
        return wrapper.build();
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
