package backend;

import app.chat.packet.ChatMessage;
import app.frame.AppFile;
import app.frame.AppInfo;
import app.frame.AppInfoWrapper;
import app.frame.GameCategory;
import app.frame.VoucherFundInfo;
import app.frame.VoucherGroup;
import app.frame.VoucherGroupList;
import app.frame.VoucherInfo;
import app.frame.VoucherReq;
import app.frame.VoucherResponse;
import app.frame.VoucherSoftList;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Command 1830 of the backend stand-in, the voucher service (app_frame_voucher.proto), answered
 * from its own data file, stubs/backend/voucher.json, which it keeps under "voucher" in the
 * server's data so that tests can change it. By the request's kind:
 * <ul>
 * <li>1, the games a voucher can be used in ("vouchers"."id"."games", built from "games"): page
 * listIndex of pageSize with their total count; code 1 for a voucher that does not exist, or,
 * for type 2 (opened from the player's own vouchers), that is not one of the player's;</li>
 * <li>2, the player's vouchers in state type ("players"."uin"."vouchers"."0" usable, "1" used,
 * "2" expired), page listIndex of pageSize;</li>
 * <li>3, the player's voucher fund ("players"."uin"."fund": "state" open or closed and the two
 * balances); no fund card without one;</li>
 * <li>4, a game's vouchers ("gameVouchers"."gameId") grouped by the types asked for, in that
 * order, each named from "typeNames"; empty groups are left out, and type 3 (VIP only) is kept
 * for players marked "vip". Only page 0 holds groups.</li>
 * </ul>
 * Kinds 2 to 4 and kind 1 of type 2 need a signed-in player (a uin and a login key), else the
 * envelope's code is 1001. A player listed in "blocked" is refused with code 2 and the listed
 * reason as errorMsg; bad arguments get code -1.
 */
final class VoucherHandler {

    static final int COMMAND = 1830;
    static final String DATA_FILE = "stubs/backend/voucher.json";
    static final String KEY = "voucher";

    private static final int CODE_NOT_LOGGED_IN = 1001;
    private static final int CODE_NOT_FOUND = 1;
    private static final int CODE_BLOCKED = 2;
    private static final int CODE_BAD_REQUEST = -1;
    private static final int MAX_PAGE_SIZE = 50;

    private final JSONObject data;

