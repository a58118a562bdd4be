package backend;

import app.chat.packet.ChatMessage;
import app.frame.AppFile;
import app.frame.AppInfo;
import app.frame.AppInfoWrapper;
import app.frame.GameUin;
import app.frame.GameUinInfo;
import app.frame.RecycleAccount;
import app.frame.RecycleAccountListReq;
import app.frame.RecycleAccountListRsp;
import app.frame.RecycleDetailReq;
import app.frame.RecycleDetailRsp;
import app.frame.RecycleLogItem;
import app.frame.RecycleRecordListReq;
import app.frame.RecycleRecordListRsp;
import app.frame.RecycleRedeemReq;
import app.frame.RecycleRedeemRsp;
import app.frame.RecycleReq;
import app.frame.RecycleRsp;
import app.frame.VoucherItem;
import app.frame.VoucherType;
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
import java.util.function.Function;

/**
 * Commands 1950 to 1954 of the backend stand-in (app_frame_recycle.proto), answered from its own
 * data file, stubs/backend/recycle.json: the two tips pages and, per player ("players"."uin"), the
 * "accounts" that can be recycled (uinId, accountName, realRecharge, convertCouponValue,
 * consignment, isNew, game {id, appName, pkgName, icon}, universalVouchers and coolVouchers
 * [{value, condition, count}]) and the recycle "records", newest first (id, timestamp in seconds,
 * state, the three values and the recycled "account"). Recycling moves the account into a new
 * record; redeeming a record moves it back. Changes are kept while this stand-in runs.
 * <ul>
 * <li>1950: the player's accounts; an account's voucher and cool voucher values are the sums of
 * its vouchers (value times count);</li>
 * <li>1951: one account's offer; retCode 1002 when the player has no such account;</li>
 * <li>1952: recycle for the chosen kind: universal gives the vouchers and the convert coupons,
 * cool the cool vouchers; state 3 on consignment, else 1. retCode 1002 no such account, 1003 the
 * account needs consignment and it was not agreed;</li>
 * <li>1953: the records;</li>
 * <li>1954: redeem: state 4 and the account back in the list; retCode 1002 no such record, 1004
 * the record is not in state 1 or 3.</li>
 * </ul>
 * Without a uin and a login key the envelope's code is 1001.
 */
final class RecycleHandler {

    static final int ACCOUNTS_COMMAND = 1950;
    static final int DETAIL_COMMAND = 1951;
    static final int RECYCLE_COMMAND = 1952;
    static final int RECORDS_COMMAND = 1953;
    static final int REDEEM_COMMAND = 1954;
    static final String DATA_FILE = "stubs/backend/recycle.json";

    private static final int CODE_NOT_LOGGED_IN = 1001;
    private static final int CODE_NOT_FOUND = 1002;
    private static final int CODE_NEEDS_CONSIGNMENT = 1003;
    private static final int CODE_NOT_REDEEMABLE = 1004;

    interface Registrar {
        <T extends MessageLite> void on(int command, Parser<T> type, Function<T, ChatMessage> answer);
    }

    private final JSONObject data;

