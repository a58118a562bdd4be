package backend;

import app.chat.packet.ChatMessage;
import app.proto.model.LiuLiuV5DataProto;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

import javax.imageio.ImageIO;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * Stand-in of the app's backend server, which cannot be had. It runs in-process on 127.0.0.1 and
 * is reached the way the host reaches any server: {@link #start()} sets the JVM's proxy settings
 * (http.proxyHost/https.proxyHost and ports) to it and makes HttpsURLConnection trust its
 * certificate (target/backend.p12, made by build/res.sh), so the app's own fixed http:// and
 * https:// URLs arrive here unchanged. It takes plain proxy requests with an absolute URI and
 * CONNECT tunnels (TLS ended here), one request per connection. A POST body is a ChatMessage
 * envelope; its command picks a handler from the table below, which answers from its data file
 * (stubs/backend/*.json), kept in memory so that handlers can change it. Every request is
 * recorded for tests ({@link #requests()}). A GET of a page listed in stubs/backend/pages.json (URL to
 * body) gets that body; a GET of a picture (a .png or .jpg path) gets a plain generated PNG of one
 * solid colour ({@link #PICTURE_COLOR}).
 */
public final class BackendServer {

    static final String DATA_FILE = "stubs/backend/backend.json";
    static final String KEY_STORE = "target/backend.p12";
    public static final int PICTURE_COLOR = 0x4F7CAC;
    private static final String KEY_ALIAS = "backend";
    private static final char[] KEY_PASSWORD = "backend".toCharArray();
    private static final String[] PROXY_SETTINGS = {
            "http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort", "http.nonProxyHosts"};
    private static final int MAX_LINE = 64 * 1024;

    @FunctionalInterface
    public interface Handler {
        ChatMessage handle(byte[] body) throws IOException;
    }

    private final JSONObject data;
    private final JSONObject pages = JSON.parseObject(Files.readString(Paths.get("stubs/backend/pages.json")));
    private final Map<Integer, Handler> handlers = new HashMap<>();
    private final Map<String, java.util.function.BiFunction<String, byte[], String>> routes = new HashMap<>();
    private final Map<Integer, Parser<? extends MessageLite>> requestTypes = new HashMap<>();
    private final List<SeenRequest> seen = new CopyOnWriteArrayList<>();
    private final ServerSocket server;
    private final SSLSocketFactory serverTls;
    private final SSLSocketFactory clientTls;
    private final Map<String, String> savedSettings = new HashMap<>();
    private SSLSocketFactory savedHttpsFactory;
    private volatile boolean running = true;

    private BackendServer(JSONObject data, KeyStore keys) throws IOException, GeneralSecurityException {
        this.data = data;

        StartupHandler startup = new StartupHandler(data);
        on(StartupHandler.COMMAND, LiuLiuV5DataProto.parser(), startup::answer);
        on(SettingsBillHandler.BILL_COMMAND, app.proto.model.BillRecordRequest.parser(), new SettingsBillHandler()::answerBill);
        on(SettingsBillHandler.UPDATE_COMMAND, app.proto.model.AppUpdateRequest.parser(), new SettingsBillHandler()::answerUpdate);
        on(SmallGameHandler.COMMAND, app.frame.GameReq.parser(), new SmallGameHandler(data)::answer);
        on(ToufangHandler.COMMAND, app.frame.ToufangRsp.parser(), new ToufangHandler(data)::answer);
        on(RuleQueryHandler.COMMAND, app.chat.rule.proto.RuleQueryReq.parser(), new RuleQueryHandler()::answer);
        on(ChatGroupHandler.COMMAND, app.frame.RedPackageReq.parser(), new ChatGroupHandler(data)::answer);
        on(VoucherHandler.COMMAND, app.frame.VoucherReq.parser(), new VoucherHandler(data)::answer);
        on(ReservationHandler.COMMAND, app.frame.ReservationReq.parser(), new ReservationHandler(data)::answer);
        routes.putAll(new QQMiniGameHandler().routes());
        FavoriteHandler favorites = new FavoriteHandler();
        on(FavoriteHandler.LIST_COMMAND, app.frame.FavoriteListReq.parser(), favorites::answerList);
        on(FavoriteHandler.CANCEL_COMMAND, app.frame.FavoriteCancelReq.parser(), favorites::answerCancel);
        new MessageHandler().register(this::on);
        on(GamePostHandler.COMMAND, app.frame.GamePostListReq.parser(), new GamePostHandler()::answer);
        MineHandler mine = new MineHandler();
        on(MineHandler.INFO_COMMAND, app.proto.model.MineInfoRequest.parser(), mine::answerInfo);
        on(MineHandler.GAMES_COMMAND, app.proto.model.MineGameListRequest.parser(), mine::answerGames);
        on(MineHandler.HOT_COMMAND, app.frame.HotSearchRequest.parser(), mine::answerHot);
        new RecycleHandler().register(this::on);

        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, KEY_PASSWORD);
        SSLContext serverContext = tlsContext();
        serverContext.init(kmf.getKeyManagers(), null, null);
        serverTls = serverContext.getSocketFactory();

        KeyStore trusted = KeyStore.getInstance("PKCS12");
        trusted.load(null, null);
        trusted.setCertificateEntry(KEY_ALIAS, keys.getCertificate(KEY_ALIAS));
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trusted);
        SSLContext clientContext = tlsContext();
        clientContext.init(null, tmf.getTrustManagers(), null);
        clientTls = clientContext.getSocketFactory();

        server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
    }

    public static BackendServer start() {
        try {
            JSONObject data = JSON.parseObject(
                    new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8));
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(Paths.get(KEY_STORE))) {
                keys.load(in, KEY_PASSWORD);
            }
            BackendServer backend = new BackendServer(data, keys);
            backend.install();
            Thread accept = new Thread(backend::acceptLoop, "backend-accept");
            accept.setDaemon(true);
            accept.start();
            return backend;
        } catch (NoSuchFileException e) {
            throw new IllegalStateException("backend stand-in: missing " + e.getFile()
                    + " (run from the project root; build/res.sh makes " + KEY_STORE + ")", e);
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException("backend stand-in could not start", e);
        }
    }

    public int port() {
        return server.getLocalPort();
    }

    public JSONObject data() {
        return data;
    }

    public List<SeenRequest> requests() {
        return Collections.unmodifiableList(new ArrayList<>(seen));
    }

    public synchronized void stop() {
        if (!running) {
            return;
        }
        running = false;
        try {
            server.close();
        } catch (IOException ignored) {
        }
        for (Map.Entry<String, String> setting : savedSettings.entrySet()) {
            if (setting.getValue() == null) {
                System.clearProperty(setting.getKey());
            } else {
                System.setProperty(setting.getKey(), setting.getValue());
            }
        }
        HttpsURLConnection.setDefaultSSLSocketFactory(savedHttpsFactory);
    }

    private <T extends MessageLite> void on(int command, Parser<T> type, Function<T, ChatMessage> answer) {
        requestTypes.put(command, type);
        handlers.put(command, body -> answer.apply(type.parseFrom(body)));
    }

    static ChatMessage reply(int command, MessageLite inner) {
        return ChatMessage.newBuilder().setCommand(command).setCode(0).setBody(inner.toByteString()).build();
    }

    static ChatMessage failure(int command, int code) {
        return ChatMessage.newBuilder().setCommand(command).setCode(code).build();
    }

    private static SSLContext tlsContext() throws GeneralSecurityException {
        try {
            return SSLContext.getInstance("TLS", "SunJSSE");
        } catch (GeneralSecurityException e) {
            return SSLContext.getInstance("TLS");
        }
    }

    private void install() {
        for (String key : PROXY_SETTINGS) {
            savedSettings.put(key, System.getProperty(key));
        }
        String port = String.valueOf(port());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", port);
        System.setProperty("http.nonProxyHosts", "");
        savedHttpsFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(clientTls);
    }

    private void acceptLoop() {
        while (running && !server.isClosed()) {
            try {
                Socket socket = server.accept();
                Thread connection = new Thread(() -> serve(socket), "backend-connection");
                connection.setDaemon(true);
                connection.start();
            } catch (IOException e) {
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            s.setSoTimeout(30_000);
            InputStream in = s.getInputStream();
            String line = readLine(in);
            if (line == null) {
                return;
            }
            Map<String, String> headers = readHeaders(in);
            String[] parts = line.split(" ");
            if (parts.length == 3 && "CONNECT".equalsIgnoreCase(parts[0])) {
                tunnel(s, parts[1]);
            } else {
                exchange(line, headers, in, s.getOutputStream(),
                        "http://" + headers.getOrDefault("host", "127.0.0.1"));
            }
        } catch (IOException e) {
        }
    }

    private void tunnel(Socket socket, String authority) throws IOException {
        int colon = authority.lastIndexOf(':');
        String host = colon < 0 ? authority : authority.substring(0, colon);
        int port = colon < 0 ? 443 : Integer.parseInt(authority.substring(colon + 1));
        OutputStream raw = socket.getOutputStream();
        raw.write("HTTP/1.1 200 Connection Established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
        raw.flush();

        try (SSLSocket tls = (SSLSocket) serverTls.createSocket(socket, host, port, true)) {
            tls.setUseClientMode(false);
            tls.startHandshake();
            InputStream in = tls.getInputStream();
            String line = readLine(in);
            if (line == null) {
                return;
            }
            exchange(line, readHeaders(in), in, tls.getOutputStream(),
                    "https://" + (port == 443 ? host : authority));
        }
    }

    private void exchange(String requestLine, Map<String, String> headers, InputStream in, OutputStream out,
                          String origin) throws IOException {
        String[] parts = requestLine.split(" ");
        if (parts.length != 3) {
            respond(out, 400, "Bad Request", "text/plain; charset=utf-8", new byte[0]);
            return;
        }
        String method = parts[0].toUpperCase(Locale.ROOT);
        String url = parts[1].startsWith("/") ? origin + parts[1] : parts[1];
        byte[] body = readBody(in, headers);
        java.util.function.BiFunction<String, byte[], String> route = routes.get(url.split("\\?", 2)[0]);
        if (route != null) {
            seen.add(new SeenRequest(method, url, 0, null));
            respond(out, 200, "OK", "application/json; charset=utf-8", route.apply(url, body).getBytes(StandardCharsets.UTF_8));
            return;
        }

        ChatMessage request = "POST".equals(method) ? envelope(body) : null;
        if (request == null) {
            seen.add(new SeenRequest(method, url, 0, null));
            if ("GET".equals(method) && pages.containsKey(url)) {
                respond(out, 200, "OK", "text/html; charset=utf-8", pages.getString(url).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if ("GET".equals(method) && url.split("\\?", 2)[0].matches(".*\\.(png|jpg)")) {
                BufferedImage picture = new BufferedImage(240, 160, BufferedImage.TYPE_INT_RGB);
                Arrays.fill(((DataBufferInt) picture.getRaster().getDataBuffer()).getData(), PICTURE_COLOR);
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(picture, "png", png);
                respond(out, 200, "OK", "image/png", png.toByteArray());
                return;
            }
            respond(out, 404, "Not Found", "text/plain; charset=utf-8",
                    ("nothing at " + url + "\n").getBytes(StandardCharsets.UTF_8));
            return;
        }

        int command = request.getCommand();
        byte[] inner = request.getBody().toByteArray();
        Parser<? extends MessageLite> type = requestTypes.get(command);
        MessageLite message = null;
        if (type != null) {
            try {
                message = type.parseFrom(inner);
            } catch (InvalidProtocolBufferException e) {
            }
        }
        seen.add(new SeenRequest(method, url, command, message));

        Handler handler = handlers.get(command);
        ChatMessage reply;
        try {
            reply = handler == null ? failure(command, -1) : handler.handle(inner);
        } catch (InvalidProtocolBufferException e) {
            respond(out, 400, "Bad Request", "text/plain; charset=utf-8",
                    ("bad body for command " + command + ": " + e.getMessage() + "\n").getBytes(StandardCharsets.UTF_8));
            return;
        } catch (IOException | RuntimeException e) {
            respond(out, 500, "Internal Server Error", "text/plain; charset=utf-8",
                    (e + "\n").getBytes(StandardCharsets.UTF_8));
            return;
        }
        respond(out, 200, "OK", "application/octet-stream", reply.toByteArray());
    }

    private static ChatMessage envelope(byte[] body) {
        if (body.length == 0) {
            return null;
        }
        try {
            ChatMessage message = ChatMessage.parseFrom(body);
            return message.hasCommand() ? message : null;
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    private static void respond(OutputStream out, int status, String reason, String contentType, byte[] body)
            throws IOException {
        String head = "HTTP/1.1 " + status + " " + reason + "\r\n"
                + "Content-Type: " + contentType + "\r\n"
                + "Content-Length: " + body.length + "\r\n"
                + "Connection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.flush();
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1) {
            if (b == '\n') {
                break;
            }
            if (line.size() >= MAX_LINE) {
                throw new IOException("header line too long");
            }
            line.write(b);
        }
        if (b == -1 && line.size() == 0) {
            return null;
        }
        String text = line.toString(StandardCharsets.ISO_8859_1);
        return text.endsWith("\r") ? text.substring(0, text.length() - 1) : text;
    }

    private static Map<String, String> readHeaders(InputStream in) throws IOException {
        Map<String, String> headers = new HashMap<>();
        String line;
        while ((line = readLine(in)) != null && !line.isEmpty()) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
            }
        }
        return headers;
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            while (true) {
                String size = readLine(in);
                if (size == null) {
                    throw new EOFException("chunked body cut short");
                }
                int semicolon = size.indexOf(';');
                int length = Integer.parseInt((semicolon < 0 ? size : size.substring(0, semicolon)).trim(), 16);
                if (length == 0) {
                    readHeaders(in);
                    return body.toByteArray();
                }
                body.write(readExactly(in, length));
                readLine(in);
            }
        }
        String length = headers.get("content-length");
        return length == null ? new byte[0] : readExactly(in, Integer.parseInt(length.trim()));
    }

    private static byte[] readExactly(InputStream in, int length) throws IOException {
        byte[] bytes = in.readNBytes(length);
        if (bytes.length != length) {
            throw new EOFException("body cut short: " + bytes.length + " of " + length + " bytes");
        }
        return bytes;
    }
}
