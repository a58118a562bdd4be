package f.r.b;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

import f.r.b.d.c;

/**
 * Replacement of XPopup's entry class (obfuscated name; the library is not served by any
 * registry), written from its callers, who use only its builder a_3: set the options, hand the
 * popup to a(BasePopupView), then show it with the popup's J().
 */
public final class a_2 {

    private a_2() {
    }

    public static final class a_3 {

        private c animation;

        private Boolean dismissOnTouchOutside;

        private Boolean destroyOnDismiss;

        public a_3(Context context) {
        }

        public a_3 j(c popupAnimation) {
            animation = popupAnimation;
            return this;
        }

        public a_3 e(Boolean dismissOnTouchOutside) {
            this.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        public a_3 g(boolean destroyOnDismiss) {
            this.destroyOnDismiss = destroyOnDismiss;
            return this;
        }

        public BasePopupView a(BasePopupView popupView) {
            popupView.applyOptions(animation, dismissOnTouchOutside, destroyOnDismiss);
            return popupView;
        }
    }
}
