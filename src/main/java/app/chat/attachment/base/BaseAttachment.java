/*
 * Base for custom chat attachments: each subclass supplies buildJson and parseJson, and toJson
 * passes the built JSON together with the type tag to AttachmentPacker.
 */
package app.chat.attachment.base;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.chat.util.AttachmentPacker;

/**
 * 消息第三方消息基类
 */
public abstract class BaseAttachment implements MsgAttachment {
    //属性
    public final String type;

    /**
     * 从json对象解析
     * @param data json对象
     */
    public final void loadFromJson(@Nullable JSONObject data) {
        // Null input stops here, so parseJson only sees null when it is called directly.
        if (data != null) {
            parseJson(data);
        }
    }

    /**
     * 消息转Json字符串
     * @return json字符串
     */
    @Override
    public String toJson(boolean send) {
        JSONObject data = buildJson();

        return AttachmentPacker.INSTANCE.pack(type, data);
    }

    //--- 需要子类实现的 ---------------------------------------------------------------------------------------

    @NotNull
    public abstract JSONObject buildJson();

    public abstract void parseJson(@Nullable JSONObject data);

    public BaseAttachment(@NotNull String type) {
        this.type = type;
    }
}
