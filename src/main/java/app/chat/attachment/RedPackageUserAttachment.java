/*
 * Holds a personal red-package message and maps it to and from a flat JSON object. buildJson
 * writes the id from the base class together with description, icon, nickname, type and greetings,
 * and parseJson reads the same six keys back. parseJson changes only the fields whose keys are
 * present. The constructor passes the type tag and packet type 1 to the base class and starts
 * every string at empty and the type at 1, so a partly filled JSON leaves those defaults in place.
 */
package app.chat.attachment;

import com.alibaba.fastjson.JSONObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.chat.attachment.base.RedPackageAttachment;

/**
 * 个人红包结构
 */
public final class RedPackageUserAttachment extends RedPackageAttachment {
    public String description;
    public String userIcon;
    public String nickName;
    public int redPackageType;
    public String greetings;

    /**
     * Key names are kept per instance, and buildJson and parseJson use the same set, so a built
     * object parses back into the same field values.
     */
    public final String idKey;
    public final String descKey;
    public final String iconKey;
    public final String nicknameKey;
    public final String typeKey;
    public final String greetingsKey;

    public RedPackageUserAttachment() {
        // The tag goes to BaseAttachment.type, which toJson packs together with the JSON body; 1
        // becomes packetType.
        super("red_package_msg_user", 1);

        //json 字段
        idKey = "id";
        descKey = "desc";
        iconKey = "icon";
        nicknameKey = "nickname";
        typeKey = "type";
        greetingsKey = "greetings";

        //初始化
        description = "";
        userIcon = "";
        nickName = "";
        redPackageType = 1;
        greetings = "";
    }

    @NotNull
    public final String getDescription() {
        return description;
    }

    @NotNull
    public final String getGreetings() {
        return greetings;
    }

    public final int getRedPackageType() {
        return redPackageType;
    }

    @NotNull
    public final String getUserIcon() {
        return userIcon;
    }

    @NotNull
    public final String getNickName() {
        return nickName;
    }

    @Override
    @NotNull
    public JSONObject buildJson() {
        JSONObject json = new JSONObject();
        json.put(idKey, getId());
        json.put(descKey, description);
        json.put(iconKey, userIcon);
        json.put(nicknameKey, nickName);
        json.put(typeKey, redPackageType);
        json.put(greetingsKey, greetings);
        return json;
    }

    @Override
    public void parseJson(@Nullable JSONObject data) {
        if (data == null) {
            return;
        }

        //id
        if (data.get(idKey) != null) {
            // getInteger gives a boxed value that setId unboxes; a missing or null value keeps the id.
            setId(data.getInteger(idKey));
        }

        //描述
        if (data.containsKey(descKey)) {
            // The test is containsKey rather than a null check, so a present key always overwrites
            // the field with whatever getString returns for it.
            description = data.getString(descKey);
        }

        //图标
        if (data.containsKey(iconKey)) {
            userIcon = data.getString(iconKey);
        }

        //昵称
        if (data.containsKey(nicknameKey)) {
            nickName = data.getString(nicknameKey);
        }

        //红包类型
        if (data.get(typeKey) != null) {
            // Same unboxing rule: a missing or null value keeps the type.
            redPackageType = data.getInteger(typeKey);
        }

        //祝福语
        if (data.containsKey(greetingsKey)) {
            greetings = data.getString(greetingsKey);
        }
    }
}
