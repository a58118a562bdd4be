package com.ll.llgame.view.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import java.math.BigDecimal;

import app.basic.util.DensityUtil;
import app.frame.AppInfoWrapper;

/**
 * The discount label after a game's name, e.g. "5折" for a game sold at half price; hidden when
 * the game has no discount. Style 5 is the compact label of the mine lists, 6 the label of the
 * game lists (a size larger).
 */
public class DiscountLabelView extends AppCompatTextView {

    public static final int STYLE_MINE_LIST = 5;
    public static final int STYLE_GAME_LIST = 6;

    public DiscountLabelView(Context context) {
        this(context, null);
    }

    public DiscountLabelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setSingleLine();
        setTextColor(ContextCompat.getColor(context, R.color.discount_label_color));
        GradientDrawable background = new GradientDrawable();
        background.setStroke(DensityUtil.dip2px(context, 0.5f),
                ContextCompat.getColor(context, R.color.discount_label_color));
        background.setCornerRadius(DensityUtil.dip2pxFloat(context, 2f));
        setBackground(background);
        int padding = DensityUtil.dip2px(context, 3f);
        setPadding(padding, 0, padding, 0);
    }

    public void setSoftData(AppInfoWrapper softData, int style) {
        float discount = softData.getDiscount();
        if (discount <= 0f || discount >= 1f) {
            setText("");
            setVisibility(View.GONE);
            return;
        }
        String rate = new BigDecimal(Float.toString(discount)).movePointRight(1)
                .stripTrailingZeros().toPlainString();
        setText(getContext().getString(R.string.discount_label, rate));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, style == STYLE_GAME_LIST ? 11f : 10f);
        setVisibility(View.VISIBLE);
    }
}
