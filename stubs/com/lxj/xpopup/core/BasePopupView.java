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

import f.r.b.d.c;

/**
 * Replacement of XPopup's base popup (the library is not served by any registry), written from its
 * callers under the obfuscated member names they call. The popup is a full-size layer with a dim
 * background added over its activity's content view; its content sits in the container s_2.
 * J() shows it: on the first show L() adds the default content (the layout of getImplLayoutId(),
 * none by default) and E(), the creation hook where subclasses inflate their views into s_2, runs
 * once. s() dismisses it. A touch outside the content or the back key dismisses it too. Options
 * (animation, dismiss on touch outside, drop the content on dismiss) come from the builder
 * f.r.b.a_2.a_3.
 */
public class BasePopupView extends FrameLayout {

    private static final long ANIMATION_DURATION = 250L;

    private static final int SHADOW_COLOR = 0x7F000000;

    protected FrameLayout s_2;

    private c animation;

    private boolean dismissOnTouchOutside = true;

    private boolean destroyOnDismiss;

    private boolean created;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(SHADOW_COLOR);
        s_2 = new FrameLayout(context);
        s_2.setClickable(true);
        addView(s_2, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(view -> {
            if (dismissOnTouchOutside) {
                s();
            }
        });
        setFocusableInTouchMode(true);
        setOnKeyListener((view, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            if (event.getAction() == KeyEvent.ACTION_UP) {
                s();
            }
            return true;
        });
    }

    public void applyOptions(c popupAnimation, Boolean dismissOnTouchOutside, Boolean destroyOnDismiss) {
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

    public BasePopupView J() {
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
            L();
            E();
        }
        ((LayoutParams) s_2.getLayoutParams()).gravity = contentGravity(currentAnimation());
        s_2.requestLayout();
        requestFocus();
        animateIn(currentAnimation());
        return this;
    }

    public void s() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) {
            return;
        }
        s_2.animate().cancel();
        s_2.setTranslationY(0f);
        s_2.setAlpha(1f);
        s_2.setScaleX(1f);
        s_2.setScaleY(1f);
        parent.removeView(this);
        if (destroyOnDismiss) {
            s_2.removeAllViews();
            created = false;
        }
    }

    public void E() {
    }

    public void L() {
        int layoutId = getImplLayoutId();
        if (layoutId != 0) {
            LayoutInflater.from(getContext()).inflate(layoutId, s_2, true);
        }
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected c defaultAnimation() {
        return null;
    }

    protected int contentGravity(c popupAnimation) {
        return popupAnimation == c.TranslateFromBottom ? Gravity.BOTTOM : Gravity.CENTER;
    }

    private c currentAnimation() {
        return animation != null ? animation : defaultAnimation();
    }

    private void animateIn(c popupAnimation) {
        if (popupAnimation == null || !ValueAnimator.areAnimatorsEnabled()) {
            return;
        }
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                getViewTreeObserver().removeOnPreDrawListener(this);
                if (popupAnimation == c.TranslateFromBottom) {
                    s_2.setTranslationY(getHeight() - s_2.getTop());
                    s_2.animate().translationY(0f).setDuration(ANIMATION_DURATION).start();
                } else {
                    s_2.setAlpha(0f);
                    s_2.setScaleX(0.85f);
                    s_2.setScaleY(0.85f);
                    s_2.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(ANIMATION_DURATION).start();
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
