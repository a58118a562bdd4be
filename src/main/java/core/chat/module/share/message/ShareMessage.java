package core.chat.module.share.message;

import share.image.ShareParams;

/**
 * A share on its way into a group chat (the chat channel's extra of a ShareInfo).
 */
public class ShareMessage {

    private final ShareParams params;

    public ShareMessage(ShareParams params) {
        this.params = params;
    }

    public ShareParams getParams() {
        return params;
    }
}
