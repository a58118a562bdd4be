package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

import com.lxj.xpopup.enums.PopupAnimation;

/**
 * Replacement of XPopup's entry class (the library is not served by any registry), written from
 * its callers, who use only its Builder: set the options, hand the popup to asCustom, then show it
 * with the popup's show().
 */
public final class XPopup {

    private XPopup() {
    }

    public static final class Builder {

        private PopupAnimation animation;

        private Boolean dismissOnTouchOutside;

        private Boolean destroyOnDismiss;

        public Builder(Context context) {
        }

        public Builder popupAnimation(PopupAnimation popupAnimation) {
            animation = popupAnimation;
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean dismissOnTouchOutside) {
            this.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean destroyOnDismiss) {
            this.destroyOnDismiss = destroyOnDismiss;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.applyOptions(animation, dismissOnTouchOutside, destroyOnDismiss);
            return popupView;
        }
    }
}
