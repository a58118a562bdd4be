package com.tencent.qqmini.sdk.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Toast;

import com.tencent.qqmini.sdk.launcher.core.IMiniAppContext;
import com.tencent.qqmini.sdk.launcher.core.proxy.MiniAppProxy;
import com.tencent.qqmini.sdk.launcher.core.proxy.ProxyManager;
import com.tencent.qqmini.sdk.launcher.model.MiniAppInfo;
import com.tencent.qqmini.sdk.launcher.ui.MoreItem;
import com.tencent.qqmini.sdk.launcher.ui.OnMoreItemSelectedListener;

/**
 * Part of a plain stand-in of the Tencent QQ mini-game SDK. The SDK's own handling of the
 * more-menu items, which a host's listener extends: share to WeChat friends (hands the app's name
 * to WeChat, or says WeChat is missing), add a shortcut (the host proxy's addShortcut), restart,
 * about (a dialog with the app's name and id) and complaint (the host's browser on the report page).
 */
public class DefaultMoreItemSelectedListener implements OnMoreItemSelectedListener {

    public static final String COMPLAINT_URL = "https://qqmini.sdk.example/mini/complaint?appid=";

    @Override
    public void onMoreItemSelected(IMiniAppContext context, int id) {
        if (context == null || context.getAttachedActivity() == null) {
            return;
        }
        Activity activity = context.getAttachedActivity();
        MiniAppInfo info = context.getMiniAppInfo();
        MiniAppProxy proxy = ProxyManager.get(activity, MiniAppProxy.class);
        switch (id) {
            case MoreItem.ID_SHARE_WX_FRIENDS: {
                Intent share = new Intent(Intent.ACTION_SEND)
                        .setPackage("com.tencent.mm")
                        .setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, info.name);
                if (share.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(share);
                } else {
                    Toast.makeText(activity, "未安装微信", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case MoreItem.ID_SHORTCUT:
                proxy.addShortcut(activity, info, null);
                break;
            case MoreItem.ID_RESTART:
                if (activity instanceof MiniAppActivity) {
                    ((MiniAppActivity) activity).restart();
                }
                break;
            case MoreItem.ID_ABOUT:
                new AlertDialog.Builder(activity)
                        .setTitle(info.name)
                        .setMessage("AppID：" + info.appId)
                        .setPositiveButton("确定", null)
                        .show();
                break;
            case MoreItem.ID_COMPLAINT:
                proxy.startBrowserActivity(activity,
                        new Intent().putExtra(MiniBrowserActivity.EXTRA_URL, COMPLAINT_URL + info.appId));
                break;
            default:
                break;
        }
    }
}
