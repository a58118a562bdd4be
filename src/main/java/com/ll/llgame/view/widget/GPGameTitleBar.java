/*
 * Builds the bar in code from two children: a fixed-size back image at the start, and a title
 * centered in the whole bar rather than in the space after the button. Both start white;
 * setTitleBarBackgroundColor switches them to dark when the background is light.
 */
package com.ll.llgame.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.basic.util.DensityUtil;

/**
 * A page's title bar: a back button at the start and the title in the middle.
 */
public class GPGameTitleBar extends RelativeLayout {

    private final ImageView backButton;

    private final TextView titleView;

    public GPGameTitleBar(Context context) {
        this(context, null);
    }

    public GPGameTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A 48dp square touch area with 12dp padding on each side leaves 24dp for the icon.
        int size = DensityUtil.dip2px(context, 48f);
        int padding = DensityUtil.dip2px(context, 12f);

        backButton = new ImageView(context);
        backButton.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        backButton.setColorFilter(Color.WHITE);
        backButton.setPadding(padding, padding, padding, padding);
        LayoutParams backParams = new LayoutParams(size, size);
        backParams.addRule(ALIGN_PARENT_START);
        backParams.addRule(CENTER_VERTICAL);
        addView(backButton, backParams);

        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f);
        titleView.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleView, titleParams);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /**
     * This and setLeftImgOnClickListener both set the back button's listener, so whichever is
     * called last wins.
     */
    public void setOnBackClickListener(OnClickListener listener) {
        backButton.setOnClickListener(listener);
    }

    public TextView getMidTitle() {
        return titleView;
    }

    public void setLeftImgOnClickListener(OnClickListener listener) {
        backButton.setOnClickListener(listener);
    }

    public void setTitleBarBackgroundColor(int color) {
        setBackgroundColor(color);
        // Weighted brightness with weights 0.299, 0.587 and 0.114, kept in integers by scaling by
        // 1000, so anything above 186 counts as light. White gives 255000 > 186000 and gets dark
        // text; black gives 0 and stays white.
        boolean light = Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114
                > 186 * 1000;
        int foreground = light ? Color.parseColor("#333333") : Color.WHITE;
        titleView.setTextColor(foreground);
        backButton.setColorFilter(foreground);
    }
}
