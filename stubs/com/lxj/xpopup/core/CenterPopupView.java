package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import com.lxj.xpopup.enums.PopupAnimation;

/**
 * Replacement of XPopup's centre popup (the library is not served by any registry), written from
 * its callers: a BasePopupView whose content wraps its size, sits in the centre whatever the
 * animation, and by default fades and grows in.
 */
public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
        centerPopupContainer.setLayoutParams(
                new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    protected PopupAnimation defaultAnimation() {
        return PopupAnimation.ScaleAlphaFromCenter;
    }

    @Override
    protected int contentGravity(PopupAnimation popupAnimation) {
        return Gravity.CENTER;
    }
}
