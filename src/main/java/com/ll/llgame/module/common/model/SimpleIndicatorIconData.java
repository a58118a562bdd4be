package com.ll.llgame.module.common.model;

import androidx.fragment.app.Fragment;

import core.app.main.logic.common.model.SimpleIndicatorData;

/**
 * A tab shown as an icon (a drawable resource), dimmed while the tab is not selected.
 */
public class SimpleIndicatorIconData extends SimpleIndicatorData {

    private final int iconRes;

    public SimpleIndicatorIconData(Fragment fragment, int iconRes) {
        super(fragment);
        this.iconRes = iconRes;
    }

    @Override
    public int getViewType() {
        return TYPE_ICON;
    }

    public int getIconRes() {
        return iconRes;
    }
}
