/*
 * Runs one update check per check() call. check() raises the loading indicator and sends an
 * AppUpdateRequest with the package name, version name and channel id. Every outcome, whether
 * reply, error or failed send, dismisses the indicator again. A good reply either goes to offer(),
 * which builds the dialog from the reply's version, description and download address, or ends in a
 * toast; errors end in the failure toast.
 */
package com.ll.llgame.module.settings.model;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import app.chat.packet.ChatMessage;
import app.config.AppConfig;
import app.config.UrlConfig;
import app.frame.net.NetManager;
import app.frame.net.Response;
import app.frame.net.ResponseCallback;
import app.init.BaseLoader;
import app.loading.LoadingManager;
import app.proto.model.AppUpdateReply;
import app.proto.model.AppUpdateRequest;
import app.utils.ApplicationUtils;
import app.widget.dialog.DialogConfig;
import app.widget.dialog.DialogManager;
import base.utils.ToastUtil;

/**
 * The settings page's update check: asks the backend (command {@link #COMMAND} to
 * UrlConfig.updateUrl) whether a version newer than the running one is out, with the loading
 * indicator up meanwhile. A newer version is offered in a dialog whose confirm button opens its
 * download address; otherwise a toast says the app is up to date, or that the check failed.
 */
public class UpdateChecker extends BaseLoader {

    public static final int COMMAND = 1811;

    public void check(Activity activity) {
        LoadingManager.getInstance().show(activity.getString(R.string.update_checking));
        // Identifies the running build by its package name, version name and AppConfig.appId.
        AppUpdateRequest request = AppUpdateRequest.newBuilder()
                .setPackageName(activity.getPackageName())
                .setVersionName(ApplicationUtils.getVersionName(activity))
                .setChannelId(AppConfig.appId)
                .build();
        ChatMessage message = buildRequest(COMMAND, request.toByteArray());
        boolean sent = NetManager.getInstance().sendRequest(UrlConfig.updateUrl, message.toByteArray(),
                new ResponseCallback() {
                    @Override
                    public void onSuccess(Response response) {
                        AppUpdateReply reply = (AppUpdateReply) response.getData();
                        // A nonzero code goes through onError, which dismisses the indicator and
                        // shows the failure toast.
                        if (reply.getRetCode() != 0) {
                            onError(response);
                            return;
                        }
                        // Dismissed before the lifecycle check, so the indicator goes away even if
                        // the activity closed in the meantime.
                        LoadingManager.getInstance().dismiss();
                        if (activity.isFinishing() || activity.isDestroyed()) {
                            return;
                        }
                        // Needs both a newer version and a non-empty address; a newer version with
                        // an empty address ends in the up-to-date toast.
                        if (reply.getHasNewVersion() && !TextUtils.isEmpty(reply.getDownloadUrl())) {
                            offer(activity, reply);
                        } else {
                            ToastUtil.showRes(R.string.update_latest);
                        }
                    }

                    @Override
                    public void onError(Response response) {
                        LoadingManager.getInstance().dismiss();
                        ToastUtil.showRes(R.string.update_failed);
                    }
                });
        // When the request cannot be sent, the indicator is dismissed and the failure toast shown
        // within this call.
        if (!sent) {
            LoadingManager.getInstance().dismiss();
            ToastUtil.showRes(R.string.update_failed);
        }
    }

    private static void offer(Activity activity, AppUpdateReply reply) {
        DialogConfig config = new DialogConfig();
        // The title is formatted with the reply's version name.
        config.setTitle(activity.getString(R.string.update_found_title, reply.getVersionName()));
        config.setContent(reply.getDescription());
        config.setPositiveText(activity.getString(R.string.update_now));
        config.setNegativeText(activity.getString(R.string.update_later));
        config.setListener(new DialogConfig.OnDialogClickListener() {
            @Override
            public void onPositiveClick(Dialog dialog, Context context) {
                dialog.dismiss();
                // The dialog is dismissed first, then the download address is handed to any app
                // that handles ACTION_VIEW for it.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(reply.getDownloadUrl()));
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToastUtil.showRes(R.string.update_failed);
                }
            }

            @Override
            public void onNegativeClick(Dialog dialog, Context context) {
                // Later only closes the dialog; the next check asks the backend again.
                dialog.dismiss();
            }
        });
        DialogManager.show(activity, config);
    }
}
