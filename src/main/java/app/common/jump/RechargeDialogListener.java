/*
 * Button handler for the dialog that showRechargeSuccess builds. Each button reports its own stat
 * event, dismisses the dialog, finishes the hosting DialogActivity when that is the context, and
 * returns to the main page with CLEAR_TOP. Only the positive button then opens the bill page,
 * which may ask for login first.
 */
package app.common.jump;

import android.app.Dialog;
import android.content.Context;

import com.ll.llgame.view.activity.DialogActivity;

import app.widget.dialog.DialogConfig;
import app.lib.stat.report.Analytics;

public final class RechargeDialogListener implements DialogConfig.OnDialogClickListener {
    @Override
    public void onPositiveClick(Dialog dialog, Context context) {
        Analytics.getInstance().newBuilder().report(2306);

        dialog.dismiss();
        if (context instanceof DialogActivity) {
            ((DialogActivity) context).finish();
        }
        // The main page is opened before the bill page, so the bill page lands on top of the
        // cleared main page.
        ViewJumpManager.openHomeClearTop(context);
        ViewJumpManager.openBill(context);
    }

    @Override
    public void onNegativeClick(Dialog dialog, Context context) {
        Analytics.getInstance().newBuilder().report(2305);

        dialog.dismiss();
        if (context instanceof DialogActivity) {
            ((DialogActivity) context).finish();
        }
        ViewJumpManager.openHomeClearTop(context);
    }
}
