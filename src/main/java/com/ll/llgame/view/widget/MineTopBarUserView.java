package com.ll.llgame.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.common.jump.UserInfoManager;

/**
 * The bar at the top of the mine tab that names the signed-in player while the header is scrolled
 * away; hidden until show().
 */
public class MineTopBarUserView extends AppCompatTextView {

    public MineTopBarUserView(Context context) {
        this(context, null);
    }

    public MineTopBarUserView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setVisibility(View.GONE);
    }

    public boolean isShowing() {
        return getVisibility() == View.VISIBLE;
    }

    public void show() {
        setText(UserInfoManager.getUserInfo().getNickName());
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}
