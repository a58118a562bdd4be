package backend;

import app.chat.packet.ChatMessage;
import app.frame.RedPackageBrief;
import app.frame.RedPackageGame;
import app.frame.RedPackageGroupInfo;
import app.frame.RedPackageRecord;
import app.frame.RedPackageReq;
import app.frame.RedPackageResult;
import app.frame.RedPackageRsp;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.standin.MessageStore;
import com.netease.nimlib.standin.StoredMessage;
import com.netease.nimlib.standin.TeamStore;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Locale;

/**
 * The player's chat groups, from the data file stubs/backend/chat_groups.json (kept under
 * "chatGroups" in the server's data so that tests can change it):
 * <ul>
 * <li>the IM side: on start, each of "groups" (teamId, "ext" the team's server extension with its
 * groupId and gameId, name, icon, members, messages) becomes a team of the IM stand-in with its
 * members, "users" its users, and its messages (a text from a member, or one of the red packages
 * as its custom message) are delivered to this device, "minutesAgo" before now. A team the IM
 * stand-in already holds is left as it is.</li>
 * <li>command 1870, the red packages ("redPackages", each in one group's team): kind 1 lists the
 * "games" (their "groups" by team id) with each group's red packages and the player's state of
 * each, only the game gameId unless it is 0, and the "tip"; kind 2 opens redPackageId for the
 * player. A red package has "shares" (cents) or "giftCodes" (rewardType 2), already taken by its
 * "records" in order; opening takes the next one, adds the player's record ("players"."uin"
 * "nickName", else "玩家uin") and keeps the result under "opened"."uin"."id". Its status for a
 * player: 1 opened (with the result), else 3 past "expiresInHours" (from the server's start; none
 * never expires), 2 all taken, 0 not opened. Both kinds need a signed-in player (a uin and a
 * login key), else the envelope's code is 1001; an unknown red package gets errCode 1.</li>
 * </ul>
 */
final class ChatGroupHandler {

    static final int COMMAND = 1870;
    static final String DATA_FILE = "stubs/backend/chat_groups.json";
    static final String KEY = "chatGroups";

    private static final int CODE_NOT_LOGGED_IN = 1001;
    private static final int REWARD_GIFT_CODE = 2;

    private final JSONObject data;
    private final long started = System.currentTimeMillis();

