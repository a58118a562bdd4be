package com.veltevio.chat_v2.module.red_package.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * The row shown when there are no red packages.
 */
public final class RedPackageNoData implements MultiItemEntity {

    @Override
    public int getItemType() {
        return RedPackageViewType.NO_DATA;
    }
}
