package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.BiFunction;

/**
 * The QQ mini-game hosts of the backend stand-in, plain HTTP endpoints (not envelopes) answered from
 * its own data file, stubs/backend/qqmini.json, and what the requests change, kept in memory:
 * <ul>
 * <li>GET {@value #AUTH_URL}?code=&amp;appid= : exchanges a one-time WeChat auth code for tokens of
 * the stand-in WeChat user ("wechat"."openid"): {code 0, data {access_token, openid, refresh_token,
 * expires_in}}; a used or empty code gives code 40163/40029, another app id 40013;</li>
 * <li>GET {@value #REFRESH_URL}?appid=&amp;grant_type=refresh_token&amp;refresh_token= : WeChat's
 * token refresh: a new access token for a refresh token handed out before (or listed in
 * "wechat"."grants"), or {errcode 40030} for an unknown one; the new token replaces the user's
 * earlier one;</li>
 * <li>POST {@value #SSO_URL}, a JSON launch request of the mini-game SDK: the app's name and icon
 * ("miniApps", ret 2 for an unknown app) with ret 0 when the login signature carries a uin and a
 * login key and, in pay mode 2, the pay open key is the user's current access token; else ret
 * 1001 (no login) or 1004 (pay token not valid).</li>
 * </ul>
 */
final class QQMiniGameHandler {

    static final String DATA_FILE = "stubs/backend/qqmini.json";
    static final String AUTH_URL = "https://qqminigame.api.example/qqmini_game/api/get_weixin_access.php";
    static final String REFRESH_URL = "https://api.weixin.qq.com/sns/oauth2/refresh_token";
    static final String SSO_URL = "https://qqmini.sdk.example/mini/sso";

    private final JSONObject wechat;
    private final JSONObject miniApps;
    private final Set<String> usedCodes = new HashSet<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final Map<String, String> accessTokens = new HashMap<>();

    QQMiniGameHandler() {
        JSONObject data;
        try {
            data = JSON.parseObject(new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException("backend stand-in: cannot read " + DATA_FILE, e);
        }
        wechat = data.getJSONObject("wechat");
        miniApps = data.getJSONObject("miniApps");
        for (Object grant : wechat.getJSONArray("grants")) {
            JSONObject g = (JSONObject) grant;
            refreshTokens.put(g.getString("refreshToken"), g.getString("openid"));
        }
    }

    Map<String, BiFunction<String, byte[], String>> routes() {
        Map<String, BiFunction<String, byte[], String>> routes = new HashMap<>();
        routes.put(AUTH_URL, (url, body) -> exchangeCode(query(url)));
        routes.put(REFRESH_URL, (url, body) -> refresh(query(url)));
        routes.put(SSO_URL, (url, body) -> launch(new String(body, StandardCharsets.UTF_8)));
        return routes;
    }

    private synchronized String exchangeCode(Map<String, String> query) {
        JSONObject reply = new JSONObject();
        String code = query.getOrDefault("code", "");
        if (!wechat.getString("appId").equals(query.get("appid"))) {
            return reply.fluentPut("code", 40013).fluentPut("msg", "invalid appid").toJSONString();
        }
        if (code.isEmpty()) {
            return reply.fluentPut("code", 40029).fluentPut("msg", "invalid code").toJSONString();
        }
        if (!usedCodes.add(code)) {
            return reply.fluentPut("code", 40163).fluentPut("msg", "code been used").toJSONString();
        }
        String openid = wechat.getString("openid");
        String refreshToken = "wxrt-" + UUID.randomUUID();
        refreshTokens.put(refreshToken, openid);
        JSONObject data = new JSONObject()
                .fluentPut("access_token", newAccessToken(openid))
                .fluentPut("openid", openid)
                .fluentPut("refresh_token", refreshToken)
                .fluentPut("expires_in", wechat.getIntValue("expiresIn"));
        return reply.fluentPut("code", 0).fluentPut("data", data).toJSONString();
    }

    private synchronized String refresh(Map<String, String> query) {
        JSONObject reply = new JSONObject();
        if (!wechat.getString("appId").equals(query.get("appid"))) {
            return reply.fluentPut("errcode", 40013).fluentPut("errmsg", "invalid appid").toJSONString();
        }
        if (!"refresh_token".equals(query.get("grant_type"))) {
            return reply.fluentPut("errcode", 40002).fluentPut("errmsg", "invalid grant_type").toJSONString();
        }
        String refreshToken = query.getOrDefault("refresh_token", "");
        String openid = refreshTokens.get(refreshToken);
        if (openid == null) {
            return reply.fluentPut("errcode", 40030).fluentPut("errmsg", "invalid refresh_token").toJSONString();
        }
        return reply.fluentPut("access_token", newAccessToken(openid))
                .fluentPut("expires_in", wechat.getIntValue("expiresIn"))
                .fluentPut("refresh_token", refreshToken)
                .fluentPut("openid", openid)
                .fluentPut("scope", "snsapi_userinfo")
                .toJSONString();
    }

    private synchronized String launch(String body) {
        JSONObject reply = new JSONObject();
        JSONObject request;
        JSONObject sig;
        try {
            request = JSON.parseObject(body);
            String sigText = request == null ? null : request.getString("login_sig");
            sig = sigText == null || sigText.isEmpty() ? null : JSON.parseObject(sigText);
        } catch (JSONException e) {
            return reply.fluentPut("ret", 1).fluentPut("msg", "bad request").toJSONString();
        }
        if (request == null) {
            return reply.fluentPut("ret", 1).fluentPut("msg", "bad request").toJSONString();
        }
        JSONObject app = miniApps.getJSONObject(request.getString("appid"));
        if (app == null) {
            return reply.fluentPut("ret", 2).fluentPut("msg", "no such mini app").toJSONString();
        }
        reply.fluentPut("name", app.getString("name")).fluentPut("iconUrl", app.getString("iconUrl"));
        String loginKey = sig == null ? null : sig.getString("login_key");
        if (sig == null || sig.getLongValue("uin") <= 0 || loginKey == null || loginKey.isEmpty()
                || "not_login".equals(loginKey)) {
            return reply.fluentPut("ret", 1001).fluentPut("msg", "not logged in").toJSONString();
        }
        String openid = request.getString("pay_openid");
        if (request.getIntValue("pay_mode") == 2 && (openid == null
                || !request.getString("pay_openkey").equals(accessTokens.get(openid)))) {
            return reply.fluentPut("ret", 1004).fluentPut("msg", "pay token not valid").toJSONString();
        }
        return reply.fluentPut("ret", 0).fluentPut("openid", openid).toJSONString();
    }

    private String newAccessToken(String openid) {
        String token = "wxat-" + UUID.randomUUID();
        accessTokens.put(openid, token);
        return token;
    }

    private static Map<String, String> query(String url) {
        Map<String, String> params = new HashMap<>();
        int mark = url.indexOf('?');
        if (mark < 0) {
            return params;
        }
        for (String pair : url.substring(mark + 1).split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }
}
