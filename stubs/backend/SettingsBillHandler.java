/*
 * Both commands read one JSON object that the constructor parses once, and each locks it while
 * reading. answerBill refuses a player who is not signed in before it checks the arguments. It
 * copies the chosen records out under the lock, then sorts and pages them outside it: index 1 with
 * size 20 gives records 20 to 39, and a page past the end is empty with retCode 0. compareVersions
 * counts a missing part as zero and reads only the leading digits of each part. So "1.2" equals
 * "1.2.0", and "1.10-beta" is newer than "1.9".
 */
package backend;

import app.chat.packet.ChatMessage;
import app.proto.model.AppUpdateReply;
import app.proto.model.AppUpdateRequest;
import app.proto.model.BillRecord;
import app.proto.model.BillRecordReply;
import app.proto.model.BillRecordRequest;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Commands 1810 and 1811 of the backend stand-in (settings_bill.proto), answered from its own data
 * file, stubs/backend/settings_bill.json:
 * <ul>
 * <li>1810, bill records: the signed-in player's (a uin and a login key, else the envelope's code
 * is 1001) records of one kind ("bill"."uin"."income" for type 1, "outlay" for type 2), newest
 * first, page pageIndex of pageSize (1 to 50; retCode -1 otherwise, and for another type);</li>
 * <li>1811, update check: whether "update"."latestVersion" is newer than the request's version
 * name (compared number by number), with its description and download address when it is.</li>
 * </ul>
 */
final class SettingsBillHandler {

    static final int BILL_COMMAND = 1810;
    static final int UPDATE_COMMAND = 1811;
    static final String DATA_FILE = "stubs/backend/settings_bill.json";

    private static final int CODE_NOT_LOGGED_IN = 1001;
    private static final int MAX_PAGE_SIZE = 50;

    private final JSONObject data;

    SettingsBillHandler() {
        try {
            data = JSON.parseObject(new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException("backend stand-in: cannot read " + DATA_FILE, e);
        }
    }

    ChatMessage answerBill(BillRecordRequest request) {
        if (request.getUin() <= 0 || request.getLoginKey().isEmpty()) {
            return BackendServer.failure(BILL_COMMAND, CODE_NOT_LOGGED_IN);
        }
        BillRecordReply.Builder reply = BillRecordReply.newBuilder();
        String kind = request.getRecordType() == 1 ? "income" : request.getRecordType() == 2 ? "outlay" : null;
        int size = request.getPageSize();
        int index = request.getPageIndex();
        if (kind == null || size < 1 || size > MAX_PAGE_SIZE || index < 0) {
            return BackendServer.reply(BILL_COMMAND, reply.setRetCode(-1).build());
        }
        List<JSONObject> records = new ArrayList<>();
        synchronized (data) {
            JSONObject bill = data.getJSONObject("bill");
            JSONObject account = bill == null ? null : bill.getJSONObject(String.valueOf(request.getUin()));
            JSONArray list = account == null ? null : account.getJSONArray(kind);
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    records.add(list.getJSONObject(i));
                }
            }
        }
        records.sort(Comparator.comparingLong((JSONObject r) -> r.getLongValue("time")).reversed());
        long from = (long) index * size;
        for (long i = from; i < Math.min(from + size, records.size()); i++) {
            JSONObject json = records.get((int) i);
            BillRecord.Builder record = BillRecord.newBuilder()
                    .setAmount(json.getLongValue("amount"))
                    .setTime(json.getLongValue("time"));
            if (json.getString("orderId") != null) {
                record.setOrderId(json.getString("orderId"));
            }
            if (json.getString("title") != null) {
                record.setTitle(json.getString("title"));
            }
            reply.addRecord(record);
        }
        return BackendServer.reply(BILL_COMMAND, reply.setRetCode(0).build());
    }

    ChatMessage answerUpdate(AppUpdateRequest request) {
        AppUpdateReply.Builder reply = AppUpdateReply.newBuilder().setRetCode(0);
        synchronized (data) {
            JSONObject update = data.getJSONObject("update");
            String latest = update == null ? null : update.getString("latestVersion");
            boolean newer = latest != null && compareVersions(latest, request.getVersionName()) > 0;
            reply.setHasNewVersion(newer);
            if (newer) {
                reply.setVersionName(latest);
                if (update.getString("description") != null) {
                    reply.setDescription(update.getString("description"));
                }
                if (update.getString("downloadUrl") != null) {
                    reply.setDownloadUrl(update.getString("downloadUrl"));
                }
            }
        }
        return BackendServer.reply(UPDATE_COMMAND, reply.build());
    }

    static int compareVersions(String a, String b) {
        String[] x = a.trim().split("\\.");
        String[] y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? number(x[i]) : 0;
            int q = i < y.length ? number(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int number(String part) {
        String digits = part.replaceAll("[^0-9].*$", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
