package app.chat.attachment;

import com.alibaba.fastjson.JSONObject;

import app.chat.attachment.base.BaseAttachment;

/**
 * This device's record, kept in its own history only, that the user opened a password ("kouling")
 * red package: JSON kouling (the password), nickname (whose package) and award (what it gave).
 */
public final class LocalKouLingRecordAttachment extends BaseAttachment {

    public String kouLing = "";
    public String nickName = "";
    public String award = "";

    public LocalKouLingRecordAttachment() {
        super("local_kouling_record");
    }

    public String getKouLing() {
        return kouLing;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAward() {
        return award;
    }

    @Override
    public JSONObject buildJson() {
        JSONObject json = new JSONObject();
        json.put("kouling", kouLing);
        json.put("nickname", nickName);
        json.put("award", award);
        return json;
    }

    @Override
    public void parseJson(JSONObject data) {
        if (data == null) {
            return;
        }
        kouLing = Fields.text(data, "kouling");
        nickName = Fields.text(data, "nickname");
        award = Fields.text(data, "award");
    }
}
