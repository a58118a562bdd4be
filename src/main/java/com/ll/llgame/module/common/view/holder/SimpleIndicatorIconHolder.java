/*
 * Binds an icon tab each time it is given data: it sets the SimpleIndicatorIconData's drawable,
 * picks the icon's alpha from the selection state, and marks the row view selected or not.
 */
package com.ll.llgame.module.common.view.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.ll.llgame.module.common.model.SimpleIndicatorIconData;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import core.app.main.logic.common.model.SimpleIndicatorData;

/**
 * A tab shown as an icon: full strength when selected, dimmed otherwise.
 */
public class SimpleIndicatorIconHolder extends SimpleIndicatorBaseHolder {

    /**
     * Alpha for an unselected tab's icon; a selected tab's icon is drawn at full alpha 1.
     */
    private static final float UNSELECTED_ALPHA = 0.5f;

    private final ImageView icon;

    public SimpleIndicatorIconHolder(@NonNull View itemView) {
        super(itemView);
        icon = itemView.findViewById(R.id.simple_indicator_icon);
    }

    @Override
    public void setData(SimpleIndicatorData data) {
        // Data of any class other than SimpleIndicatorIconData would throw ClassCastException
        // here.
        icon.setImageResource(((SimpleIndicatorIconData) data).getIconRes());
        icon.setAlpha(data.isSelected() ? 1f : UNSELECTED_ALPHA);
        // The row view's selected state follows the tab, so state-dependent resources on the row
        // change with it.
        itemView.setSelected(data.isSelected());
    }
}
