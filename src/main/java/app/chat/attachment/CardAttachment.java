package app.chat.attachment;

import com.alibaba.fastjson.JSONObject;

import app.chat.attachment.base.BaseAttachment;

/**
 * A message shown as a card: JSON title, content, icon (URL) and url (where a tap leads; "" for
 * nowhere). Subclasses add their own fields through buildJson/parseJson.
 */
public abstract class CardAttachment extends BaseAttachment {

    public String title = "";
    public String content = "";
    public String icon = "";
    public String url = "";

    protected CardAttachment(String type) {
        super(type);
    }

    public final String getTitle() {
        return title;
    }

    public final String getContent() {
        return content;
    }

    public final String getIcon() {
        return icon;
    }

    public final String getUrl() {
        return url;
    }

    @Override
    public JSONObject buildJson() {
        JSONObject json = new JSONObject();
        json.put("title", title);
        json.put("content", content);
        json.put("icon", icon);
        json.put("url", url);
        return json;
    }

    @Override
    public void parseJson(JSONObject data) {
        if (data == null) {
            return;
        }
        title = Fields.text(data, "title");
        content = Fields.text(data, "content");
        icon = Fields.text(data, "icon");
        url = Fields.text(data, "url");
    }
}
