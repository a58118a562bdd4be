package core.sdk.share;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import core.sdk.share.model.ShareCallback;
import core.sdk.share.model.ShareInfo;
import core.sdk.share.model.ShareResult;

/**
 * A plain stand-in of the social share SDK, which is not rebuilt: it hands nothing to another
 * app. share() reports the result the way the SDK does once the user comes back, on the main
 * thread, to the ShareInfo's callback: success on a known outside channel (1-4) when there is a
 * link or a picture to share, failure otherwise.
 */
public final class ShareManager {

    public static final int CHANNEL_WECHAT = 1;

    public static final int CHANNEL_MOMENTS = 2;

    public static final int CHANNEL_WEIBO = 3;

    public static final int CHANNEL_QQ = 4;

    public static final int CHANNEL_CHAT = 5;

    private static final ShareManager INSTANCE = new ShareManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ShareManager() {
    }

    public static ShareManager getInstance() {
        return INSTANCE;
    }

    public static String getChannelName(int channel) {
        switch (channel) {
            case CHANNEL_WECHAT:
                return "微信";
            case CHANNEL_MOMENTS:
                return "朋友圈";
            case CHANNEL_WEIBO:
                return "微博";
            case CHANNEL_QQ:
                return "QQ";
            case CHANNEL_CHAT:
                return "群聊";
            default:
                return "";
        }
    }

    public void share(ShareInfo shareInfo, int channel) {
        ShareResult result = new ShareResult();
        result.setId(shareInfo.getId());
        result.setChannel(channel);
        boolean outsideChannel = channel >= CHANNEL_WECHAT && channel <= CHANNEL_QQ;
        boolean hasContent = !TextUtils.isEmpty(shareInfo.getUrl()) || !TextUtils.isEmpty(shareInfo.getImageUrl());
        result.setStatus(outsideChannel && hasContent ? ShareResult.STATUS_SUCCESS : ShareResult.STATUS_FAILURE);
        mainHandler.post(() -> {
            ShareCallback callback = shareInfo.getShareCallback();
            if (callback != null) {
                callback.onResult(result);
            }
        });
    }
}
