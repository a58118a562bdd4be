package app.chat.attachment;

import com.alibaba.fastjson.JSONObject;

/**
 * A game account for sale shared into the group: the card (title, game name as content, game
 * icon) plus JSON id (the account's sale id) and price (as shown, e.g. "¥128").
 */
public final class ShareAccountAttachment extends CardAttachment {

    public long accountId;
    public String price = "";

    public ShareAccountAttachment() {
        super("share_account");
    }

    public long getAccountId() {
        return accountId;
    }

    public String getPrice() {
        return price;
    }

    @Override
    public JSONObject buildJson() {
        JSONObject json = super.buildJson();
        json.put("id", accountId);
        json.put("price", price);
        return json;
    }

    @Override
    public void parseJson(JSONObject data) {
        super.parseJson(data);
        if (data != null) {
            accountId = data.getLongValue("id");
            price = Fields.text(data, "price");
        }
    }
}
