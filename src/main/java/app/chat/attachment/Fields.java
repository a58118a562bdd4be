package app.chat.attachment;

import com.alibaba.fastjson.JSONObject;

/**
 * Reads the attachments' JSON fields: a missing or null text is "".
 */
final class Fields {

    private Fields() {
    }

    static String text(JSONObject data, String key) {
        String value = data.getString(key);
        return value == null ? "" : value;
    }
}
