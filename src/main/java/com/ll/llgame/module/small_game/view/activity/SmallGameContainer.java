/*
 * Hosts the small game in a full-screen WebView obtained from WebViewHolder and loads the URL
 * passed as the GAME_URL extra. onCreate runs in a fixed order: window flags, layout, intent
 * parsing, click handlers and status helper, WebView and WebPageController, then a bind to the
 * "com.ll.llgame.jsservice" service whose binder becomes the controller's JS call interface. Load
 * progress flows from the WebViewClient through reportState into the StatusHelper overlay, whose
 * retry clicks call loadGameUrl again. A bottom sheet offers refresh, mute and cancel, and mute
 * and energy refresh reach the page as JavaScript calls. The activity finishes its task after
 * three minutes in the background and kills its own process when destroyed.
 */
package com.ll.llgame.module.small_game.view.activity;

import android.animation.TimeInterpolator;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

import app.smallgame.ipc.SmallGameJsCall;
import app.game.limit.WebPageController;
import app.game.limit.WebViewHolder;
import app.util.net.NetworkUtil;
import app.widget.base.core.view.status.BaseStatusHelper;
import app.widget.base.core.view.status.StatusHelper;
import com.ll.llgame.databinding.ActivitySmallGameContainerBinding;
import com.ll.llgame.view.widget.ExWebView;
import com.xxlib.widget.ExBaseWebView;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

public final class SmallGameContainer extends AppCompatActivity {
    public ActivitySmallGameContainerBinding binding;
    /**
     * Created in bindViews, which must run before initWebView attaches it and before any posted
     * reportState runs.
     */
    public StatusHelper gameHelper;
    /**
     * Created in initWebView only if still null, and cleared by releasePresenter in onDestroy.
     */
    public WebPageController presenter;
    /**
     * Stays empty unless the GAME_URL extra holds a non-null value; initWebView finishes the
     * activity while it is empty.
     */
    public String gameUrl = "";
    public ExWebView webView;
    /**
     * One Runnable instance is reused, so onResume can cancel the delayed finish that onPause
     * posted.
     */
    public Runnable finishTask;

