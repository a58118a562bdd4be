/*
 * Binds a text tab from SimpleIndicatorTextData. The title text, its size, its typeface and its
 * colour all switch on isSelected, and the row view's selected state follows. Every property is
 * set on each call, so a reused holder never keeps the look of the tab it showed before.
 */
package com.ll.llgame.module.common.view.holder;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ll.llgame.module.common.model.SimpleIndicatorTextData;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import core.app.main.logic.common.model.SimpleIndicatorData;

/**
 * A tab shown as its title: the selected tab's title is larger, bold and dark, the others smaller
 * and grey.
 */
public class SimpleIndicatorTextHolder extends SimpleIndicatorBaseHolder {

    private final TextView title;

    public SimpleIndicatorTextHolder(@NonNull View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.simple_indicator_text);
    }

    @Override
    public void setData(SimpleIndicatorData data) {
        // Any data that is not SimpleIndicatorTextData throws ClassCastException at this cast.
        SimpleIndicatorTextData textData = (SimpleIndicatorTextData) data;
        title.setText(textData.getTitle());
        boolean selected = data.isSelected();
        // COMPLEX_UNIT_PT makes the sizes points (1/72 inch). With the defaults, a selected title
        // is 12pt and an unselected one is 7pt.
        title.setTextSize(TypedValue.COMPLEX_UNIT_PT,
                selected ? textData.getSizeLarge() : textData.getSizeSmall());
        title.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        title.setTextColor(ContextCompat.getColor(itemView.getContext(),
                selected ? R.color.common_333333 : R.color.common_979ca5));
        itemView.setSelected(selected);
    }
}
