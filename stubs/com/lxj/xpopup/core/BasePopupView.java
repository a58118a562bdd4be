package com.lxj.xpopup.core;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupAnimation;

/**
 * Replacement of XPopup's base popup (the library is not served by any registry), written from its
 * callers. The popup is a full-size layer with a dim background added over its activity's content
 * view; its content sits in centerPopupContainer. show() shows it: on the first show
 * addInnerContent() adds the default content (the layout of getImplLayoutId(), none by default) and
 * onCreate(), the creation hook where subclasses inflate their views into centerPopupContainer,
 * runs once. dismiss() dismisses it. A touch outside the content or the back key dismisses it too.
 * Options (animation, dismiss on touch outside, drop the content on dismiss) come from
 * XPopup.Builder.
 */
public class BasePopupView extends FrameLayout {

    private static final long ANIMATION_DURATION = 250L;

    private static final int SHADOW_COLOR = 0x7F000000;

    protected FrameLayout centerPopupContainer;

    private PopupAnimation animation;

    private boolean dismissOnTouchOutside = true;

    private boolean destroyOnDismiss;

    private boolean created;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(SHADOW_COLOR);
        centerPopupContainer = new FrameLayout(context);
        centerPopupContainer.setClickable(true);
        addView(centerPopupContainer,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(view -> {
            if (dismissOnTouchOutside) {
                dismiss();
            }
        });
        setFocusableInTouchMode(true);
        setOnKeyListener((view, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            if (event.getAction() == KeyEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        });
    }

    public void applyOptions(PopupAnimation popupAnimation, Boolean dismissOnTouchOutside,
            Boolean destroyOnDismiss) {
        if (popupAnimation != null) {
            animation = popupAnimation;
        }
        if (dismissOnTouchOutside != null) {
            this.dismissOnTouchOutside = dismissOnTouchOutside;
        }
        if (destroyOnDismiss != null) {
            this.destroyOnDismiss = destroyOnDismiss;
        }
    }

    public BasePopupView show() {
        if (getParent() != null) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null) {
            throw new IllegalStateException("A popup needs an Activity context to show");
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (!created) {
            created = true;
            addInnerContent();
            onCreate();
        }
        ((LayoutParams) centerPopupContainer.getLayoutParams()).gravity = contentGravity(currentAnimation());
        centerPopupContainer.requestLayout();
        requestFocus();
        animateIn(currentAnimation());
        return this;
    }

    /**
     * Removal here is immediate, with no exit animation, unlike XPopup, whose dismiss() plays the
     * popup's exit animation before it takes the popup off screen.
     */
    public void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) {
            return;
        }
        centerPopupContainer.animate().cancel();
        centerPopupContainer.setTranslationY(0f);
        centerPopupContainer.setAlpha(1f);
        centerPopupContainer.setScaleX(1f);
        centerPopupContainer.setScaleY(1f);
        parent.removeView(this);
        if (destroyOnDismiss) {
            centerPopupContainer.removeAllViews();
            created = false;
        }
    }

    public void onCreate() {
    }

    public void addInnerContent() {
        int layoutId = getImplLayoutId();
        if (layoutId != 0) {
            LayoutInflater.from(getContext()).inflate(layoutId, centerPopupContainer, true);
        }
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected PopupAnimation defaultAnimation() {
        return null;
    }

    protected int contentGravity(PopupAnimation popupAnimation) {
        return popupAnimation == PopupAnimation.TranslateFromBottom ? Gravity.BOTTOM : Gravity.CENTER;
    }

    private PopupAnimation currentAnimation() {
        return animation != null ? animation : defaultAnimation();
    }

    private void animateIn(PopupAnimation popupAnimation) {
        if (popupAnimation == null || !ValueAnimator.areAnimatorsEnabled()) {
            return;
        }
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                getViewTreeObserver().removeOnPreDrawListener(this);
                if (popupAnimation == PopupAnimation.TranslateFromBottom) {
                    centerPopupContainer.setTranslationY(getHeight() - centerPopupContainer.getTop());
                    centerPopupContainer.animate().translationY(0f).setDuration(ANIMATION_DURATION).start();
                } else {
                    centerPopupContainer.setAlpha(0f);
                    centerPopupContainer.setScaleX(0.85f);
                    centerPopupContainer.setScaleY(0.85f);
                    centerPopupContainer.animate().alpha(1f).scaleX(1f).scaleY(1f)
                            .setDuration(ANIMATION_DURATION).start();
                }
                return true;
            }
        });
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
