/*
 * Holds the reply's tip text for the row above the list; RedPackageListBuilder adds this row only
 * when the tip is non-empty.
 */
package com.veltevio.chat_v2.module.red_package.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * The tip line above the red-package list.
 */
public final class RedPackageTopTipData implements MultiItemEntity {

    private final String tip;

    public RedPackageTopTipData(String tip) {
        this.tip = tip;
    }

    public String getTip() {
        return tip;
    }

    @Override
    public int getItemType() {
        return RedPackageViewType.TOP_TIP;
    }
}
