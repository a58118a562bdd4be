/*
 * Reads reservation.json into the shared server data under "reservation" when constructed, so the
 * constructor must run before answer, and both lock that same object. answer checks sign-in and
 * the "blocked" list, picks the player's entry, then hands off to reservations or softs, and both
 * turn game ids into SoftInfo through soft. The object and array helpers replace missing keys with
 * empty JSON, so an unknown player, list entry or game gives an empty list or unset fields instead
 * of a null error. Paging starts at index × size: index 2 with size 10 gives items 20 to 29, and a
 * page past the end is empty with code 0.
 */
package backend;

import app.chat.packet.ChatMessage;
import app.frame.AppInfo;
import app.frame.AppInfoWrapper;
import app.frame.ReservationItem;
import app.frame.ReservationReply;
import app.frame.ReservationReq;
import app.frame.ReservationSoftList;
import app.frame.SoftInfo;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Command 1840 of the backend stand-in, the reservation centre (app_frame_reservation.proto),
 * answered from its own data file, stubs/backend/reservation.json, which it keeps under
 * "reservation" in the server's data so that tests can change it. By the request's kind:
 * <ul>
 * <li>1, the player's reserved games ("players"."uin"."reservations": the game in "softs" and the
 * time), newest first; needs a signed-in player (a uin and a login key), else the envelope's
 * code is 1001;</li>
 * <li>2, page pageIndex of pageSize of soft list listType ("lists"."listType": its title and
 * games): list 1 as it is, list 2 without the games the signed-in player has reserved.</li>
 * </ul>
 * A signed-in player listed in "blocked" is refused with code 2; bad arguments get code -1.
 */
final class ReservationHandler {

    static final int COMMAND = 1840;
    static final String DATA_FILE = "stubs/backend/reservation.json";
    static final String KEY = "reservation";

    private static final int CODE_NOT_LOGGED_IN = 1001;
    private static final int CODE_BLOCKED = 2;
    private static final int CODE_BAD_REQUEST = -1;
    private static final int MAX_PAGE_SIZE = 50;

    private final JSONObject data;

    ReservationHandler(JSONObject data) {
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

    ChatMessage answer(ReservationReq request) {
        synchronized (data) {
            JSONObject store = object(data, KEY);
            boolean signedIn = request.getUin() > 0 && !request.getLoginKey().isEmpty();
            if (request.getKind() == 1 && !signedIn) {
                return BackendServer.failure(COMMAND, CODE_NOT_LOGGED_IN);
            }
            String uin = String.valueOf(request.getUin());
            if (signedIn && object(store, "blocked").containsKey(uin)) {
                return reply(ReservationReply.newBuilder().setCode(CODE_BLOCKED));
            }
            JSONObject player = signedIn ? object(object(store, "players"), uin) : new JSONObject();
            switch (request.getKind()) {
                case 1:
                    return reply(reservations(store, player));
                case 2:
                    return reply(softs(store, player, request));
                default:
                    return reply(ReservationReply.newBuilder().setCode(CODE_BAD_REQUEST));
            }
        }
    }

    private static ReservationReply.Builder reservations(JSONObject store, JSONObject player) {
        List<JSONObject> items = new ArrayList<>();
        JSONArray list = array(player, "reservations");
        for (int i = 0; i < list.size(); i++) {
            items.add(list.getJSONObject(i));
        }
        items.sort((a, b) -> Long.compare(b.getLongValue("time"), a.getLongValue("time")));
        ReservationReply.Builder reply = ReservationReply.newBuilder().setCode(0);
        for (JSONObject item : items) {
            reply.addReservation(ReservationItem.newBuilder()
                    .setSoft(soft(store, item.getLongValue("soft")))
                    .setReserveTime(item.getLongValue("time")));
        }
        return reply;
    }

    private static ReservationReply.Builder softs(JSONObject store, JSONObject player, ReservationReq request) {
        JSONObject list = object(store, "lists").getJSONObject(String.valueOf(request.getListType()));
        int index = request.getPageIndex();
        int size = request.getPageSize();
        if (list == null || index < 0 || size < 1 || size > MAX_PAGE_SIZE) {
            return ReservationReply.newBuilder().setCode(CODE_BAD_REQUEST);
        }
        Set<Long> reserved = new HashSet<>();
        if (request.getListType() == 2) {
            JSONArray reservations = array(player, "reservations");
            for (int i = 0; i < reservations.size(); i++) {
                reserved.add(reservations.getJSONObject(i).getLongValue("soft"));
            }
        }
        List<Long> ids = new ArrayList<>();
        JSONArray softs = array(list, "softs");
        for (int i = 0; i < softs.size(); i++) {
            if (!reserved.contains(softs.getLongValue(i))) {
                ids.add(softs.getLongValue(i));
            }
        }
        ReservationSoftList.Builder page = ReservationSoftList.newBuilder();
        if (list.getString("title") != null) {
            page.setTitle(list.getString("title"));
        }
        long from = (long) index * size;
        for (long i = from; i < Math.min(from + size, ids.size()); i++) {
            page.addSofts(soft(store, ids.get((int) i)));
        }
        return ReservationReply.newBuilder().setCode(0).setSofts(page);
    }

    private static SoftInfo soft(JSONObject store, long id) {
        JSONObject json = object(object(store, "softs"), String.valueOf(id));
        AppInfo.Builder base = AppInfo.newBuilder();
        if (json.getString("appName") != null) {
            base.setAppName(json.getString("appName"));
        }
        if (json.getString("pkgName") != null) {
            base.setPkgName(json.getString("pkgName"));
        }
        SoftInfo.Builder soft = SoftInfo.newBuilder()
                .setSoftData(AppInfoWrapper.newBuilder().setId(id).setBase(base))
                .setReservationCount(json.getIntValue("reservationCount"));
        if (json.getString("openTime") != null) {
            soft.setOpenTime(json.getString("openTime"));
        }
        return soft.build();
    }

    private static ChatMessage reply(ReservationReply.Builder reply) {
        return BackendServer.reply(COMMAND, reply.build());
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
