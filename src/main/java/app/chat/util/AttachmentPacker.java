package app.chat.util;

import com.alibaba.fastjson.JSONObject;

/**
 * Packs an attachment for sending: its type tag and its own JSON data in one JSON object
 * {"type": tag, "data": data}.
 */
public final class AttachmentPacker {

    public static final AttachmentPacker INSTANCE = new AttachmentPacker();

    private AttachmentPacker() {
    }

    public String pack(String type, JSONObject data) {
        JSONObject packed = new JSONObject();
        packed.put("type", type);
        packed.put("data", data);
        return packed.toJSONString();
    }
}
