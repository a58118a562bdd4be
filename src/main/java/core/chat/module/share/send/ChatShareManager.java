package core.chat.module.share.send;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.galrirex.module.contact.view.ContactActivity;
import com.galrirex.module.share.view.pop_up.SmallGameShareCenterBasePopUp;

import core.chat.module.share.message.ShareMessage;
import com.lxj.xpopup.XPopup;
import share.image.GroupInfo;
import share.image.ShareParam;

/**
 * Sends a share into a group chat: shareToChat opens the chat page in share mode, where the user
 * picks a group; shareToGroup then previews the share for that group, and its confirm opens the
 * group's chat with the message.
 */
public final class ChatShareManager {

    public static final String EXTRA_CHAT_SHARE = "CHAT_SHARE";

    public static final String EXTRA_CHAT_SHARE_TITLE = "CHAT_SHARE_TITLE";

    public static final Companion Companion = new Companion();

    private static final ChatShareManager INSTANCE = new ChatShareManager();

    private ShareMessage pendingMessage;

    private ChatShareManager() {
    }

    public static final class Companion {

        private Companion() {
        }

        public ChatShareManager getInstance() {
            return INSTANCE;
        }
    }

    public void shareToChat(Activity activity, ShareMessage message) {
        pendingMessage = message;
        Intent intent = new Intent();
        intent.putExtra(EXTRA_CHAT_SHARE, true);
        intent.putExtra(EXTRA_CHAT_SHARE_TITLE, message.getParams().getTitle());
        ContactActivity.Companion.start(activity, intent);
    }

    public boolean shareToGroup(Context context, GroupInfo group) {
        ShareMessage message = pendingMessage;
        if (message == null) {
            return false;
        }
        pendingMessage = null;
        message.getParams().setGroupInfo(group);
        ShareParam shareParam = message.getParams().getShareParam();
        if (shareParam == null || shareParam.getSmallGameImage() == null) {
            return false;
        }
        new XPopup.Builder(context).asCustom(new SmallGameShareCenterBasePopUp(context, message.getParams())).show();
        return true;
    }
}