    VoucherHandler(JSONObject data) {
        this.data = data;
        try {
            JSONObject own = JSON.parseObject(new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8));
            synchronized (data) {
                data.put(KEY, own);
            }
        } catch (IOException e) {
            throw new UncheckedIOException("backend stand-in: cannot read " + DATA_FILE, e);
        }
    }

    ChatMessage answer(VoucherReq request) {
        synchronized (data) {
            JSONObject store = object(data, KEY);
            boolean signedIn = request.getUin() > 0 && !request.getLoginKey().isEmpty();
            int kind = request.getKind();
            boolean needsSignIn = kind == 2 || kind == 3 || kind == 4 || (kind == 1 && request.getType() == 2);
            if (needsSignIn && !signedIn) {
                return BackendServer.failure(COMMAND, CODE_NOT_LOGGED_IN);
            }
            String uin = String.valueOf(request.getUin());
            String blocked = signedIn ? object(store, "blocked").getString(uin) : null;
            if (blocked != null) {
                return reply(error(CODE_BLOCKED, blocked));
            }
            JSONObject player = signedIn ? object(object(store, "players"), uin) : new JSONObject();
            switch (kind) {
                case 1:
                    return reply(softList(store, player, request));
                case 2:
                    return reply(voucherList(store, player, request));
                case 3:
                    return reply(fundInfo(player));
                case 4:
                    return reply(gameVouchers(store, player, request));
                default:
                    return reply(error(CODE_BAD_REQUEST, "unknown kind " + kind));
            }
        }
    }

    private static VoucherResponse.Builder softList(JSONObject store, JSONObject player, VoucherReq request) {
        String id = String.valueOf(request.getVoucherId());
        JSONObject voucher = object(store, "vouchers").getJSONObject(id);
        if (voucher == null || (request.getType() == 2 && !ownsVoucher(player, request.getVoucherId()))) {
            return error(CODE_NOT_FOUND, "代金券不存在");
        }
        if (!validPage(request.getListIndex(), request.getPageSize())) {
            return error(CODE_BAD_REQUEST, "bad page");
        }
        JSONArray games = array(voucher, "games");
        VoucherSoftList.Builder list = VoucherSoftList.newBuilder().setCount(games.size());
        for (int i : page(games.size(), request.getListIndex(), request.getPageSize())) {
            list.addItems(game(store, games.getLongValue(i)));
        }
        return VoucherResponse.newBuilder().setCode(0).setSoftList(list);
    }

    private static VoucherResponse.Builder voucherList(JSONObject store, JSONObject player, VoucherReq request) {
        if (request.getType() < 0 || request.getType() > 2 || !validPage(request.getListIndex(), request.getPageSize())) {
            return error(CODE_BAD_REQUEST, "bad state or page");
        }
        JSONArray ids = array(object(player, "vouchers"), String.valueOf(request.getType()));
        VoucherResponse.Builder reply = VoucherResponse.newBuilder().setCode(0);
        for (int i : page(ids.size(), request.getListIndex(), request.getPageSize())) {
            reply.addVoucher(voucher(store, ids.getLongValue(i)));
        }
        return reply;
    }

    private static VoucherResponse.Builder fundInfo(JSONObject player) {
        VoucherFundInfo.Builder fund = VoucherFundInfo.newBuilder();
        JSONObject json = player.getJSONObject("fund");
        if (json != null) {
            if ("open".equals(json.getString("state"))) {
                fund.setShowFund(true);
            } else if ("closed".equals(json.getString("state"))) {
                fund.setCloseFund(true);
            }
            fund.setFirstFund(json.getIntValue("firstFund")).setSecondFund(json.getIntValue("secondFund"));
        }
        return VoucherResponse.newBuilder().setCode(0).setVoucherFundInfoRes(fund);
    }

    private static VoucherResponse.Builder gameVouchers(JSONObject store, JSONObject player, VoucherReq request) {
        VoucherGroupList.Builder groups = VoucherGroupList.newBuilder();
        JSONArray ids = array(object(store, "gameVouchers"), String.valueOf(request.getGameId()));
        if (request.getListIndex() == 0) {
            for (int type : request.getTypesList()) {
                if (type == 3 && !player.getBooleanValue("vip")) {
                    continue;
                }
                VoucherGroup.Builder group = VoucherGroup.newBuilder().setType(type);
                String name = object(store, "typeNames").getString(String.valueOf(type));
                if (name != null) {
                    group.setName(name);
                }
                for (int i = 0; i < ids.size(); i++) {
                    JSONObject voucher = object(store, "vouchers").getJSONObject(ids.getString(i));
                    if (voucher != null && voucher.getIntValue("type") == type) {
                        group.addItems(voucher(store, ids.getLongValue(i)));
                    }
                }
                if (group.getItemsCount() > 0) {
                    groups.addGroups(group);
                }
            }
        }
        return VoucherResponse.newBuilder().setCode(0).setGroupList(groups);
    }

    private static boolean ownsVoucher(JSONObject player, long id) {
        JSONObject vouchers = object(player, "vouchers");
        for (String state : vouchers.keySet()) {
            JSONArray ids = array(vouchers, state);
            for (int i = 0; i < ids.size(); i++) {
                if (ids.getLongValue(i) == id) {
                    return true;
                }
            }
        }
        return false;
    }

    private static VoucherInfo voucher(JSONObject store, long id) {
        JSONObject json = object(object(store, "vouchers"), String.valueOf(id));
        VoucherInfo.Builder voucher = VoucherInfo.newBuilder().setId(id).setValue(json.getIntValue("value"));
        if (json.getString("name") != null) {
            voucher.setName(json.getString("name"));
        }
        if (json.getString("desc") != null) {
            voucher.setDesc(json.getString("desc"));
        }
        if (json.getString("validTime") != null) {
            voucher.setValidTime(json.getString("validTime"));
        }
        return voucher.build();
    }

    private static AppInfoWrapper game(JSONObject store, long id) {
        JSONObject json = object(object(store, "games"), String.valueOf(id));
        AppInfo.Builder base = AppInfo.newBuilder();
        if (json.getString("appName") != null) {
            base.setAppName(json.getString("appName"));
        }
        if (json.getString("pkgName") != null) {
            base.setPkgName(json.getString("pkgName"));
        }
        if (json.getString("shortDesc") != null) {
            base.setShortDesc(json.getString("shortDesc"));
        }
        if (json.getString("icon") != null) {
            base.setThumbnail(AppFile.newBuilder().setUrl(json.getString("icon")));
        }
        AppInfoWrapper.Builder game = AppInfoWrapper.newBuilder().setId(id).setBase(base);
        if (json.getString("category") != null) {
            game.addCategorys(GameCategory.newBuilder().setName(json.getString("category")));
        }
        return game.build();
    }

    private static boolean validPage(int index, int size) {
        return index >= 0 && size >= 1 && size <= MAX_PAGE_SIZE;
    }

    private static List<Integer> page(int total, int index, int size) {
        List<Integer> positions = new ArrayList<>();
        long from = (long) index * size;
        for (long i = from; i < Math.min(from + size, total); i++) {
            positions.add((int) i);
        }
        return positions;
    }

    private static VoucherResponse.Builder error(int code, String message) {
        return VoucherResponse.newBuilder().setCode(code).setErrorMsg(message);
    }

    private static ChatMessage reply(VoucherResponse.Builder response) {
        return BackendServer.reply(COMMAND, response.build());
    }

    private static JSONObject object(JSONObject parent, String key) {
        JSONObject child = parent == null ? null : parent.getJSONObject(key);
        return child == null ? new JSONObject() : child;
    }

    private static JSONArray array(JSONObject parent, String key) {
        JSONArray child = parent == null ? null : parent.getJSONArray(key);
        return child == null ? new JSONArray() : child;
    }
}
