/*
 * sendRequest checks the URL and the network on the caller's thread, then runs post on a pool of
 * daemon threads named "net". post writes the body, reads one ChatMessage reply and parses its
 * body with the parser registered for the reply's command. The resulting Response returns to the
 * main thread through a Handler. PARSERS is filled once in the static block and only read
 * afterwards.
 */
package app.frame.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.chat.packet.ChatMessage;
import app.proto.model.LiuLiuV5DataProto;
import app.util.net.NetworkUtil;
import app.utils.ApplicationUtils;

/**
 * Sends a request envelope ({@link ChatMessage}) to the backend by HTTP POST on a background
 * thread and hands the reply, its body parsed by the command's message type, to the callback on
 * the main thread: onSuccess for code 0 with a body, onError otherwise. Without a URL or a network
 * nothing is sent and sendRequest returns false.
 */
public final class NetManager {

    private static final NetManager INSTANCE = new NetManager();

    /**
     * Keyed by the reply envelope's command; a command missing here leaves the data null, which
     * sendRequest routes to onError even when the code is 0.
     */
    private static final Map<Integer, Parser<?>> PARSERS = new HashMap<>();

    static {
        PARSERS.put(1600, LiuLiuV5DataProto.parser());
        PARSERS.put(1810, app.proto.model.BillRecordReply.parser());
        PARSERS.put(1811, app.proto.model.AppUpdateReply.parser());
        PARSERS.put(1730, app.frame.GameProto.parser());
        PARSERS.put(1515, app.frame.ToufangRsp.parser());
        PARSERS.put(1801, app.chat.rule.proto.RuleQueryRsp.parser());
        PARSERS.put(1870, app.frame.RedPackageRsp.parser());
        PARSERS.put(1330, app.proto.model.MineInfoReply.parser());
        PARSERS.put(1331, app.proto.model.MineGameListReply.parser());
        PARSERS.put(1332, app.frame.HotSearchReply.parser());
        PARSERS.put(1830, app.frame.VoucherResponse.parser());
        PARSERS.put(1840, app.frame.ReservationReply.parser());
        PARSERS.put(1910, app.frame.FavoriteListRsp.parser());
        PARSERS.put(1911, app.frame.FavoriteCancelRsp.parser());
        PARSERS.put(1960, app.api.proto.MsgListRsp.parser());
        PARSERS.put(1961, app.api.proto.MsgReadRsp.parser());
        PARSERS.put(1962, app.frame.UserPostListRsp.parser());
        PARSERS.put(1925, app.frame.GamePostListRsp.parser());
        PARSERS.put(1950, app.frame.RecycleAccountListRsp.parser());
        PARSERS.put(1951, app.frame.RecycleDetailRsp.parser());
        PARSERS.put(1952, app.frame.RecycleRsp.parser());
        PARSERS.put(1953, app.frame.RecycleRecordListRsp.parser());
        PARSERS.put(1954, app.frame.RecycleRedeemRsp.parser());
    }

    /**
     * A cached pool starts a new thread when none is idle, so requests don't wait on each other;
     * daemon threads don't keep the process alive.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "net");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Bound to the main looper, so callbacks run on the main thread whichever thread called
     * sendRequest.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static NetManager getInstance() {
        return INSTANCE;
    }

    public boolean sendRequest(String url, byte[] body, ResponseCallback callback) {
        // When false is returned, nothing is queued and the callback is never called.
        if (TextUtils.isEmpty(url) || !NetworkUtil.isNetworkAvailable(ApplicationUtils.getContext())) {
            return false;
        }
        executor.execute(() -> {
            Response response = post(url, body);
            mainHandler.post(() -> {
                // Code 0 without parsed data, from an unknown command or an empty body, still goes
                // to onError.
                if (response.getCode() == 0 && response.getData() != null) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
            });
        });
        return true;
    }

    private static Response post(String url, byte[] body) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // 10000 ms each to connect and to read; a timeout surfaces as an IOException and so as
            // code -1.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestProperty("Content-Type", "application/x-protobuf");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            // A non-200 status is passed on as the response code with no data, which sendRequest
            // treats as an error.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return new Response(connection.getResponseCode(), null);
            }
            ChatMessage reply;
            try (InputStream in = connection.getInputStream()) {
                // The whole response body is read as a single ChatMessage envelope.
                reply = ChatMessage.parseFrom(in);
            }
            Parser<?> parser = PARSERS.get(reply.getCommand());
            // A malformed envelope or body throws InvalidProtocolBufferException, an IOException,
            // and ends as code -1.
            Object data = parser == null || !reply.hasBody() ? null : parser.parseFrom(reply.getBody());
            return new Response(reply.getCode(), data);
        } catch (IOException e) {
            // -1 stands for any I/O or parse failure on this path.
            return new Response(-1, null);
        } finally {
            // Runs on every path, including the early non-200 return.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
