package app.chat.attachment;

import com.alibaba.fastjson.JSONObject;

/**
 * A member's daily check-in ("punch") in the group: the card (title, content) plus JSON days, how
 * many days in a row the member has checked in.
 */
public final class PunchAttachment extends CardAttachment {

    public int days;

    public PunchAttachment() {
        super("punch");
    }

    public int getDays() {
        return days;
    }

    @Override
    public JSONObject buildJson() {
        JSONObject json = super.buildJson();
        json.put("days", days);
        return json;
    }

    @Override
    public void parseJson(JSONObject data) {
        super.parseJson(data);
        if (data != null) {
            days = data.getIntValue("days");
        }
    }
}
