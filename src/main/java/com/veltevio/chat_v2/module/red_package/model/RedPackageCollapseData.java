package com.veltevio.chat_v2.module.red_package.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The row under a group's first red packages that shows the rest of them (folded) or hides them
 * again (expanded).
 */
public final class RedPackageCollapseData implements MultiItemEntity {

    private final List<RedPackageItemData> hidden;

    private boolean expanded;

    public RedPackageCollapseData(List<RedPackageItemData> hidden) {
        this.hidden = new ArrayList<>(hidden);
    }

    public List<RedPackageItemData> getHidden() {
        return hidden;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public int getItemType() {
        return RedPackageViewType.COLLAPSE;
    }
}