    RecycleHandler() {
        try {
            data = JSON.parseObject(new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException("backend stand-in: cannot read " + DATA_FILE, e);
        }
    }

    void register(Registrar server) {
        server.on(ACCOUNTS_COMMAND, RecycleAccountListReq.parser(), this::answerAccounts);
        server.on(DETAIL_COMMAND, RecycleDetailReq.parser(), this::answerDetail);
        server.on(RECYCLE_COMMAND, RecycleReq.parser(), this::answerRecycle);
        server.on(RECORDS_COMMAND, RecycleRecordListReq.parser(), this::answerRecords);
        server.on(REDEEM_COMMAND, RecycleRedeemReq.parser(), this::answerRedeem);
    }

    ChatMessage answerAccounts(RecycleAccountListReq request) {
        if (request.getUin() <= 0 || request.getLoginKey().isEmpty()) {
            return BackendServer.failure(ACCOUNTS_COMMAND, CODE_NOT_LOGGED_IN);
        }
        RecycleAccountListRsp.Builder reply = RecycleAccountListRsp.newBuilder().setRetCode(0);
        synchronized (data) {
            JSONArray accounts = list(request.getUin(), "accounts");
            for (int i = 0; i < accounts.size(); i++) {
                reply.addAccounts(account(accounts.getJSONObject(i)));
            }
        }
        return BackendServer.reply(ACCOUNTS_COMMAND, reply.build());
    }

    ChatMessage answerDetail(RecycleDetailReq request) {
        if (request.getUin() <= 0 || request.getLoginKey().isEmpty()) {
            return BackendServer.failure(DETAIL_COMMAND, CODE_NOT_LOGGED_IN);
        }
        RecycleDetailRsp.Builder reply = RecycleDetailRsp.newBuilder();
        synchronized (data) {
            JSONObject account = find(list(request.getUin(), "accounts"), "uinId", request.getUinId());
            if (account == null) {
                return BackendServer.reply(DETAIL_COMMAND, reply.setRetCode(CODE_NOT_FOUND).build());
            }
            reply.setRetCode(0)
                    .setAccount(account(account))
                    .setIsConsignment(account.getBooleanValue("consignment"))
                    .setUniversalTipsUrl(text(data, "universalTipsUrl"))
                    .setCoolTipsUrl(text(data, "coolTipsUrl"));
            JSONArray universal = account.getJSONArray("universalVouchers");
            for (int i = 0; universal != null && i < universal.size(); i++) {
                reply.addUniversalVouchers(voucher(universal.getJSONObject(i)));
            }
            JSONArray cool = account.getJSONArray("coolVouchers");
            for (int i = 0; cool != null && i < cool.size(); i++) {
                reply.addCoolVouchers(voucher(cool.getJSONObject(i)));
            }
        }
        return BackendServer.reply(DETAIL_COMMAND, reply.build());
    }

    ChatMessage answerRecycle(RecycleReq request) {
        if (request.getUin() <= 0 || request.getLoginKey().isEmpty()) {
            return BackendServer.failure(RECYCLE_COMMAND, CODE_NOT_LOGGED_IN);
        }
        RecycleRsp.Builder reply = RecycleRsp.newBuilder();
        synchronized (data) {
            JSONArray accounts = list(request.getUin(), "accounts");
            JSONObject account = find(accounts, "uinId", request.getUinId());
            if (account == null) {
                return BackendServer.reply(RECYCLE_COMMAND, reply.setRetCode(CODE_NOT_FOUND).build());
            }
            boolean consignment = account.getBooleanValue("consignment");
            if (consignment && !request.getConsignment()) {
                return BackendServer.reply(RECYCLE_COMMAND, reply.setRetCode(CODE_NEEDS_CONSIGNMENT).build());
            }
            JSONArray records = list(request.getUin(), "records");
            long id = 1;
            for (int i = 0; i < records.size(); i++) {
                id = Math.max(id, records.getJSONObject(i).getLongValue("id") + 1);
            }
            JSONObject record = new JSONObject();
            record.put("id", id);
            record.put("timestamp", System.currentTimeMillis() / 1000);
            record.put("state", consignment ? 3 : 1);
            boolean cool = request.getVoucherType() == VoucherType.LLXAccountExchangeConsignmentVoucherType_Cool;
            record.put("voucherValue", cool ? 0 : sum(account.getJSONArray("universalVouchers")));
            record.put("convertCouponValue", cool ? 0 : account.getLongValue("convertCouponValue"));
            record.put("coolVoucherValue", cool ? sum(account.getJSONArray("coolVouchers")) : 0);
            record.put("account", account);
            accounts.remove(account);
            records.add(0, record);
            reply.setRetCode(0).setRecord(record(record));
        }
        return BackendServer.reply(RECYCLE_COMMAND, reply.build());
    }

    ChatMessage answerRecords(RecycleRecordListReq request) {
        if (request.getUin() <= 0 || request.getLoginKey().isEmpty()) {
            return BackendServer.failure(RECORDS_COMMAND, CODE_NOT_LOGGED_IN);
        }
        RecycleRecordListRsp.Builder reply = RecycleRecordListRsp.newBuilder().setRetCode(0);
        synchronized (data) {
            JSONArray records = list(request.getUin(), "records");
            for (int i = 0; i < records.size(); i++) {
                reply.addRecords(record(records.getJSONObject(i)));
            }
        }
        return BackendServer.reply(RECORDS_COMMAND, reply.build());
    }

    ChatMessage answerRedeem(RecycleRedeemReq request) {
        if (request.getUin() <= 0 || request.getLoginKey().isEmpty()) {
            return BackendServer.failure(REDEEM_COMMAND, CODE_NOT_LOGGED_IN);
        }
        RecycleRedeemRsp.Builder reply = RecycleRedeemRsp.newBuilder().setRecordId(request.getRecordId());
        synchronized (data) {
            JSONObject record = find(list(request.getUin(), "records"), "id", request.getRecordId());
            if (record == null) {
                return BackendServer.reply(REDEEM_COMMAND, reply.setRetCode(CODE_NOT_FOUND).build());
            }
            int state = record.getIntValue("state");
            if (state != 1 && state != 3) {
                return BackendServer.reply(REDEEM_COMMAND, reply.setRetCode(CODE_NOT_REDEEMABLE).build());
            }
            record.put("state", 4);
            JSONObject account = record.getJSONObject("account");
            if (account != null) {
                list(request.getUin(), "accounts").add(account);
            }
        }
        return BackendServer.reply(REDEEM_COMMAND, reply.setRetCode(0).build());
    }

    private JSONArray list(long uin, String key) {
        JSONObject players = data.getJSONObject("players");
        if (players == null) {
            players = new JSONObject();
            data.put("players", players);
        }
        JSONObject player = players.getJSONObject(String.valueOf(uin));
        if (player == null) {
            player = new JSONObject();
            players.put(String.valueOf(uin), player);
        }
        JSONArray list = player.getJSONArray(key);
        if (list == null) {
            list = new JSONArray();
            player.put(key, list);
        }
        return list;
    }

    private static JSONObject find(JSONArray list, String key, long value) {
        for (int i = 0; i < list.size(); i++) {
            if (list.getJSONObject(i).getLongValue(key) == value) {
                return list.getJSONObject(i);
            }
        }
        return null;
    }

    private static long sum(JSONArray vouchers) {
        long total = 0;
        for (int i = 0; vouchers != null && i < vouchers.size(); i++) {
            JSONObject voucher = vouchers.getJSONObject(i);
            total += (long) voucher.getIntValue("value") * voucher.getIntValue("count");
        }
        return total;
    }

    private static RecycleAccount account(JSONObject json) {
        GameUin gameUin = gameUin(json).setVoucherValue(sum(json.getJSONArray("universalVouchers")))
                .setConvertCouponValue(json.getLongValue("convertCouponValue"))
                .setCoolVoucherValue(sum(json.getJSONArray("coolVouchers")))
                .build();
        return RecycleAccount.newBuilder()
                .setSoftData(game(json.getJSONObject("game")))
                .setGameUin(gameUin)
                .setIsNew(json.getBooleanValue("isNew"))
                .build();
    }

    private static RecycleLogItem record(JSONObject json) {
        JSONObject account = json.getJSONObject("account");
        if (account == null) {
            account = new JSONObject();
        }
        GameUin gameUin = gameUin(account).setVoucherValue(json.getLongValue("voucherValue"))
                .setConvertCouponValue(json.getLongValue("convertCouponValue"))
                .setCoolVoucherValue(json.getLongValue("coolVoucherValue"))
                .build();
        return RecycleLogItem.newBuilder()
                .setId(json.getLongValue("id"))
                .setSoftData(game(account.getJSONObject("game")))
                .setTimestamp(json.getLongValue("timestamp"))
                .setState(json.getIntValue("state"))
                .setGameUin(gameUin)
                .build();
    }

    private static GameUin.Builder gameUin(JSONObject account) {
        return GameUin.newBuilder()
                .setUinId(account.getLongValue("uinId"))
                .setGameUinInfo(GameUinInfo.newBuilder()
                        .setAccountName(text(account, "accountName"))
                        .setRealRecharge(account.getDoubleValue("realRecharge")));
    }

    private static AppInfoWrapper game(JSONObject json) {
        if (json == null) {
            return AppInfoWrapper.getDefaultInstance();
        }
        return AppInfoWrapper.newBuilder()
                .setId(json.getLongValue("id"))
                .setBase(AppInfo.newBuilder()
                        .setAppName(text(json, "appName"))
                        .setPkgName(text(json, "pkgName"))
                        .setThumbnail(AppFile.newBuilder().setUrl(text(json, "icon"))))
                .build();
    }

    private static VoucherItem voucher(JSONObject json) {
        return VoucherItem.newBuilder()
                .setValue(json.getIntValue("value"))
                .setCondition(text(json, "condition"))
                .setCount(json.getIntValue("count"))
                .build();
    }

    private static String text(JSONObject json, String key) {
        String value = json.getString(key);
        return value == null ? "" : value;
    }
}
