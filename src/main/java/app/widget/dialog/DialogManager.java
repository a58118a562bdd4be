/*
 * Shows AlertDialogs built from a DialogConfig. The public entry points fill in a config, then hop
 * to the main thread. There the target activity is resolved (the given one, else the top of
 * ActivityStack) and showNow checks that it is alive. showNow then builds the dialog, shows it,
 * and only afterwards fits the button click handlers. The confirm, QQ and login helpers only
 * preset texts and listeners.
 */
package app.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Button;

import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import app.common.jump.ActivityStack;
import app.common.login.LoginManager;
import app.utils.ApplicationUtils;
import base.utils.ToastUtil;
import lib.utils.core.log.LogUtils;

/**
 * Shows the app's dialogs as android AlertDialogs on the given activity, or on the top activity
 * when none is given, always on the main thread. Buttons call the config's listener, which
 * decides when the dialog closes; without a listener a button just closes it. With no living
 * activity to show on, nothing is shown.
 */
public final class DialogManager {

    private static final String TAG = "DialogManager";

    /**
     * The type values for showQQDialog: only the group value picks the group text, and any other
     * value gets the chat text.
     */
    private static final int QQ_TYPE_CHAT = 1;

    private static final int QQ_TYPE_GROUP = 2;

    private DialogManager() {
    }

    public static void show(DialogConfig config) {
        show(null, config);
    }

    public static void show(Activity activity, DialogConfig config) {
        // The fallback activity is looked up inside the runnable, so it is the top activity when
        // the code runs on the main thread, not when show was called.
        runOnMain(() -> showNow(activity != null ? activity : topActivity(), config));
    }

    /**
     * Shows on the top activity; the listener decides when to dismiss, and a null listener lets
     * each button just close the dialog.
     */
    public static void showConfirm(String title, String content, String positiveText,
                                   String negativeText, DialogConfig.OnDialogClickListener listener) {
        DialogConfig config = new DialogConfig();
        config.setTitle(title);
        config.setContent(content);
        config.setPositiveText(positiveText);
        config.setNegativeText(negativeText);
        config.setListener(listener);
        show(config);
    }

    public static void showQQDialog(Activity activity, String qqNum, int type) {
        Context context = ApplicationUtils.getContext();
        DialogConfig config = new DialogConfig();
        config.setTitle(context.getString(R.string.tips));
        // The number is formatted into the chosen string resource, which is read through the
        // application context.
        config.setContent(context.getString(type == QQ_TYPE_GROUP
                ? R.string.dialog_qq_group_content : R.string.dialog_qq_chat_content, qqNum));
        config.setPositiveText(context.getString(R.string.dialog_copy));
        config.setNegativeText(context.getString(R.string.close));
        config.setListener(new DialogConfig.OnDialogClickListener() {
            @Override
            public void onPositiveClick(Dialog dialog, Context context) {
                // This context is the activity that showNow passes in. The dialog is dismissed
                // even when no clipboard service is returned, only without the copy and the toast.
                ClipboardManager clipboard =
                        (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard != null) {
                    clipboard.setPrimaryClip(ClipData.newPlainText("qq", qqNum));
                    ToastUtil.showRes(R.string.dialog_copied);
                }
                dialog.dismiss();
            }

            @Override
            public void onNegativeClick(Dialog dialog, Context context) {
                dialog.dismiss();
            }
        });
        show(activity, config);
    }

    public static void showLoginDialog(Activity activity) {
        Context context = ApplicationUtils.getContext();
        DialogConfig config = new DialogConfig();
        config.setTitle(context.getString(R.string.tips));
        config.setContent(context.getString(R.string.dialog_login_content));
        config.setPositiveText(context.getString(R.string.dialog_login_go));
        config.setNegativeText(context.getString(R.string.dialog_cancel));
        config.setListener(new DialogConfig.OnDialogClickListener() {
            @Override
            public void onPositiveClick(Dialog dialog, Context context) {
                // Dismisses before starting login, so the dialog is not left on screen behind the
                // login flow.
                dialog.dismiss();
                LoginManager.getInstance().login(context, null);
            }

            @Override
            public void onNegativeClick(Dialog dialog, Context context) {
                dialog.dismiss();
            }
        });
        show(activity, config);
    }

    private static Activity topActivity() {
        return ActivityStack.Companion.getInstance().getTopActivity();
    }

    private static void showNow(Activity activity, DialogConfig config) {
        // The dialog goes only onto an activity that is still alive; otherwise the request is
        // logged and dropped.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            LogUtils.warn(TAG, "no activity to show the dialog on");
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (!TextUtils.isEmpty(config.getTitle())) {
            builder.setTitle(config.getTitle());
        }
        builder.setMessage(config.getContent());
        boolean hasPositive = !TextUtils.isEmpty(config.getPositiveText());
        // hideNegative wins over a negative text; a null or empty text also leaves its button out.
        boolean hasNegative = !config.getHideNegative()
                && !TextUtils.isEmpty(config.getNegativeText());
        if (hasPositive) {
            // The buttons get null listeners here, and real ones are fitted after show(). A click
            // then does not close the dialog by itself, and the config's listener decides.
            builder.setPositiveButton(config.getPositiveText(), null);
        }
        if (hasNegative) {
            builder.setNegativeButton(config.getNegativeText(), null);
        }
        AlertDialog dialog = builder.create();
        // A touch outside closes the dialog only when both flags are true; with cancelable false
        // it stays open even if outsideCancelable is true.
        dialog.setCanceledOnTouchOutside(config.getCancelable() && config.getOutsideCancelable());
        dialog.setCancelable(config.getCancelable());
        dialog.show();

        // AlertDialog returns its buttons only after show(), which is why the handlers are fitted
        // here and not on the builder.
        DialogConfig.OnDialogClickListener listener = config.getListener();
        if (hasPositive) {
            Button positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            positive.setOnClickListener(v -> {
                if (listener != null) {
                    // The activity the dialog shows on is handed on as the context, so listeners
                    // can use it for clipboard access or to start screens.
                    listener.onPositiveClick(dialog, activity);
                } else {
                    dialog.dismiss();
                }
            });
        }
        if (hasNegative) {
            Button negative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            negative.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onNegativeClick(dialog, activity);
                } else {
                    dialog.dismiss();
                }
            });
        }
    }

    private static void runOnMain(Runnable runnable) {
        // On the main thread the dialog is built before show() returns; from any other thread it
        // is posted and shows later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