    ChatGroupHandler(JSONObject data) {
        this.data = data;
        JSONObject own;
        try {
            own = JSON.parseObject(new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException("backend stand-in: cannot read " + DATA_FILE, e);
        }
        synchronized (data) {
            data.put(KEY, own);
        }
        seedIm(own);
    }

    ChatMessage answer(RedPackageReq request) {
        synchronized (data) {
            if (request.getUin() <= 0 || request.getLoginKey().isEmpty()) {
                return BackendServer.failure(COMMAND, CODE_NOT_LOGGED_IN);
            }
            JSONObject store = data.getJSONObject(KEY);
            String uin = String.valueOf(request.getUin());
            RedPackageRsp.Builder reply = RedPackageRsp.newBuilder().setErrCode(0);
            if (request.getKind() == 2) {
                JSONObject redPackage = redPackage(store, request.getRedPackageId());
                if (redPackage == null) {
                    reply.setErrCode(1).setErrMsg("红包不存在");
                } else {
                    open(store, redPackage, uin);
                    reply.setOpened(brief(store, redPackage, uin));
                }
            } else {
                reply.setTip(text(store, "tip"));
                JSONArray games = array(store, "games");
                for (int i = 0; i < games.size(); i++) {
                    JSONObject game = games.getJSONObject(i);
                    if (request.getGameId() != 0 && game.getLongValue("gameId") != request.getGameId()) {
                        continue;
                    }
                    reply.addGames(game(store, game, uin));
                }
            }
            return BackendServer.reply(COMMAND, reply.build());
        }
    }

    private void seedIm(JSONObject store) {
        TeamStore teams = TeamStore.getInstance();
        JSONArray users = array(store, "users");
        for (int i = 0; i < users.size(); i++) {
            JSONObject user = users.getJSONObject(i);
            teams.putUser(new NimUserInfo(text(user, "account"), text(user, "name"), text(user, "avatar")));
        }
        JSONArray groups = array(store, "groups");
        for (int i = 0; i < groups.size(); i++) {
            JSONObject group = groups.getJSONObject(i);
            String teamId = text(group, "teamId");
            if (teams.queryTeamBlock(teamId) != null) {
                continue;
            }
            teams.putTeam(new Team(teamId, text(group, "name"), text(group, "icon"), TeamTypeEnum.Advanced,
                    text(group, "ext")));
            JSONArray members = array(group, "members");
            for (int k = 0; k < members.size(); k++) {
                JSONObject member = members.getJSONObject(k);
                teams.putMember(new TeamMember(teamId, text(member, "account"), text(member, "nick")));
            }
            JSONArray messages = array(group, "messages");
            for (int k = 0; k < messages.size(); k++) {
                JSONObject message = messages.getJSONObject(k);
                long time = started - message.getLongValue("minutesAgo") * 60_000L;
                if (message.containsKey("redPackage")) {
                    JSONObject redPackage = redPackage(store, message.getIntValue("redPackage"));
                    MessageStore.getInstance().deliver(new StoredMessage(teamId, SessionTypeEnum.Team,
                            text(redPackage, "from"), MsgDirectionEnum.In, MsgTypeEnum.custom, null, null,
                            attachment(redPackage), time));
                } else {
                    MessageStore.getInstance().deliver(new StoredMessage(teamId, SessionTypeEnum.Team,
                            text(message, "from"), MsgDirectionEnum.In, MsgTypeEnum.text, text(message, "text"),
                            null, null, time));
                }
            }
        }
    }

    private String attachment(JSONObject redPackage) {
        JSONObject fields = new JSONObject();
        fields.put("id", redPackage.getIntValue("id"));
        String type;
        if (redPackage.getIntValue("packetType") == 1) {
            type = "red_package_msg_user";
            fields.put("desc", text(redPackage, "description"));
            fields.put("icon", text(redPackage, "userIcon"));
            fields.put("nickname", text(redPackage, "nickName"));
            fields.put("type", redPackage.getIntValue("rewardType"));
            fields.put("greetings", text(redPackage, "text"));
        } else {
            type = "red_package_msg_official";
            fields.put("text", text(redPackage, "text"));
            fields.put("total_amount", redPackage.getLongValue("totalAmount"));
            fields.put("expire_time", expireTime(redPackage));
        }
        JSONObject packed = new JSONObject();
        packed.put("type", type);
        packed.put("data", fields);
        return packed.toJSONString();
    }

    private RedPackageGame game(JSONObject store, JSONObject game, String uin) {
        RedPackageGame.Builder proto = RedPackageGame.newBuilder().setGameId(game.getLongValue("gameId"))
                .setName(text(game, "name")).setIcon(text(game, "icon"));
        JSONArray teamIds = array(game, "groups");
        for (int i = 0; i < teamIds.size(); i++) {
            JSONObject group = group(store, teamIds.getString(i));
            if (group == null) {
                continue;
            }
            RedPackageGroupInfo.Builder groupProto = RedPackageGroupInfo.newBuilder()
                    .setTeamId(text(group, "teamId")).setName(text(group, "name"));
            JSONArray redPackages = array(store, "redPackages");
            for (int k = 0; k < redPackages.size(); k++) {
                JSONObject redPackage = redPackages.getJSONObject(k);
                if (text(redPackage, "teamId").equals(groupProto.getTeamId())) {
                    groupProto.addRedPackages(brief(store, redPackage, uin));
                }
            }
            proto.addGroups(groupProto);
        }
        return proto.build();
    }

    private RedPackageBrief brief(JSONObject store, JSONObject redPackage, String uin) {
        RedPackageBrief.Builder brief = RedPackageBrief.newBuilder()
                .setId(redPackage.getIntValue("id"))
                .setPacketType(redPackage.getIntValue("packetType"))
                .setText(text(redPackage, "text"))
                .setDescription(text(redPackage, "description"))
                .setTotalAmount(redPackage.getLongValue("totalAmount"))
                .setExpireTime(expireTime(redPackage))
                .setNickName(text(redPackage, "nickName"))
                .setUserIcon(text(redPackage, "userIcon"))
                .setTeamId(text(redPackage, "teamId"));
        JSONArray records = array(redPackage, "records");
        for (int i = 0; i < records.size(); i++) {
            JSONObject record = records.getJSONObject(i);
            brief.addRecords(RedPackageRecord.newBuilder().setNickName(text(record, "nickName"))
                    .setUserIcon(text(record, "userIcon")).setGainAward(text(record, "gainAward")));
        }
        JSONObject result = opened(store, uin).getJSONObject(redPackage.getString("id"));
        if (result != null) {
            RedPackageResult.Builder proto = RedPackageResult.newBuilder()
                    .setMoney(result.getLongValue("money"))
                    .setTips(text(result, "tips"))
                    .setType(result.getIntValue("type"))
                    .setGiftCode(text(result, "giftCode"));
            JSONArray replies = array(result, "reply");
            for (int i = 0; i < replies.size(); i++) {
                proto.addReply(replies.getString(i));
            }
            brief.setStatus(1).setResult(proto);
        } else if (isExpired(redPackage)) {
            brief.setStatus(3);
        } else if (records.size() >= shares(redPackage).size()) {
            brief.setStatus(2);
        } else {
            brief.setStatus(0);
        }
        return brief.build();
    }

    private void open(JSONObject store, JSONObject redPackage, String uin) {
        JSONObject mine = opened(store, uin);
        String id = redPackage.getString("id");
        JSONArray records = array(redPackage, "records");
        JSONArray shares = shares(redPackage);
        if (mine.containsKey(id) || isExpired(redPackage) || records.size() >= shares.size()) {
            return;
        }
        boolean giftCode = redPackage.getIntValue("rewardType") == REWARD_GIFT_CODE;
        JSONObject result = new JSONObject();
        result.put("type", redPackage.getIntValue("rewardType"));
        result.put("tips", text(redPackage, "tips"));
        result.put("reply", array(redPackage, "replies"));
        String award;
        if (giftCode) {
            result.put("giftCode", shares.getString(records.size()));
            award = "礼包码";
        } else {
            long money = shares.getLongValue(records.size());
            result.put("money", money);
            award = String.format(Locale.US, "%.2f元", money / 100.0);
        }
        JSONObject record = new JSONObject();
        JSONObject player = store.getJSONObject("players") == null ? null
                : store.getJSONObject("players").getJSONObject(uin);
        record.put("nickName", player == null ? "玩家" + uin : text(player, "nickName"));
        record.put("userIcon", "");
        record.put("gainAward", award);
        records.add(record);
        redPackage.put("records", records);
        mine.put(id, result);
    }

    private static JSONArray shares(JSONObject redPackage) {
        return array(redPackage, redPackage.getIntValue("rewardType") == REWARD_GIFT_CODE ? "giftCodes" : "shares");
    }

    private long expireTime(JSONObject redPackage) {
        return redPackage.containsKey("expiresInHours")
                ? started + redPackage.getLongValue("expiresInHours") * 3_600_000L : 0;
    }

    private boolean isExpired(JSONObject redPackage) {
        long expireTime = expireTime(redPackage);
        return expireTime != 0 && System.currentTimeMillis() > expireTime;
    }

    private static JSONObject opened(JSONObject store, String uin) {
        JSONObject opened = store.getJSONObject("opened");
        if (opened == null) {
            opened = new JSONObject();
            store.put("opened", opened);
        }
        JSONObject mine = opened.getJSONObject(uin);
        if (mine == null) {
            mine = new JSONObject();
            opened.put(uin, mine);
        }
        return mine;
    }

    private static JSONObject redPackage(JSONObject store, int id) {
        JSONArray redPackages = array(store, "redPackages");
        for (int i = 0; i < redPackages.size(); i++) {
            if (redPackages.getJSONObject(i).getIntValue("id") == id) {
                return redPackages.getJSONObject(i);
            }
        }
        return null;
    }

    private static JSONObject group(JSONObject store, String teamId) {
        JSONArray groups = array(store, "groups");
        for (int i = 0; i < groups.size(); i++) {
            if (teamId.equals(groups.getJSONObject(i).getString("teamId"))) {
                return groups.getJSONObject(i);
            }
        }
        return null;
    }

    private static JSONArray array(JSONObject object, String key) {
        JSONArray array = object.getJSONArray(key);
        return array == null ? new JSONArray() : array;
    }

    private static String text(JSONObject object, String key) {
        String text = object.getString(key);
        return text == null ? "" : text;
    }
}
