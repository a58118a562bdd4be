package com.veltevio.chat_v2.module.red_package.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrirex.module.red_package.view.holder.RedPackageGameCardHolder;
import com.galrirex.module.red_package.view.holder.RedPackageSdkTopTipHolder;
import com.veltevio.chat_v2.R;
import com.veltevio.chat_v2.module.red_package.view.holder.GameRedPackageNoDataHolder;
import com.veltevio.chat_v2.module.red_package.view.holder.RedPackageCollapseHolder;
import com.veltevio.chat_v2.module.red_package.view.holder.RedPackageGroupHolder;
import com.veltevio.chat_v2.module.red_package.view.holder.RedPackageItemHolder;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One adapter for several row kinds; each view type from 2001 to 2006 maps to exactly one layout
 * and holder pair.
 */
public final class RedPackageGroupAdapter extends BaseQuickAdapter<MultiItemEntity, BaseViewHolder<?>> {

    @Override
    public BaseViewHolder<?> onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder<?> holder;
        // Any view type outside 2001 to 2006 throws IllegalArgumentException when a holder is
        // created, so the list data must only produce these values.
        switch (viewType) {
            case 2006:
                View view0 = getItemView(R.layout.holder_red_package_sdk_top_tip, parent);
                holder = new RedPackageSdkTopTipHolder(view0);
                break;
            // 2005 and its no-data layout match RedPackageListAdapter; changing the mapping in one
            // adapter but not the other makes the same type mean different rows.
            case 2005:
                View view = getItemView(R.layout.holder_game_red_package_no_data, parent);
                holder = new GameRedPackageNoDataHolder(view);
                break;
            case 2004:
                View view2 = getItemView(R.layout.holder_red_package_group_collapse, parent);
                holder = new RedPackageCollapseHolder(view2);
                break;
            case 2003:
                View view3 = getItemView(R.layout.holder_red_package_item, parent);
                holder = new RedPackageItemHolder(view3);
                break;
            case 2002:
                View view4 = getItemView(R.layout.holder_red_package_group, parent);
                holder = new RedPackageGroupHolder(view4);
                break;
            // RedPackageGameCardHolder and RedPackageSdkTopTipHolder are imported from the
            // com.galrirex package, not com.veltevio.chat_v2.
            case 2001:
                View view5 = getItemView(R.layout.holder_red_package_game_card, parent);
                holder = new RedPackageGameCardHolder(view5);
                break;
            default:
                throw new IllegalArgumentException("view holder is not define");
        }
        return holder;
    }
}
