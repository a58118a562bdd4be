package com.ll.llgame.view.widget.guide.model;

import android.view.View;

/**
 * What a click on a guide's highlighted area does (after the guide closes).
 */
public class GuideConfig {

    private View.OnClickListener clickListener;

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
