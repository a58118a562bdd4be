package com.tencent.qqmini.sdk.core.manager;

import com.tencent.qqmini.sdk.launcher.core.proxy.MiniAppProxy;
import com.tencent.qqmini.sdk.launcher.core.utils.AppBrandTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Part of a plain stand-in of the Tencent QQ mini-game SDK. Sends the SDK's request bytes to the
 * mini-game server ({@link #SERVER_URL}, answered here by the backend stand-in) as an HTTP POST
 * on a background thread, and hands the reply to the listener on the main thread: code 0 and the
 * body, or the HTTP status (-1 when the server could not be reached) and a message.
 */
public final class HttpServer {

    public static final String SERVER_URL = "https://qqmini.sdk.example/mini/sso";

    private static final int TIMEOUT_MILLIS = 10000;

    private HttpServer() {
    }

    public static void sendData(byte[] bytes, MiniAppProxy.SenderListener listener) {
        Thread sender = new Thread(() -> {
            int code;
            byte[] reply = null;
            String message = "";
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(SERVER_URL).openConnection();
                connection.setConnectTimeout(TIMEOUT_MILLIS);
                connection.setReadTimeout(TIMEOUT_MILLIS);
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(bytes == null ? new byte[0] : bytes);
                }
                int status = connection.getResponseCode();
                if (status == HttpURLConnection.HTTP_OK) {
                    try (InputStream in = connection.getInputStream()) {
                        ByteArrayOutputStream body = new ByteArrayOutputStream();
                        in.transferTo(body);
                        reply = body.toByteArray();
                    }
                    code = 0;
                } else {
                    code = status;
                    message = "HTTP " + status;
                }
            } catch (Exception e) {
                code = -1;
                message = String.valueOf(e);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            final int retCode = code;
            final byte[] data = reply;
            final String errMsg = message;
            if (listener != null) {
                AppBrandTask.runTaskOnUiThread(() -> listener.onReply(retCode, data, errMsg));
            }
        }, "qqmini-send");
        sender.setDaemon(true);
        sender.start();
    }
}
