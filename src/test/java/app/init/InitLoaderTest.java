/*
 * Checks how the app's start-up loading fills InitManager and TabRegistry from backend replies.
 * The first test waits for the two requests the app sends at start, command 1600 with types 1 and
 * 13, then reads the values their replies set. The other tests call InitLoader's callbacks
 * directly with built replies. They show that fields absent from a reply leave earlier values in
 * place, and that a non-zero return code or a refused body takes the failure path. InitManager and
 * TabRegistry are shared singletons, so each test first sets the values it later checks.
 */
package app.init;

import app.common.jump.InitManager;
import app.frame.net.NetManager;
import app.frame.net.Response;
import app.frame.net.ResponseCallback;
import app.proto.model.AdCollection;
import app.proto.model.BannerItemProto;
import app.proto.model.InitResponse;
import app.proto.model.LiuLiuV5DataProto;
import app.proto.model.TabProto;
import app.store.client.common.jump.TabRegistry;
import app.store.client.ui.home.tab.TabItem;
import backend.BackendServer;
import backend.SeenRequest;
import launch.StartApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class InitLoaderTest {

    /**
     * One backend for the class; its log includes the requests the app sent at start.
     */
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
    public void appStartFillsInitManagerFromTheBackend() {
        // The app's start (LLApplication) selected the URLs and sent both requests; their replies
        // are handled when the main looper runs.
        InitManager.INSTANCE.setBaseUrl(null);
        // With the base URL and ad list both nulled, the wait ends only after the init reply and
        // the ad reply have each been handled.
        InitManager.INSTANCE.setAdList(null);
        assertTrue(StartApp.idleUntil(() -> InitManager.INSTANCE.getBaseUrl() != null
                && InitManager.INSTANCE.getAdList() != null, 10000));

        List<Integer> types = new ArrayList<>();
        // Every logged request must be command 1600; sorting the types makes the check independent
        // of send order.
        for (SeenRequest request : backend.requests()) {
            assertEquals(1600, request.command);
            types.add(((LiuLiuV5DataProto) request.message).getType());
        }
        Collections.sort(types);
        assertEquals(List.of(1, 13), types);

        assertEquals("http://h5.playhub.example/game/index", InitManager.INSTANCE.getBaseUrl());
        // sdkState is a static field, unlike the values read through INSTANCE.
        assertEquals(1, InitManager.sdkState);
        assertEquals("http://h5.playhub.example/service/index", InitManager.instance.getWpaUrl());
        List<TabItem> tabs = TabRegistry.Companion.getInstance().getTabInfos();
        // The registry now holds the reply's four tabs; the last one has id 4.
        assertEquals(4, tabs.size());
        assertEquals("首页", tabs.get(0).getName());
        assertEquals(4, tabs.get(3).getId());
        assertEquals(1, InitManager.INSTANCE.getMineTabBanners().size());
        assertEquals(2, InitManager.INSTANCE.getMineTabSubBanners().size());
        assertEquals("每日签到", InitManager.INSTANCE.getMineTabSubBanners().get(0).getTitle());
        assertEquals("角色扮演", InitManager.INSTANCE.getDefaultSearchKey().getKeyword());
        assertEquals(2, InitManager.INSTANCE.getAdList().size());
        assertEquals(1, InitManager.INSTANCE.getAdType());
    }

    @Test
    public void absentFieldsKeepTheOldValues() {
        InitManager.INSTANCE.setBaseUrl("http://old/");
        InitManager.INSTANCE.setWpaUrl("http://old-service/");
        InitManager.sdkState = 2;
        InitManager.INSTANCE.setSdkReady(false);
        // The registry gets one known tab so that a later identity check can tell whether the list
        // was replaced.
        TabRegistry.Companion.getInstance().getTabInfos().clear();
        TabItem old = new TabItem();
        TabRegistry.Companion.getInstance().getTabInfos().add(old);

        // A reply that sets only sdkReady and an empty game entrance; every checked value except
        // sdkReady should stay as set above.
        InitResponse empty = InitResponse.newBuilder().setSdkReady(true).setGameEntrance("").build();
        // The callback is called directly with return code 0, so no network request is made.
        new InitLoader.InitDataCallback().onSuccess(new Response(0,
                LiuLiuV5DataProto.newBuilder().setRetCode(0).setInitResponse(empty).build()));

        assertEquals("http://old/", InitManager.INSTANCE.getBaseUrl());
        assertEquals("http://old-service/", InitManager.INSTANCE.getWpaUrl());
        assertEquals(2, InitManager.sdkState);
        // assertSame shows the same old TabItem object is still first, so a reply without tabs
        // leaves the list alone.
        assertSame(old, TabRegistry.Companion.getInstance().getTabInfos().get(0));
        assertTrue(InitManager.INSTANCE.getSdkReady());

        // A reply with one tab replaces the list entirely: the size stays 1 and the old item is
        // gone.
        InitResponse tabs = InitResponse.newBuilder()
                .addTab(TabProto.newBuilder().setId(7).setName("new")).build();
        new InitLoader.InitDataCallback().onSuccess(new Response(0,
                LiuLiuV5DataProto.newBuilder().setRetCode(0).setInitResponse(tabs).build()));
        assertEquals(1, TabRegistry.Companion.getInstance().getTabInfos().size());
        assertEquals("new", TabRegistry.Companion.getInstance().getTabInfos().get(0).getName());
    }

    @Test
    public void failedRepliesTakeTheFailurePath() {
        List<BannerItemProto> kept = new ArrayList<>();
        InitManager.INSTANCE.setAdList(kept);
        InitManager.INSTANCE.setAdType(5);
        AdCollection ads = AdCollection.newBuilder().setType(9)
                .addAd(BannerItemProto.newBuilder().setAdId(1)).build();
        // Return code 3 on a reply that does carry ads leaves the ad list and ad type as they
        // were, so the body is ignored when the code is non-zero.
        new InitLoader.AdCollectionCallback().onSuccess(new Response(0,
                LiuLiuV5DataProto.newBuilder().setRetCode(3).setAdCollection(ads).build()));
        assertSame(kept, InitManager.INSTANCE.getAdList());
        assertEquals(5, InitManager.INSTANCE.getAdType());

        // A body the backend cannot read is refused, and the reply reaches onError.
        List<Response> errors = new ArrayList<>();
        // sendRequest returns true for a request it sends; the reply arrives later, when the main
        // looper runs.
        assertTrue(NetManager.getInstance().sendRequest("http://page.api.playhub.example/ll_ad_collection",
                "not a message".getBytes(StandardCharsets.UTF_8), new ResponseCallback() {
                    @Override
                    public void onSuccess(Response response) {
                        throw new AssertionError("success for a refused request");
                    }

                    @Override
                    public void onError(Response response) {
                        errors.add(response);
                    }
                }));
        assertTrue(StartApp.idleUntil(() -> !errors.isEmpty(), 10000));
        // The refusal reaches onError with code 404 and no data.
        assertEquals(404, errors.get(0).getCode());
        assertNull(errors.get(0).getData());
        // No URL: nothing is sent.
        assertTrue(!NetManager.getInstance().sendRequest(null, new byte[0], null));
    }
}
