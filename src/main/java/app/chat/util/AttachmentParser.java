/*
 * parse turns attachment text into objects by looking up its tag. The constructor fills a map from
 * tag to creator once. Each call to parse makes a fresh instance and hands it the "data" object.
 * The set of tags is fixed at construction, so another attachment class is parsed only after it is
 * added there.
 */
package app.chat.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import app.chat.attachment.AskAttachment;
import app.chat.attachment.LocalKouLingRecordAttachment;
import app.chat.attachment.OfficialRedPackageAttachment;
import app.chat.attachment.PictureAttachment;
import app.chat.attachment.PictureTextAttachment;
import app.chat.attachment.PunchAttachment;
import app.chat.attachment.RedPackageReservationAttachment;
import app.chat.attachment.RedPackageUserAttachment;
import app.chat.attachment.ReplyAttachment;
import app.chat.attachment.ShareAccountAttachment;
import app.chat.attachment.SharePostAttachment;
import app.chat.attachment.SmallGameImageAttachment;
import app.chat.attachment.base.BaseAttachment;

/**
 * The IM SDK's parser of the app's attachments (registered at app start): reads what
 * AttachmentPacker packed, {"type": tag, "data": {...}}, into a new attachment of the class with
 * that tag. An unknown tag or text that is not such JSON gives null (the message then shows as
 * unknown).
 */
public final class AttachmentParser implements MsgAttachmentParser {

    /**
     * Keys are each class's type field. Values make a new instance for every message, so parsed
     * attachments share no state.
     */
    private final Map<String, Supplier<BaseAttachment>> creators = new HashMap<>();

    public AttachmentParser() {
        add(PictureAttachment::new);
        add(PictureTextAttachment::new);
        add(OfficialRedPackageAttachment::new);
        add(RedPackageReservationAttachment::new);
        add(RedPackageUserAttachment::new);
        add(LocalKouLingRecordAttachment::new);
        add(ShareAccountAttachment::new);
        add(SharePostAttachment::new);
        add(AskAttachment::new);
        add(ReplyAttachment::new);
        add(PunchAttachment::new);
        add(SmallGameImageAttachment::new);
    }

    /**
     * One throwaway instance is made only to read its type. A later class with the same type
     * replaces the earlier creator.
     */
    private void add(Supplier<BaseAttachment> creator) {
        creators.put(creator.get().type, creator);
    }

    @Override
    public MsgAttachment parse(String attach) {
        JSONObject packed;
        try {
            // Malformed text throws JSONException, which is turned into a null result here instead
            // of propagating.
            packed = JSON.parseObject(attach);
        } catch (JSONException e) {
            return null;
        }
        // Example: '{"type":"punch","data":{"days":3}}' looks up "punch". A null parse result, a
        // missing type or an unregistered tag finds no creator.
        Supplier<BaseAttachment> creator = packed == null ? null : creators.get(packed.getString("type"));
        if (creator == null) {
            return null;
        }
        BaseAttachment attachment = creator.get();
        // getJSONObject gives null when "data" is absent, and that null is passed on to
        // loadFromJson.
        attachment.loadFromJson(packed.getJSONObject("data"));
        return attachment;
    }
}
