/*
 * One BackendServer serves both tests: it is started before the first and stopped after the last,
 * and it records every request the app sends. StartApp.launch brings up the main screen, and
 * StartApp.idleUntil runs the app until a condition holds or the 10000 limit passes. adShown uses
 * this to wait for the ad picture, and requests filters the recorded requests by command number so
 * a test can inspect what the app actually sent.
 */
package app.floatingwidget;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;

import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import app.frame.ToufangRsp;
import backend.BackendServer;
import backend.SeenRequest;
import launch.StartApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen asks the backend stand-in for campaign 1's full-screen ad and shows its picture;
 * a tap on the picture opens the ad's web page and hides the ad. A campaign the stand-in has no ad
 * for ends in onFailed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FullScreenAdTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() {
        backend = BackendServer.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void mainScreenShowsTheAdAndItsClickOpensTheWebPage() throws Exception {
        Activity main = StartApp.launch();
        assertTrue("no ad picture", adShown(main));

        // The first recorded request with command 1515 is the main screen's ad request, and the
        // assertions pin the campaign id and op type it carries.
        ToufangRsp sent = (ToufangRsp) requests(1515).get(0).getMessage();
        assertEquals(1, sent.getToufangReq().getActivityId());
        assertEquals(3, sent.getOpType());

        ImageView image = main.findViewById(R.id.ad_image);
        // The picture's parent is the whole ad view whose visibility the click changes.
        View ad = (View) image.getParent();
        assertEquals(View.VISIBLE, ad.getVisibility());
        // The tap must both start the web page with the ad's URL and set the ad view to GONE.
        image.performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals("com.ll.llgame.view.activity.SimpleWebViewActivity", web.getComponent().getClassName());
        assertEquals("http://h5.playhub.example/toufang/1/index", web.getStringExtra("webview_url"));
        assertEquals(View.GONE, ad.getVisibility());
    }

    @Test
    public void campaignWithoutAnAdFails() throws Exception {
        // the main screen's own request is answered first: both answers would reach the latest callback
        assertTrue(adShown(StartApp.launch()));
        List<String> results = new ArrayList<>();
        FullScreenAd.ToufangCallback callback = new FullScreenAd.ToufangCallback() {
            @Override
            public void onSuccess(String adPicUrl, String adH5Url) {
                results.add("success");
            }

            @Override
            public void onFailed() {
                results.add("failed");
            }
        };
        FullScreenAd.Companion.getInstance().requestAd(99, callback);
        // The answer comes back asynchronously, so the app is idled until the callback has
        // recorded something.
        StartApp.idleUntil(() -> !results.isEmpty(), 10000);
        assertEquals(List.of("failed"), results);

        // Without a network the request is not sent and fails at once.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // No idling follows, so the second failure must already be recorded when requestAd
        // returns.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        FullScreenAd.Companion.getInstance().requestAd(1, callback);
        assertEquals(List.of("failed", "failed"), results);
    }

    private static boolean adShown(Activity main) {
        return StartApp.idleUntil(() -> {
            ImageView image = main.findViewById(R.id.ad_image);
            // The view is null until it exists, and its drawable stays null until the picture has
            // loaded.
            return image != null && image.getDrawable() != null;
        }, 10000);
    }

    private static List<SeenRequest> requests(int command) {
        List<SeenRequest> out = new ArrayList<>();
        // Keeps the order in which the server recorded the requests.
        for (SeenRequest request : backend.requests()) {
            if (request.getCommand() == command) {
                out.add(request);
            }
        }
        return out;
    }
}
