/*
 * Robolectric tests that start the app, open SmallGameContainer through ViewJumpManager from the
 * main screen, and drive its WebView through load, failure, retry and finish, the JS bridge, the
 * voice toggle, back and close. create builds the activity only through onCreate, and open carries
 * it on to resume, so a test can inspect the state before the screen is up. setUp sets the system
 * properties and clears WebViewHolder; tearDown destroys any live controller and restores the
 * network and properties. Status codes are checked together with the status text shown beside
 * them.
 */
package com.ll.llgame.module.small_game.view.activity;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import com.ll.llgame.module.small_game.service.SmallGamePreLoadService;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.common.jump.InitManager;
import app.common.jump.ViewJumpManager;
import app.game.limit.WebViewHolder;
import app.web.bridge.JsBridge;
import backend.BackendServer;
import launch.StartApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The small-game container opened from the main screen as the app opens it: the game URL and
 * the load states, a JS command through the bound SmallGameService and its answer, the voice
 * toggle, back and close.
 */
@RunWith(RobolectricTestRunner.class)
public class SmallGameContainerTest {

    /**
     * One backend for all tests in the class.
     */
    private static BackendServer backend;

    /**
     * Set by create; tearDown destroys it whenever it is not null.
     */
    private ActivityController<SmallGameContainer> controller;

    /**
     * create(false) clears the active network on this manager, and tearDown puts it back.
     */
    private ConnectivityManager connectivity;

    /**
     * Active network at setup, restored in tearDown and before the offline test's retry.
     */
    private NetworkInfo network;

