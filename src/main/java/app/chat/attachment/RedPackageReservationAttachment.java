package app.chat.attachment;

import com.alibaba.fastjson.JSONObject;

import app.chat.attachment.base.RedPackageAttachment;

/**
 * The notice of a red package that opens later (packet type 3): JSON id, text and start_time
 * (ms, when it can be opened).
 */
public final class RedPackageReservationAttachment extends RedPackageAttachment {

    public long startTime;

    public RedPackageReservationAttachment() {
        super("red_package_reservation", 3);
    }

    public long getStartTime() {
        return startTime;
    }

    @Override
    public JSONObject buildJson() {
        JSONObject json = new JSONObject();
        json.put("id", getId());
        json.put("text", getText());
        json.put("start_time", startTime);
        return json;
    }

    @Override
    public void parseJson(JSONObject data) {
        if (data == null) {
            return;
        }
        setId(data.getIntValue("id"));
        setText(Fields.text(data, "text"));
        startTime = data.getLongValue("start_time");
    }
}
