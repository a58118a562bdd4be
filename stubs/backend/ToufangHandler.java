package backend;

import app.chat.packet.ChatMessage;
import app.frame.ToufangAdInfo;
import app.frame.ToufangRsp;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Command 1515 of the backend stand-in, the full-screen ad of a campaign (ads are a plain
 * stand-in): the request is a ToufangRsp carrying the ToufangReq's activityId; the reply echoes
 * the request with errCode 0 and the campaign's ad from the data file's "toufang" list (entries
 * {activityId, adPicUrl, adH5Url}), or errCode 1 and an errMsg when the list has no such campaign.
 */
final class ToufangHandler {

    static final int COMMAND = 1515;

    private final JSONObject data;

    ToufangHandler(JSONObject data) {
        this.data = data;
    }

    ChatMessage answer(ToufangRsp request) {
        long activityId = request.getToufangReq().getActivityId();
        ToufangRsp.Builder reply = ToufangRsp.newBuilder()
                .setToufangReq(request.getToufangReq())
                .setOpType(request.getOpType());
        JSONObject ad = find(activityId);
        if (ad == null) {
            reply.setErrCode(1).setErrMsg("no ad for activity " + activityId);
        } else {
            ToufangAdInfo.Builder info = ToufangAdInfo.newBuilder();
            if (ad.getString("adPicUrl") != null) {
                info.setAdPicUrl(ad.getString("adPicUrl"));
            }
            if (ad.getString("adH5Url") != null) {
                info.setAdH5Url(ad.getString("adH5Url"));
            }
            reply.setErrCode(0).setAdInfo(info);
        }
        return BackendServer.reply(COMMAND, reply.build());
    }

    private JSONObject find(long activityId) {
        synchronized (data) {
            JSONArray ads = data.getJSONArray("toufang");
            for (int i = 0; ads != null && i < ads.size(); i++) {
                JSONObject ad = ads.getJSONObject(i);
                if (ad.getLongValue("activityId") == activityId) {
                    return ad;
                }
            }
        }
        return null;
    }
}