    public final ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The presenter is null when initWebView returned early for an empty game URL; in that
            // case the binder is dropped.
            if (presenter != null) {
                presenter.setJsCall(SmallGameJsCall.JsCallStub.asInterface(iBinder));
            }
        }
    };

    /**
     * Shared by the show and hide animations of the bottom sheet.
     */
    public final TimeInterpolator interpolator = new FastOutLinearInInterpolator();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupFullScreen();
        binding = ActivitySmallGameContainerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // parseIntent must precede initWebView, which reads gameUrl, and bindViews must precede it
        // too because initWebView attaches gameHelper.
        parseIntent();
        bindViews();
        initWebView();
        // Binding after initWebView means the presenter already exists when the connection
        // arrives, except in the empty-URL case.
        bindGameService();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume calls the page's refresh_energy() with no arguments.
        evaluateJs("refresh_energy", "");
        // Cancels a pending finish, so returning within three minutes keeps the task alive.
        if (finishTask != null) {
            binding.getRoot().removeCallbacks(finishTask);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (finishTask == null) {
            // finishAndRemoveTask also removes the task from the recent-apps list, not just this
            // activity.
            finishTask = this::finishAndRemoveTask;
        }
        // close the task if it stays in the background for three minutes
        binding.getRoot().postDelayed(finishTask, 180000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseWebView();
        releasePresenter();
        try {
            unbindService(serviceConnection);
        } catch (IllegalArgumentException notBound) {
            // the bind failed, so there is nothing to unbind
        }
        // Runs last, after the WebView, controller and service binding have been released, and
        // ends this whole process.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public void onBackPressed() {
        // Back does not finish this activity; it hands control to WebViewHolder's backToApp, just
        // like the close button.
        WebViewHolder.Companion.getInstance().backToApp();
    }

    public final void bindGameService() {
        Intent intent = new Intent();
        // An action plus setPackage limits the bind to a service declared in this app's own
        // package.
        intent.setAction("com.ll.llgame.jsservice");
        intent.setPackage(getPackageName());
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    public final void evaluateJs(String functionName, String params) {
        // Example: evaluateJs("setMute", "true") produces
        // javascript:void((function(){setMute(true)})()). params is inserted raw, so a string
        // argument must carry its own quotes, and an empty params gives a call with no arguments.
        String originJs = "javascript:void((function(){%s(%s)})())";
        String script = String.format(originJs, functionName, params);
        if (webView != null) {
            // The load is posted to the WebView's thread; the inner check skips it if
            // releaseWebView cleared the field in the meantime.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    if (webView != null) {
                        webView.loadUrl(script);
                    }
                }
            });
        }
    }

    public final void reportState(int state) {
        // Runs on the UI thread. The no-network, error and content states apply only while the
        // status is still loading. A late error or finish after content is shown, or after an
        // error, is ignored.
        binding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                switch (state) {
                    // LOADING is applied from any status, which is what lets loadGameUrl restart
                    // after an error or no-network state.
                    case BaseStatusHelper.STATUS_LOADING:
                        if (gameHelper != null) {
                            gameHelper.setStatus(BaseStatusHelper.STATUS_LOADING);
                        }
                        break;
                    case BaseStatusHelper.STATUS_NO_NET:
                        if (gameHelper != null && gameHelper.getStatus() == BaseStatusHelper.STATUS_LOADING) {
                            gameHelper.setStatus(BaseStatusHelper.STATUS_NO_NET);
                        }
                        break;
                    case BaseStatusHelper.STATUS_ERROR:
                        if (gameHelper != null && gameHelper.getStatus() == BaseStatusHelper.STATUS_LOADING) {
                            gameHelper.setStatus(BaseStatusHelper.STATUS_ERROR);
                        }
                        break;
                    case BaseStatusHelper.STATUS_CONTENT:
                        if (gameHelper != null && gameHelper.getStatus() == BaseStatusHelper.STATUS_LOADING) {
                            gameHelper.showContent();
                        }
                        break;
                }
            }
        });
    }

    public final void parseIntent() {
        // A missing extra leaves gameUrl at its initial empty value, and a null one is turned into
        // "".
        if (getIntent().hasExtra("GAME_URL")) {
            String gameUrl = getIntent().getStringExtra("GAME_URL");
            if (gameUrl == null) {
                gameUrl = "";
            }
            this.gameUrl = gameUrl;
        }
        if (getIntent().hasExtra("BACK_TASK_ID")) {
            // The back task id is stored on the shared WebViewHolder instance rather than in this
            // activity.
            WebViewHolder.Companion.getInstance().setBackTaskId(getIntent().getIntExtra("BACK_TASK_ID", 0));
        }
    }

    public final void initWebView() {
        // finish() does not stop onCreate, so bindGameService still runs afterwards while
        // presenter stays null.
        if (TextUtils.isEmpty(gameUrl)) {
            finish();
            return;
        }
        // A WebView already held is kept, so a repeated call neither adds a second view nor
        // reloads.
        if (webView != null) return;
        releaseWebView();
        webView = WebViewHolder.Companion.getInstance().getOrCreateWebView(this);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Added at index 0, so it is drawn before the root's other children, such as the status
        // container and the bottom sheet.
        binding.getRoot().addView(webView, 0, lp);
        gameHelper.attach(binding.flStatusContainer, binding.flStatusContainer);
        gameHelper.setOnStatusClickListener(new BaseStatusHelper.OnStatusClickListener() {
            @Override
            public final void onStatusClick(int status) {
                // Only the no-network and error statuses offer a retry.
                if (status == BaseStatusHelper.STATUS_NO_NET || status == BaseStatusHelper.STATUS_ERROR) {
                    loadGameUrl();
                }
            }
        });
        if (webView != null) {
            webView.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // If an error was reported first, this later finish is ignored by reportState
                    // because the status is no longer loading.
                    reportState(BaseStatusHelper.STATUS_CONTENT);
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError
                        error) {
                    super.onReceivedError(view, request, error);
                    // An error only takes effect while the overlay still shows loading; once
                    // content is shown it is ignored.
                    reportState(BaseStatusHelper.STATUS_ERROR);
                }
            });
        }
        if (webView != null) {
            webView.setWebChromeClient(new ExBaseWebView.ExWebChromeClient());
        }
        if (presenter == null) {
            presenter = new WebPageController();
            presenter.setActivity(this);
        }
        // The controller is attached to each WebView that initWebView obtains.
        presenter.attachWebView(webView);
        loadGameUrl();
    }

    public final void loadGameUrl() {
        // reportState posts in order, so the status is already loading when a following no-network
        // state is handled.
        reportState(BaseStatusHelper.STATUS_LOADING);
        // With no network the overlay switches to no-network and nothing is loaded; its retry
        // click calls this method again.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            reportState(BaseStatusHelper.STATUS_NO_NET);
        } else {
            if (webView != null) {
                // The cache is cleared on every load, including retries and the refresh button, so
                // the page is fetched again.
                webView.clearCache(true);
                webView.loadUrl(gameUrl);
            }
        }
    }

    public final void showBottomDialogView() {
        binding.viewMoreBottomDialogBackground.setVisibility(View.VISIBLE);
        // Cancelling first stops an animation still running from a quick earlier toggle, so the
        // two do not fight.
        binding.clBottomDialogRoot.animate().cancel();
        binding.clBottomDialogRoot.animate().translationY(0).setDuration(200L)
                .setInterpolator(interpolator)
                .start();
    }

    public final void hideBottomDialogView() {
        // The dim background disappears at once, while the sheet slides down by 800 pixels over
        // 200 ms.
        binding.viewMoreBottomDialogBackground.setVisibility(View.GONE);
        binding.clBottomDialogRoot.animate().cancel();
        binding.clBottomDialogRoot.animate().translationY(800).setDuration(200L)
                .setInterpolator(interpolator)
                .start();
    }

    public final void releaseWebView() {
        if (webView != null) {
            webView.stopLoading();
        }
        if (webView != null) {
            webView.removeAllViews();
        }
        if (webView != null) {
            binding.getRoot().removeView(webView);
        }
        // Clearing the field lets initWebView obtain a WebView again and makes pending evaluateJs
        // posts skip their load.
        webView = null;
    }

    public final void bindViews() {
        // gameHelper is created here, before initWebView attaches it to the status container.
        gameHelper = new StatusHelper();
        binding.ivGameMore.setOnClickListener(view -> showBottomDialogView());
        binding.ivGameClose.setOnClickListener(DismissClickListener.INSTANCE);
        binding.ivSmallGameRefresh.setOnClickListener(view -> {
            hideBottomDialogView();
            loadGameUrl();
        });
        binding.ivSmallGameVoice.setOnClickListener(view -> {
            hideBottomDialogView();
            TextView voice = binding.ivSmallGameVoice;
            // Selection tracks mute: selected sends setMute(true) and unselected sends
            // setMute(false), with the label string swapped to match.
            voice.setSelected(!voice.isSelected());
            if (voice.isSelected()) {
                voice.setText(getResources().getString(R.string.small_game_voice_open));
                evaluateJs("setMute", "true");
            } else {
                voice.setText(getResources().getString(R.string.small_game_voice_close));
                evaluateJs("setMute", "false");
            }
        });
        binding.viewMoreBottomDialogBackground.setOnClickListener(view -> hideBottomDialogView());
        binding.tvSmallGameBottomCancel.setOnClickListener(view -> hideBottomDialogView());
    }

    public final void setupFullScreen() {
        // Sticky immersive mode together with the layout flags lets content lay out under the
        // status and navigation bars.
        int uiFlags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        getWindow().getDecorView().setSystemUiVisibility(uiFlags);
        // The listener returns the insets untouched, replacing the decor view's own insets
        // handling.
        getWindow().getDecorView().setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
                return insets;
            }
        });
    }

    public final void releasePresenter() {
        if (presenter != null) {
            // The controller is detached before the field is cleared, so no reference to it is
            // left behind.
            presenter.detach();
        }
        presenter = null;
    }
}
