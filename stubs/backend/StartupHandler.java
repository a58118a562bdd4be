/*
 * answer locks the shared data and rebuilds the reply from "init" or "ads" on every request, so a
 * change made to that data shows up in the next answer. The object and array helpers turn a
 * missing section into an empty one, so data without "init" gives an init response with no fields
 * set instead of an error. Banners in the mine tab and ads are converted by the same bannerItem.
 * The reply repeats the request's type, even for a type it does not know.
 */
package backend;

import app.chat.packet.ChatMessage;
import app.proto.model.ActivityTab;
import app.proto.model.AdCollection;
import app.proto.model.BannerItemProto;
import app.proto.model.InitResponse;
import app.proto.model.LiuLiuV5DataProto;
import app.proto.model.MineTabBanner;
import app.proto.model.SearchKey;
import app.proto.model.SmallGameSwitch;
import app.proto.model.TabProto;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Command 1600 of the backend stand-in, the start-up requests: inner type 1 is answered with the
 * init data (the data file's "init"), type 13 with the ad collection ("ads"). The replies are
 * built field by field from the data as it is at the time of the request; fields the data leaves
 * out stay unset. Another type is answered with retCode -1.
 */
final class StartupHandler {

    static final int COMMAND = 1600;
    static final int TYPE_INIT = 1;
    static final int TYPE_AD_COLLECTION = 13;

    private final JSONObject data;

    StartupHandler(JSONObject data) {
        this.data = data;
    }

    ChatMessage answer(LiuLiuV5DataProto request) {
        LiuLiuV5DataProto.Builder reply = LiuLiuV5DataProto.newBuilder().setType(request.getType());
        synchronized (data) {
            switch (request.getType()) {
                case TYPE_INIT:
                    reply.setRetCode(0).setInitResponse(initResponse(object(data, "init")));
                    break;
                case TYPE_AD_COLLECTION:
                    reply.setRetCode(0).setAdCollection(adCollection(object(data, "ads")));
                    break;
                default:
                    reply.setRetCode(-1);
                    break;
            }
        }
        return BackendServer.reply(COMMAND, reply.build());
    }

    private static InitResponse initResponse(JSONObject init) {
        InitResponse.Builder builder = InitResponse.newBuilder();
        if (init.getString("serviceUrl") != null) {
            builder.setServiceUrl(init.getString("serviceUrl"));
        }
        JSONArray tabs = array(init, "tabs");
        for (int i = 0; i < tabs.size(); i++) {
            JSONObject tab = tabs.getJSONObject(i);
            TabProto.Builder item = TabProto.newBuilder();
            if (tab.containsKey("id")) {
                item.setId(tab.getIntValue("id"));
            }
            if (tab.getString("name") != null) {
                item.setName(tab.getString("name"));
            }
            if (tab.getString("icon") != null) {
                item.setIcon(tab.getString("icon"));
            }
            builder.addTab(item);
        }
        if (init.containsKey("sdkReady")) {
            builder.setSdkReady(init.getBooleanValue("sdkReady"));
        }
        JSONArray searchKeys = array(init, "searchKeys");
        for (int i = 0; i < searchKeys.size(); i++) {
            builder.addSearchKey(SearchKey.newBuilder().setKeyword(searchKeys.getString(i)));
        }
        if (init.getString("gameEntrance") != null) {
            builder.setGameEntrance(init.getString("gameEntrance"));
        }
        JSONObject smallGame = init.getJSONObject("smallGameSwitch");
        if (smallGame != null) {
            SmallGameSwitch.Builder item = SmallGameSwitch.newBuilder();
            if (smallGame.containsKey("processInitDone")) {
                item.setProcessInitDone(smallGame.getBooleanValue("processInitDone"));
            }
            if (smallGame.containsKey("channelReady")) {
                item.setChannelReady(smallGame.getBooleanValue("channelReady"));
            }
            if (smallGame.containsKey("sdkState")) {
                item.setSdkState(smallGame.getIntValue("sdkState"));
            }
            builder.setSmallGameSwitch(item);
        }
        JSONObject mineBanner = init.getJSONObject("mineTabBannerV1");
        if (mineBanner != null) {
            MineTabBanner.Builder item = MineTabBanner.newBuilder();
            JSONArray banner = array(mineBanner, "banner");
            for (int i = 0; i < banner.size(); i++) {
                item.addBanner(bannerItem(banner.getJSONObject(i)));
            }
            JSONArray subBanner = array(mineBanner, "subBanner");
            for (int i = 0; i < subBanner.size(); i++) {
                item.addSubBanner(bannerItem(subBanner.getJSONObject(i)));
            }
            builder.setMineTabBannerV1(item);
        }
        JSONObject activity = init.getJSONObject("activityTab");
        if (activity != null) {
            ActivityTab.Builder item = ActivityTab.newBuilder();
            if (activity.getString("title") != null) {
                item.setTitle(activity.getString("title"));
            }
            if (activity.getString("url") != null) {
                item.setUrl(activity.getString("url"));
            }
            builder.setActivityTab(item);
        }
        if (init.containsKey("wifiOnly")) {
            builder.setWifiOnly(init.getBooleanValue("wifiOnly"));
        }
        return builder.build();
    }

    private static AdCollection adCollection(JSONObject ads) {
        AdCollection.Builder builder = AdCollection.newBuilder();
        if (ads.containsKey("type")) {
            builder.setType(ads.getIntValue("type"));
        }
        JSONArray list = array(ads, "ad");
        for (int i = 0; i < list.size(); i++) {
            builder.addAd(bannerItem(list.getJSONObject(i)));
        }
        return builder.build();
    }

    private static BannerItemProto bannerItem(JSONObject json) {
        BannerItemProto.Builder item = BannerItemProto.newBuilder();
        if (json.containsKey("adId")) {
            item.setAdId(json.getIntValue("adId"));
        }
        if (json.getString("title") != null) {
            item.setTitle(json.getString("title"));
        }
        if (json.getString("imageUrl") != null) {
            item.setImageUrl(json.getString("imageUrl"));
        }
        if (json.getString("jumpUrl") != null) {
            item.setJumpUrl(json.getString("jumpUrl"));
        }
        return item.build();
    }

    private static JSONObject object(JSONObject parent, String key) {
        JSONObject child = parent.getJSONObject(key);
        return child == null ? new JSONObject() : child;
    }

    private static JSONArray array(JSONObject parent, String key) {
        JSONArray child = parent.getJSONArray(key);
        return child == null ? new JSONArray() : child;
    }
}
