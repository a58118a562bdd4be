package lib.base.ui.qq;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.utils.ApplicationUtils;
import lib.utils.core.log.LogUtils;

/**
 * Opens the QQ app on a private chat with a QQ number or on a QQ group's card, through the URIs
 * the QQ app handles. With no activity the application context starts it in a new task.
 */
public final class QQHelper {

    private static final String TAG = "QQHelper";

    private QQHelper() {
    }

    public static void openChat(Activity activity, String qqNum) {
        open(activity, "mqqwpa://im/chat?chat_type=wpa&uin=" + Uri.encode(qqNum));
    }

    public static void openGroup(Activity activity, String groupNum) {
        open(activity, "mqqapi://card/show_pslcard?src_type=internal&version=1&card_type=group"
                + "&source=qrcode&uin=" + Uri.encode(groupNum));
    }

    private static void open(Activity activity, String uri) {
        Context context = activity != null ? activity : ApplicationUtils.getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.warn(TAG, "QQ cannot open " + uri);
        }
    }
}
