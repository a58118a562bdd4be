/*
 * Shows a one-button notice whose layout is inflated in the constructor, so the title, message and
 * button text can be set before show(). Within the shown code, only the confirm click closes it.
 */
package app.game.main.module.smallgame.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

/**
 * Tells the player the small game's season has ended: a title, a message and one confirm button.
 * The confirm button runs its listener, then closes the dialog.
 */
public class SeasonEndDialog extends Dialog {

    private final TextView titleView;

    private final TextView messageView;

    private final TextView confirmView;

    private View.OnClickListener confirmListener;

    /**
     * setContentView runs here rather than in onCreate so findViewById already returns the views
     * that the setters write to. onCreate only runs on the first show.
     */
    public SeasonEndDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_season_end);
        titleView = findViewById(R.id.tv_season_end_title);
        messageView = findViewById(R.id.tv_season_end_message);
        confirmView = findViewById(R.id.tv_season_end_confirm);
        confirmView.setOnClickListener(view -> {
            // A missing listener is allowed, and the click still dismisses the dialog.
            if (confirmListener != null) {
                confirmListener.onClick(view);
            }
            dismiss();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard skips the background change when the dialog has no window.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Overridden so the text goes into the layout's title view instead of the dialog window's own
     * title.
     */
    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
    }

    public void setConfirmText(String text) {
        confirmView.setText(text);
    }

    public void setOnConfirmClickListener(View.OnClickListener listener) {
        confirmListener = listener;
    }
}
