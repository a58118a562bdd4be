package backend;

import app.chat.packet.ChatMessage;
import app.frame.AppFile;
import app.frame.AppInfo;
import app.frame.AppInfoWrapper;
import app.frame.GameCategory;
import app.frame.HotSearchItem;
import app.frame.HotSearchReply;
import app.frame.HotSearchRequest;
import app.frame.SmallGame;
import app.proto.model.MineGame;
import app.proto.model.MineGameListReply;
import app.proto.model.MineGameListRequest;
import app.proto.model.MineInfoReply;
import app.proto.model.MineInfoRequest;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import common.proto.model.GameTag;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Commands 1330 to 1332 of the backend stand-in (mine_data.proto, app_frame_hot_search.proto),
 * answered from its own data file, stubs/backend/mine.json ("games" by id, "players" by uin,
 * "hotSearch"):
 * <ul>
 * <li>1330, mine info: the signed-in player's (a uin and a login key, else retCode 1001) nick
 * name, avatar, balance and voucher count; a player not in the file has none of them;</li>
 * <li>1331, mine game list: the player's "playing", "reserved" (each with its reserveType) or
 * "followed" games for listType 1, 2 or 3 (retCode -1 for another type);</li>
 * <li>1332, hot search: the hot list, each row a game (by id) or a small game with its badge
 * type, the first count rows when count is above 0.</li>
 * </ul>
 */
final class MineHandler {

    static final int INFO_COMMAND = 1330;
    static final int GAMES_COMMAND = 1331;
    static final int HOT_COMMAND = 1332;
    static final String DATA_FILE = "stubs/backend/mine.json";

    private static final int CODE_NOT_LOGGED_IN = 1001;
    private static final String[] LISTS = {null, "playing", "reserved", "followed"};

    private final JSONObject data;

    MineHandler() {
        try {
            data = JSON.parseObject(new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException("backend stand-in: cannot read " + DATA_FILE, e);
        }
    }

    ChatMessage answerInfo(MineInfoRequest request) {
        if (request.getUin() <= 0 || request.getLoginKey().isEmpty()) {
            return BackendServer.reply(INFO_COMMAND, MineInfoReply.newBuilder().setRetCode(CODE_NOT_LOGGED_IN).build());
        }
        MineInfoReply.Builder reply = MineInfoReply.newBuilder().setRetCode(0).setUin(request.getUin());
        synchronized (data) {
            JSONObject player = player(request.getUin());
            if (player != null) {
                reply.setNickName(text(player, "nickName"))
                        .setAvatarUrl(text(player, "avatarUrl"))
                        .setBalance(player.getLongValue("balance"))
                        .setVoucherCount(player.getIntValue("voucherCount"));
            }
        }
        return BackendServer.reply(INFO_COMMAND, reply.build());
    }

    ChatMessage answerGames(MineGameListRequest request) {
        if (request.getUin() <= 0 || request.getLoginKey().isEmpty()) {
            return BackendServer.reply(GAMES_COMMAND, MineGameListReply.newBuilder().setRetCode(CODE_NOT_LOGGED_IN).build());
        }
        int type = request.getListType();
        if (type < 1 || type >= LISTS.length) {
            return BackendServer.reply(GAMES_COMMAND, MineGameListReply.newBuilder().setRetCode(-1).build());
        }
        MineGameListReply.Builder reply = MineGameListReply.newBuilder().setRetCode(0);
        synchronized (data) {
            JSONObject player = player(request.getUin());
            JSONArray list = player == null ? null : player.getJSONArray(LISTS[type]);
            for (int i = 0; list != null && i < list.size(); i++) {
                Object entry = list.get(i);
                MineGame.Builder game = MineGame.newBuilder();
                if (entry instanceof JSONObject) {
                    game.setSoftData(game(((JSONObject) entry).getLongValue("id")))
                            .setReserveType(((JSONObject) entry).getIntValue("reserveType"));
                } else {
                    game.setSoftData(game(list.getLongValue(i)));
                }
                reply.addGame(game);
            }
        }
        return BackendServer.reply(GAMES_COMMAND, reply.build());
    }

    ChatMessage answerHot(HotSearchRequest request) {
        HotSearchReply.Builder reply = HotSearchReply.newBuilder().setRetCode(0);
        synchronized (data) {
            JSONArray hot = data.getJSONArray("hotSearch");
            for (int i = 0; hot != null && i < hot.size(); i++) {
                if (request.getCount() > 0 && reply.getItemCount() >= request.getCount()) {
                    break;
                }
                JSONObject row = hot.getJSONObject(i);
                HotSearchItem.Builder item = HotSearchItem.newBuilder().setType(row.getIntValue("type"));
                JSONObject small = row.getJSONObject("smallGame");
                if (small != null) {
                    item.setSmallGame(SmallGame.newBuilder()
                            .setName(text(small, "name"))
                            .setIcon(text(small, "icon")));
                } else {
                    item.setGame(game(row.getLongValue("gameId")));
                }
                reply.addItem(item);
            }
        }
        return BackendServer.reply(HOT_COMMAND, reply.build());
    }

    private static String text(JSONObject json, String key) {
        String value = json.getString(key);
        return value == null ? "" : value;
    }

    private JSONObject player(long uin) {
        JSONObject players = data.getJSONObject("players");
        return players == null ? null : players.getJSONObject(String.valueOf(uin));
    }

    private AppInfoWrapper game(long id) {
        AppInfoWrapper.Builder game = AppInfoWrapper.newBuilder().setId(id);
        JSONObject games = data.getJSONObject("games");
        JSONObject json = games == null ? null : games.getJSONObject(String.valueOf(id));
        if (json == null) {
            return game.build();
        }
        game.setBase(AppInfo.newBuilder()
                .setAppName(text(json, "appName"))
                .setPkgName(text(json, "pkgName"))
                .setType(json.getIntValue("type"))
                .setThumbnail(AppFile.newBuilder().setUrl(text(json, "icon")))
                .setPackageFile(AppFile.newBuilder().setUrl(text(json, "packageUrl")))
                .setShortDesc(text(json, "shortDesc")));
        JSONArray categories = json.getJSONArray("categories");
        for (int i = 0; categories != null && i < categories.size(); i++) {
            game.addCategorys(GameCategory.newBuilder().setName(categories.getString(i)));
        }
        JSONArray tags = json.getJSONArray("tags");
        for (int i = 0; tags != null && i < tags.size(); i++) {
            game.addTags(GameTag.newBuilder().setName(tags.getString(i)));
        }
        if (json.containsKey("serverName")) {
            game.setServerName(text(json, "serverName"));
        }
        if (json.containsKey("openServerDate")) {
            game.setOpenServerDate(text(json, "openServerDate"));
        }
        if (json.containsKey("serverInfo")) {
            game.setServerInfo(text(json, "serverInfo"));
        }
        if (json.containsKey("discount")) {
            game.setDiscount(json.getFloatValue("discount"));
        }
        return game.build();
    }
}
