/*
 * Parses the data file once, in the constructor, into an object of its own, so later edits to the
 * file are not seen. answer finds the group with a linear scan while holding a lock on that
 * object. It then copies the chosen list into the reply, sending missing text fields as empty
 * strings. Any type other than 2 reads "announcements".
 */
package backend;

import app.chat.packet.ChatMessage;
import app.chat.rule.proto.AnnouncementProto;
import app.chat.rule.proto.RuleQueryReq;
import app.chat.rule.proto.RuleQueryRsp;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Command 1801 of the backend stand-in, a chat group's announcements (type 1) or rules (type 2),
 * answered from its own data file stubs/backend/chat_rule.json: a "groups" list of entries
 * {groupId, announcements, rules}, each list holding {title, content, postText, postUrl,
 * expanded}. A group the file does not hold gets errCode 1 and an errMsg.
 */
final class RuleQueryHandler {

    static final int COMMAND = 1801;

    static final String DATA_FILE = "stubs/backend/chat_rule.json";

    private final JSONObject data;

    RuleQueryHandler() {
        try {
            data = JSON.parseObject(new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException("backend stand-in: cannot read " + DATA_FILE, e);
        }
    }

    ChatMessage answer(RuleQueryReq request) {
        RuleQueryRsp.Builder reply = RuleQueryRsp.newBuilder();
        JSONObject group = find(request.getGroupId());
        if (group == null) {
            reply.setErrCode(1).setErrMsg("群不存在");
        } else {
            JSONArray items = group.getJSONArray(request.getType() == 2 ? "rules" : "announcements");
            for (int i = 0; items != null && i < items.size(); i++) {
                JSONObject item = items.getJSONObject(i);
                AnnouncementProto.Builder proto = AnnouncementProto.newBuilder()
                        .setTitle(text(item, "title"))
                        .setContent(text(item, "content"))
                        .setPostText(text(item, "postText"))
                        .setPostUrl(text(item, "postUrl"))
                        .setExpanded(item.getBooleanValue("expanded"));
                reply.addItems(proto);
            }
            reply.setErrCode(0);
        }
        return BackendServer.reply(COMMAND, reply.build());
    }

    private static String text(JSONObject item, String key) {
        String value = item.getString(key);
        return value == null ? "" : value;
    }

    private JSONObject find(long groupId) {
        synchronized (data) {
            JSONArray groups = data.getJSONArray("groups");
            for (int i = 0; groups != null && i < groups.size(); i++) {
                JSONObject group = groups.getJSONObject(i);
                if (group.getLongValue("groupId") == groupId) {
                    return group;
                }
            }
        }
        return null;
    }
}
