package app.widget.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * What a {@link DialogManager} dialog shows: title, content, the two button texts (a button
 * with no text is left out), whether back or a touch outside closes it, and the listener its
 * buttons call. Getters are named so that Kotlin callers see plain properties.
 */
public class DialogConfig {

    public interface OnDialogClickListener {
        void onPositiveClick(Dialog dialog, Context context);

        void onNegativeClick(Dialog dialog, Context context);
    }

    private String title;
    private String content;
    private String positiveText;
    private String negativeText;
    private boolean cancelable = true;
    private boolean outsideCancelable = true;
    private boolean hideNegative;
    private OnDialogClickListener listener;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPositiveText() {
        return positiveText;
    }

    public void setPositiveText(String positiveText) {
        this.positiveText = positiveText;
    }

    public String getNegativeText() {
        return negativeText;
    }

    public void setNegativeText(String negativeText) {
        this.negativeText = negativeText;
    }

    public boolean getCancelable() {
        return cancelable;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public boolean getOutsideCancelable() {
        return outsideCancelable;
    }

    public void setOutsideCancelable(boolean outsideCancelable) {
        this.outsideCancelable = outsideCancelable;
    }

    public boolean getHideNegative() {
        return hideNegative;
    }

    public void setHideNegative(boolean hideNegative) {
        this.hideNegative = hideNegative;
    }

    public OnDialogClickListener getListener() {
        return listener;
    }

    public void setListener(OnDialogClickListener listener) {
        this.listener = listener;
    }
}
