package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import f.r.b.d.c;

/**
 * Replacement of XPopup's centre popup (the library is not served by any registry), written from
 * its callers: a BasePopupView whose content wraps its size, sits in the centre whatever the
 * animation, and by default fades and grows in.
 */
public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
        s_2.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    protected c defaultAnimation() {
        return c.ScaleAlphaFromCenter;
    }

    @Override
    protected int contentGravity(c popupAnimation) {
        return Gravity.CENTER;
    }
}
