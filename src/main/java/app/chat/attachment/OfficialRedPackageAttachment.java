package app.chat.attachment;

import com.alibaba.fastjson.JSONObject;

import app.chat.attachment.base.RedPackageAttachment;

/**
 * A red package the app's operators put into a group (packet type 2): JSON id, text (the
 * greeting), total_amount (cents) and expire_time (ms).
 */
public final class OfficialRedPackageAttachment extends RedPackageAttachment {

    public OfficialRedPackageAttachment() {
        super("red_package_msg_official", 2);
    }

    @Override
    public JSONObject buildJson() {
        JSONObject json = new JSONObject();
        json.put("id", getId());
        json.put("text", getText());
        json.put("total_amount", getTotalAmount());
        json.put("expire_time", getExpireTime());
        return json;
    }

    @Override
    public void parseJson(JSONObject data) {
        if (data == null) {
            return;
        }
        setId(data.getIntValue("id"));
        setText(Fields.text(data, "text"));
        setTotalAmount(data.getLongValue("total_amount"));
        setExpireTime(data.getLongValue("expire_time"));
    }
}
