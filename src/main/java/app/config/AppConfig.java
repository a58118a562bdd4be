/*
 * Holds process-wide static settings that other code reads directly: the product identifier, fixed
 * id arrays for tabs, types, menus and levels, the switchable channel appId, a WeChat app id, an
 * access token and a sync time, plus the factory method that supplies the BridgeFactory
 * implementation.
 */
package app.config;

import app.frame.model.ProductId;

import app.smallgame.ipc.service.api.BridgeFactory;
import app.smallgame.ipc.impl.net.bridge.ApiBridge;

public class AppConfig {

    public static final ProductId product = ProductId.PI_LiuLiu_APP;

    public static final int appIds[] = {
            209474,
    };

    public static int appId = 383091;//所切换的渠道

    public static long lastSyncTime = -1;

    /**
     * 微信开放平台 APP ID
     */
    public static String wxAppId = "YOUR_WECHAT_APP_ID";

    public static String apiBaseUrl;

    public static final int[] tabIndexes = {
            0, 1, 2, 3, 4
    };

    public static final int typeIds[] = {
            1, 2
    };

    public static final int[] menuIds = {
            11,
            7,
            9,
            10,
            6,
            13,
            14,
            15,
    };

    public static final int levelIds[] = {
            0, 1, 2, 3
    };

    public static String accessToken;

    /**
     * Builds a new ApiBridge on every call, so callers that need one shared bridge must keep the
     * returned instance themselves.
     */
    public static BridgeFactory createBridge() {
        return new ApiBridge();
    }
}
