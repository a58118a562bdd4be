/*
 * Builds the holder for a new row of a red package group list from the row's view type. Six types
 * are handled: top tip, no data, collapse, item, group and game card. Each one inflates its own
 * layout into the parent and wraps it in a matching holder class. Any other type throws, so a type
 * added to RedPackageViewType must get a case here before such rows appear in this adapter.
 */
package com.veltevio.chat_v2.module.red_package.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrirex.module.red_package.view.holder.RedPackageGameCardHolder;
import com.galrirex.module.red_package.view.holder.RedPackageSdkTopTipHolder;
import com.veltevio.chat_v2.R;
import com.veltevio.chat_v2.module.red_package.model.RedPackageViewType;
import com.veltevio.chat_v2.module.red_package.view.holder.GameRedPackageNoDataHolder;
import com.veltevio.chat_v2.module.red_package.view.holder.RedPackageCollapseHolder;
import com.veltevio.chat_v2.module.red_package.view.holder.RedPackageGroupHolder;
import com.veltevio.chat_v2.module.red_package.view.holder.RedPackageItemHolder;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class RedPackageGroupAdapter extends BaseQuickAdapter<MultiItemEntity, BaseViewHolder<?>> {

    @Override
    public BaseViewHolder<?> onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder<?> holder;
        // The switch needs the RedPackageViewType values to be compile-time int constants, and two
        // constants with the same value would not compile as separate case labels.
        switch (viewType) {
            case RedPackageViewType.TOP_TIP:
                holder = new RedPackageSdkTopTipHolder(getItemView(R.layout.holder_red_package_sdk_top_tip, parent));
                break;
            // NO_DATA and its no-data layout match RedPackageListAdapter; changing the mapping in
            // one adapter but not the other makes the same type mean different rows.
            case RedPackageViewType.NO_DATA:
                holder = new GameRedPackageNoDataHolder(getItemView(R.layout.holder_game_red_package_no_data, parent));
                break;
            case RedPackageViewType.COLLAPSE:
                holder = new RedPackageCollapseHolder(getItemView(R.layout.holder_red_package_group_collapse, parent));
                break;
            case RedPackageViewType.ITEM:
                holder = new RedPackageItemHolder(getItemView(R.layout.holder_red_package_item, parent));
                break;
            case RedPackageViewType.GROUP:
                holder = new RedPackageGroupHolder(getItemView(R.layout.holder_red_package_group, parent));
                break;
            // RedPackageGameCardHolder and RedPackageSdkTopTipHolder are imported from the
            // com.galrirex package, not com.veltevio.chat_v2.
            case RedPackageViewType.GAME_CARD:
                holder = new RedPackageGameCardHolder(getItemView(R.layout.holder_red_package_game_card, parent));
                break;
            default:
                // This is reached for any type outside the six cases, for example
                // GAME_RED_PACKAGE, which only RedPackageListAdapter handles. The error shows up
                // when the holder is created instead of a null holder being returned.
                throw new IllegalArgumentException("view holder is not define");
        }
        return holder;
    }
}
