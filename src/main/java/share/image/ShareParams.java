package share.image;

import core.chat.module.share.message.ShareMessage;
import core.sdk.share.model.ShareCallback;
import core.sdk.share.model.ShareInfo;

/**
 * A share with what it sends into a group chat: the outside channels use the ShareInfo part, the
 * chat channel its {@link ShareMessage} extra, and the share-to-group popup the
 * {@link ShareParam} and the chosen {@link GroupInfo}.
 */
public class ShareParams extends ShareInfo {

    private final ShareParam shareParam;

    private GroupInfo groupInfo;

    private ShareParams(ShareParam shareParam) {
        this.shareParam = shareParam;
    }

    public static ShareParams createCustom(String imageUrl, String title, String content, String url,
                                           ShareCallback callback, ShareParam shareParam) {
        ShareParams params = new ShareParams(shareParam);
        params.setImageUrl(imageUrl);
        params.setTitle(title);
        params.setSummary(content);
        params.setUrl(url);
        params.setShareCallback(callback);
        params.setExtra(new ShareMessage(params));
        return params;
    }

    public ShareParam getShareParam() {
        return shareParam;
    }

    public GroupInfo getGroupInfo() {
        return groupInfo;
    }

    public void setGroupInfo(GroupInfo groupInfo) {
        this.groupInfo = groupInfo;
    }
}
