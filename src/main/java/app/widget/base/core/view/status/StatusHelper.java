/*
 * Builds the status views that BaseStatusHelper places over a page. Each view is a centred
 * vertical stack on white with dark grey text, and only the loading view adds a spinner above its
 * text. The content status never reaches this method, because the base class hides the overlay and
 * returns before calling it.
 */
package app.widget.base.core.view.status;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

/**
 * The app's status views: a spinner with "loading" text, or the no-network or load-error text
 * that asks for a tap to retry, centred on a white page.
 */
public class StatusHelper extends BaseStatusHelper {

    @Override
    protected View createStatusView(ViewGroup parent, int status) {
        Context context = parent.getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.WHITE);
        // Only the loading status gets a ProgressBar; the no-network and error views show text
        // alone.
        if (status == STATUS_LOADING) {
            layout.addView(new ProgressBar(context));
        }
        TextView text = new TextView(context);
        text.setTextColor(Color.DKGRAY);
        text.setGravity(Gravity.CENTER);
        text.setText(textOf(status));
        layout.addView(text);
        return layout;
    }

    /**
     * Any status other than loading or no-network, including an unknown value, falls to the error
     * text.
     */
    private static int textOf(int status) {
        switch (status) {
            case STATUS_LOADING:
                return R.string.status_loading;
            case STATUS_NO_NET:
                return R.string.status_no_net;
            default:
                return R.string.status_error;
        }
    }
}