    @BeforeClass
    public static void startBackend() {
        backend = BackendServer.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void setUp() {
        // bindService reaches the manifest's service, as on a device
        System.setProperty("robolectric.bindRealServices", "true");
        // This account carries uin 10001, which the query answer checked later must contain.
        System.setProperty("signin.account", "10001:key-abc:Tester");
        // a view kept from an earlier test belongs to that test's application
        WebViewHolder.Companion.getInstance().setWebView(null);
        connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        network = connectivity.getActiveNetworkInfo();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // Restores the network so the next test starts online even after create(false).
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Both properties are cleared so they do not carry into later tests in the same JVM.
        System.clearProperty("robolectric.bindRealServices");
        System.clearProperty("signin.account");
    }

    /**
     * Main screen, then ViewJumpManager.openSmallGameContainer (signs in first); created only,
     * with or without network.
     */
    private SmallGameContainer create(boolean online) throws Exception {
        Activity main = StartApp.launch();
        // Waits up to 10 s for InitManager's base URL, which the started intent must carry as
        // GAME_URL.
        assertTrue(StartApp.idleUntil(() -> InitManager.INSTANCE.getBaseUrl() != null, 10000));
        if (!online) {
            // Dropping the active network before the container opens makes it start in the
            // no-network state.
            shadowOf(connectivity).setActiveNetworkInfo(null);
        }
        ViewJumpManager.INSTANCE.openSmallGameContainer(main);
        // ViewJumpManager starts the container from the main activity; the intent is taken from
        // the shadow and built by hand below.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SmallGameContainer.class.getName(), intent.getComponent().getClassName());
        assertEquals(InitManager.INSTANCE.getBaseUrl(), intent.getStringExtra("GAME_URL"));
        // Only create runs here; open or the test itself carries the controller on to resume.
        controller = Robolectric.buildActivity(SmallGameContainer.class, intent).create();
        // With a condition that never holds, the call idles the full 50 ms, letting work posted
        // during onCreate run.
        StartApp.idleUntil(() -> false, 50);
        return controller.get();
    }

    private SmallGameContainer open() throws Exception {
        SmallGameContainer container = create(true);
        // Moves the created container through start, resume and visible, then idles 50 ms for what
        // that posts.
        controller.start().resume().visible();
        StartApp.idleUntil(() -> false, 50);
        return container;
    }

    private static String lastUrl(WebView webView) {
        return shadowOf(webView).getLastLoadedUrl();
    }

    private static String statusText(SmallGameContainer container) {
        // The status container's first child is a group whose last child is the message TextView.
        ViewGroup status = (ViewGroup) container.binding.flStatusContainer.getChildAt(0);
        return ((TextView) status.getChildAt(status.getChildCount() - 1)).getText().toString();
    }

    @Test
    public void loadsTheGameUrlInThePreloadedViewAndShowsTheStates() throws Exception {
        // the entry page starts the preload service before the container opens
        Robolectric.buildService(SmallGamePreLoadService.class).create();
        // The service leaves a WebView in WebViewHolder for the container to take.
        WebView preloaded = WebViewHolder.Companion.getInstance().getWebView();
        assertNotNull(preloaded);

        SmallGameContainer container = create(true);
        // The container adopts the preloaded instance and places it as the first child of its
        // root.
        assertSame(preloaded, container.webView);
        assertSame(container.webView, container.binding.getRoot().getChildAt(0));
        // By the end of onCreate the game URL is loaded and the cache has been cleared.
        assertEquals("http://h5.playhub.example/game/index", lastUrl(container.webView));
        assertTrue(shadowOf(container.webView).wasClearCacheCalled());
        // the states show once the screen is up
        controller.start().resume().visible();
        StartApp.idleUntil(() -> false, 50);
        // Status 1 goes with the loading text.
        assertEquals(1, container.gameHelper.getStatus());
        assertEquals(View.VISIBLE, container.binding.flStatusContainer.getVisibility());
        assertEquals("加载中...", statusText(container));

        // the page fails: error state; a tap on it loads again
        shadowOf(container.webView).getWebViewClient().onReceivedError(container.webView,
                new MainFrameRequest(lastUrl(container.webView)), new WebResourceError() {
                    @Override
                    public int getErrorCode() {
                        // -2 is WebViewClient.ERROR_HOST_LOOKUP, matching the description below.
                        return -2;
                    }

                    @Override
                    public CharSequence getDescription() {
                        return "net::ERR_NAME_NOT_RESOLVED";
                    }
                });
        StartApp.idleUntil(() -> false, 50);
        // Status 4 goes with the retry text; tapping the status view goes back to status 1.
        assertEquals(4, container.gameHelper.getStatus());
        assertEquals("加载失败，点击重试", statusText(container));
        container.binding.flStatusContainer.getChildAt(0).performClick();
        StartApp.idleUntil(() -> false, 50);
        assertEquals(1, container.gameHelper.getStatus());

        // the page finishes: the game shows
        shadowOf(container.webView).getWebViewClient().onPageFinished(container.webView, lastUrl(container.webView));
        StartApp.idleUntil(() -> false, 50);
        assertEquals(6, container.gameHelper.getStatus());
        assertEquals(View.GONE, container.binding.flStatusContainer.getVisibility());
    }

    @Test
    public void withoutNetworkShowsNoNetAndRetriesWithoutPreload() throws Exception {
        SmallGameContainer container = create(false);
        // Offline, onCreate loads no URL.
        assertEquals(null, lastUrl(container.webView));
        controller.start().resume().visible();
        StartApp.idleUntil(() -> false, 50);
        // Status 3 goes with the no-network text.
        assertEquals(3, container.gameHelper.getStatus());
        assertEquals("网络不可用，点击重试", statusText(container));

        // The network comes back before the tap, so the retry loads the game URL.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        container.binding.flStatusContainer.getChildAt(0).performClick();
        StartApp.idleUntil(() -> false, 50);
        assertEquals(1, container.gameHelper.getStatus());
        assertEquals("http://h5.playhub.example/game/index", lastUrl(container.webView));

        // Opened again, still without a preload, the container takes the same view.
        WebView first = container.webView;
        // The first container is destroyed before the second opens; create then reassigns
        // controller, so tearDown destroys only the second.
        controller.pause().stop().destroy();
        assertSame(first, create(true).webView);
    }

    @Test
    public void jsCommandReachesItsHandlerAndTheAnswerComesBackToThePage() throws Exception {
        SmallGameContainer container = open();
        // the container bound SmallGameService by its action and registered its callback
        assertTrue(StartApp.idleUntil(() -> container.presenter.jsCall != null, 5000));
        // The bridge is registered on the WebView under the name SDK.
        JsBridge sdk = (JsBridge) shadowOf(container.webView).getJavascriptInterface("SDK");
        assertNotNull(sdk);

        // Arguments are the command, its JSON params and the callback name.
        sdk.call("copyToClipboard", "{\"text\":\"gift-code-42\"}", "onCopied");
        // The answer comes back as a javascript: URL calling the named callback with the result
        // JSON; the clipboard check shows the copy took place.
        assertTrue(StartApp.idleUntil(() -> "javascript:onCopied({\"code\":0})".equals(lastUrl(container.webView)), 5000));
        ClipboardManager clipboard = (ClipboardManager) container.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("gift-code-42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        sdk.call("query", "", "onQuery");
        // An empty params string still gets an answer, carrying the signed-in uin and isLogin.
        assertTrue(StartApp.idleUntil(() -> lastUrl(container.webView).startsWith("javascript:onQuery({"), 5000));
        assertTrue(lastUrl(container.webView), lastUrl(container.webView).contains("\"uin\":10001"));
        assertTrue(lastUrl(container.webView), lastUrl(container.webView).contains("\"isLogin\":true"));
    }

    @Test
    public void voiceToggleMutesThePageAndBackLeavesTheGame() throws Exception {
        SmallGameContainer container = open();
        // After resume the last script is a refresh_energy call, so later lastUrl checks see only
        // what the voice taps send.
        assertEquals("javascript:void((function(){refresh_energy()})())", lastUrl(container.webView));
        TextView voice = container.binding.ivSmallGameVoice;
        assertEquals("关闭声音", voice.getText().toString());

        // The more button shows the bottom dialog's background; a voice tap hides it again.
        container.binding.ivGameMore.performClick();
        assertEquals(View.VISIBLE, container.binding.viewMoreBottomDialogBackground.getVisibility());
        voice.performClick();
        StartApp.idleUntil(() -> false, 50);
        assertEquals(View.GONE, container.binding.viewMoreBottomDialogBackground.getVisibility());
        // Selected state, label and the setMute(true) script change together; the second tap turns
        // the label and script back.
        assertTrue(voice.isSelected());
        assertEquals("开启声音", voice.getText().toString());
        assertEquals("javascript:void((function(){setMute(true)})())", lastUrl(container.webView));
        voice.performClick();
        StartApp.idleUntil(() -> false, 50);
        assertEquals("关闭声音", voice.getText().toString());
        assertEquals("javascript:void((function(){setMute(false)})())", lastUrl(container.webView));

        // no app task to return to: back closes the game's task
        assertFalse(container.isFinishing());
        container.onBackPressed();
        assertTrue(container.isFinishing());
    }

    @Test
    public void closeLeavesTheGameAndThreeMinutesInTheBackgroundFinishIt() throws Exception {
        SmallGameContainer container = open();
        // The close button finishes the container at once.
        container.binding.ivGameClose.performClick();
        assertTrue(container.isFinishing());

        controller.pause().stop().destroy();
        // Cleared after destroy so that, if open fails before assigning a new controller, tearDown
        // does not destroy this one a second time.
        controller = null;
        SmallGameContainer second = open();
        // Only paused, so the container sits in the background while the main looper's clock is
        // advanced.
        controller.pause();
        // 179 s leaves it running; one more second, 180 s in all, finishes it.
        shadowOf(Looper.getMainLooper()).idleFor(179, TimeUnit.SECONDS);
        assertFalse(second.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertTrue(second.isFinishing());
    }

    /** The page's own (main frame) request, as WebView reports a failed load. */
    private static final class MainFrameRequest implements WebResourceRequest {
        /**
         * URL the failed request reports; getUrl parses it on each call.
         */
        private final String url;

        MainFrameRequest(String url) {
            this.url = url;
        }

        @Override
        public Uri getUrl() {
            return Uri.parse(url);
        }

        @Override
        public boolean isForMainFrame() {
            // Reported as the main frame, so the error stands for the page's own load, not a
            // subresource's.
            return true;
        }

        @Override
        public boolean isRedirect() {
            // No redirect, gesture or headers, with method GET, as for a plain first page load.
            return false;
        }

        @Override
        public boolean hasGesture() {
            return false;
        }

        @Override
        public String getMethod() {
            return "GET";
        }

        @Override
        public Map<String, String> getRequestHeaders() {
            return Collections.emptyMap();
        }
    }
}
