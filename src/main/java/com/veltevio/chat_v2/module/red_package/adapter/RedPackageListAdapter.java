/*
 * Builds holders for a red package list that has only two kinds of row: the no-data placeholder
 * and game red package entries. Any other view type throws IllegalArgumentException, including the
 * ITEM, GROUP or COLLAPSE types that RedPackageGroupAdapter accepts.
 */
package com.veltevio.chat_v2.module.red_package.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevio.chat_v2.R;
import com.veltevio.chat_v2.module.red_package.model.RedPackageViewType;
import com.veltevio.chat_v2.module.red_package.view.holder.GameRedPackageHolder;
import com.veltevio.chat_v2.module.red_package.view.holder.GameRedPackageNoDataHolder;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class RedPackageListAdapter extends BaseQuickAdapter<MultiItemEntity, BaseViewHolder<?>> {

    @Override
    public BaseViewHolder<?> onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder<?> holder;
        switch (viewType) {
            case RedPackageViewType.NO_DATA:
                holder = new GameRedPackageNoDataHolder(getItemView(R.layout.holder_game_red_package_no_data, parent));
                break;
            // GAME_RED_PACKAGE inflates holder_game_red_package_item, a different layout from the
            // holder_red_package_item used for ITEM rows in the group adapter.
            case RedPackageViewType.GAME_RED_PACKAGE:
                holder = new GameRedPackageHolder(getItemView(R.layout.holder_game_red_package_item, parent));
                break;
            default:
                throw new IllegalArgumentException("view holder has not define");
        }
        return holder;
    }
}
