/*
 * A page built in code, with no layout file. onCreate gets the host proxy through ProxyManager,
 * stores the application context and builds the capsule buttons, title, account and state views
 * and a hidden menu, then reports START and calls login. login clears loggedIn and sends a JSON
 * launch request made from the proxy's ids, login signature and pay values. onLaunchReply reads
 * the reply's ret field; a missing or unparseable one gives -1, so a body of {"ret":1002} shows
 * 未登录 and calls needLogin with 2. Each capsule button falls back to toggleMenu or closeApp only
 * when the proxy's handler returns false.
 */
package com.tencent.qqmini.sdk.ui;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qqmini.sdk.launcher.AppLoaderFactory;
import com.tencent.qqmini.sdk.launcher.core.IMiniAppContext;
import com.tencent.qqmini.sdk.launcher.core.proxy.MiniAppProxy;
import com.tencent.qqmini.sdk.launcher.core.proxy.ProxyManager;
import com.tencent.qqmini.sdk.launcher.model.AppState;
import com.tencent.qqmini.sdk.launcher.model.MiniAppInfo;
import com.tencent.qqmini.sdk.launcher.ui.MoreItem;
import com.tencent.qqmini.sdk.launcher.ui.MoreItemList;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Part of a plain stand-in of the Tencent QQ mini-game SDK: the page a started mini app runs in
 * (no game engine; it shows the app's name, the signed-in account and its state). Everything goes
 * through the host's registered MiniAppProxy: it reports the page's states, sends the host's
 * login signature and pay tokens to the mini-game server through the proxy's sendData, which
 * answers with the app's name and icon and whether it takes the login (no valid login calls the
 * proxy's needLogin), shows the host's more-menu from the capsule's more
 * button and hands the picked item to the host's listener, and closes through onAppClose. When
 * the page goes, the host's ResultReceiver gets code 0 and the app id.
 */
public class MiniAppActivity extends Activity implements IMiniAppContext {

    public static final String EXTRA_APP_ID = "mini_app_id";
    public static final String EXTRA_SCENE = "mini_app_scene";
    public static final String EXTRA_RECEIVER = "mini_app_receiver";

    public static final int RET_NO_LOGIN = 1001;
    public static final int RET_LOGIN_EXPIRED = 1002;
    public static final int RET_BAD_PAY_TOKEN = 1004;

    private static final String TAG = "MiniAppActivity";

    private MiniAppProxy proxy;
    private MiniAppInfo info;
    private TextView titleView;
    private TextView accountView;
    private TextView stateView;
    private LinearLayout menuView;
    private boolean loggedIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLoaderFactory.g().setContext(this);
        proxy = ProxyManager.get(this, MiniAppProxy.class);
        String appId = getIntent().getStringExtra(EXTRA_APP_ID);
        info = new MiniAppInfo(appId == null ? "" : appId);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout capsule = new LinearLayout(this);
        Button more = new Button(this);
        more.setText("···");
        more.setOnClickListener(v -> {
            if (!proxy.onCapsuleButtonMoreClick(this)) {
                toggleMenu();
            }
        });
        Button close = new Button(this);
        close.setText("关闭");
        close.setOnClickListener(v -> {
            if (!proxy.onCapsuleButtonCloseClick(this)) {
                closeApp();
            }
        });
        capsule.addView(more);
        capsule.addView(close);
        titleView = new TextView(this);
        accountView = new TextView(this);
        stateView = new TextView(this);
        menuView = new LinearLayout(this);
        menuView.setOrientation(LinearLayout.VERTICAL);
        menuView.setVisibility(View.GONE);
        root.addView(capsule);
        root.addView(titleView);
        root.addView(accountView);
        root.addView(stateView);
        root.addView(menuView);
        setContentView(root);

        proxy.onAppStateChange(this, info, AppState.START);
        login();
    }

    @Override
    protected void onResume() {
        super.onResume();
        proxy.onAppStateChange(this, info, AppState.SHOW);
    }

    @Override
    protected void onPause() {
        super.onPause();
        proxy.onAppStateChange(this, info, AppState.HIDE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        proxy.onAppStateChange(this, info, AppState.DESTROY);
        ResultReceiver receiver = getIntent().getParcelableExtra(EXTRA_RECEIVER);
        if (isFinishing() && receiver != null) {
            Bundle result = new Bundle();
            result.putString(EXTRA_APP_ID, info.appId);
            receiver.send(0, result);
        }
    }

    @Override
    public MiniAppInfo getMiniAppInfo() {
        return info;
    }

    @Override
    public Activity getAttachedActivity() {
        return this;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void restart() {
        menuView.setVisibility(View.GONE);
        proxy.onAppStateChange(this, info, AppState.RESTART);
        login();
    }

    public void closeApp() {
        proxy.onAppStateChange(this, info, AppState.CLOSE);
        OnAppCloseAction action = proxy.onAppClose(info, this::finish);
        if (action != null) {
            action.onAppClose(this);
        }
    }

    private void login() {
        loggedIn = false;
        titleView.setText(info.name);
        accountView.setText("账号：" + nonNull(proxy.getAccount()));
        stateView.setText("登录中");
        JSONObject request = new JSONObject();
        try {
            byte[] sig = proxy.getLoginSig();
            request.put("cmd", "launch")
                    .put("appid", info.appId)
                    .put("host_appid", nonNull(proxy.getAppId()))
                    .put("platform", nonNull(proxy.getPlatformId()))
                    .put("login_type", proxy.getLoginType())
                    .put("login_sig", sig == null ? "" : new String(sig, StandardCharsets.UTF_8))
                    .put("pay_mode", proxy.getPayMode())
                    .put("pay_openid", nonNull(proxy.getPayOpenId()))
                    .put("pay_openkey", nonNull(proxy.getPayOpenKey()))
                    .put("pay_access_token", nonNull(proxy.getPayAccessToken()));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        proxy.log(MiniAppProxy.LOG_INFO, TAG, "launch " + info.appId, null);
        proxy.sendData(request.toString().getBytes(StandardCharsets.UTF_8), (retCode, data, errMsg) -> {
            if (isDestroyed()) {
                return true;
            }
            onLaunchReply(retCode, data, errMsg);
            return true;
        });
    }

    private void onLaunchReply(int retCode, byte[] data, String errMsg) {
        int ret = retCode;
        JSONObject reply = null;
        if (retCode == 0) {
            try {
                reply = new JSONObject(new String(data, StandardCharsets.UTF_8));
                ret = reply.optInt("ret", -1);
            } catch (JSONException e) {
                ret = -1;
                errMsg = String.valueOf(e);
            }
        }
        if (reply != null && reply.has("name")) {
            info.name = reply.optString("name", info.name);
            info.iconUrl = reply.optString("iconUrl", info.iconUrl);
            titleView.setText(info.name);
            proxy.notifyMiniAppInfo(1, info);
        }
        if (ret == 0) {
            loggedIn = true;
            stateView.setText("已登录");
        } else if (ret == RET_NO_LOGIN || ret == RET_LOGIN_EXPIRED) {
            stateView.setText("未登录");
            proxy.needLogin(this, info, ret == RET_NO_LOGIN ? 1 : 2, null);
        } else if (ret == RET_BAD_PAY_TOKEN) {
            stateView.setText("支付凭证无效");
        } else {
            stateView.setText("启动失败：" + ret);
            proxy.log(MiniAppProxy.LOG_ERROR, TAG, "launch failed " + ret + " " + errMsg, null);
        }
    }

    private void toggleMenu() {
        if (menuView.getVisibility() == View.VISIBLE) {
            menuView.setVisibility(View.GONE);
            return;
        }
        menuView.removeAllViews();
        for (MoreItem item : proxy.getMoreItems(new MoreItemList.Builder())) {
            TextView entry = new TextView(this);
            entry.setText(item.text);
            Drawable icon = item.drawable == 0 ? null : getDrawable(item.drawable);
            entry.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
            entry.setOnClickListener(v -> {
                menuView.setVisibility(View.GONE);
                proxy.getMoreItemSelectedListener().onMoreItemSelected(this, item.id);
            });
            menuView.addView(entry);
        }
        menuView.setVisibility(View.VISIBLE);
    }

    private static String nonNull(String text) {
        return TextUtils.isEmpty(text) ? "" : text;
    }
}
