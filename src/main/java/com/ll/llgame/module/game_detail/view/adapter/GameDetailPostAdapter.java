/*
 * Chooses the community card holder for each post item from its view type. The four cases match
 * the four item classes that GamePostListRequest produces, and each uses its own card layout.
 */
package com.ll.llgame.module.game_detail.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ll.llgame.module.community.view.holder.HolderPostActivity;
import com.ll.llgame.module.community.view.holder.HolderPostQA;
import com.ll.llgame.module.community.view.holder.HolderPostRebate;
import com.ll.llgame.module.community.view.holder.HolderPostSearch;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import app.client.core.community.search.model.PostSearchItem;
import framework.app.main.community.model.item.PostActivityItem;
import lib.app.core.module.community.model.PostItem;
import lib.app.core.module.community.model.RebateItem;

/**
 * The game detail page's post list: one community card per post, by the item's kind.
 */
public class GameDetailPostAdapter extends BaseQuickAdapter<MultiItemEntity, BaseViewHolder<?>> {

    @Override
    public BaseViewHolder<?> onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // The cases are each item class's ITEM_TYPE, so those constants must all differ for the
        // switch to compile. Any other type gets a plain empty View, which shows as a blank row.
        switch (viewType) {
            case PostActivityItem.ITEM_TYPE:
                return new HolderPostActivity(getItemView(R.layout.holder_community_post_activity, parent));
            case PostItem.ITEM_TYPE:
                return new HolderPostQA(getItemView(R.layout.holder_community_post_qa, parent));
            case RebateItem.ITEM_TYPE:
                return new HolderPostRebate(getItemView(R.layout.holder_community_post_rebate, parent));
            case PostSearchItem.ITEM_TYPE:
                return new HolderPostSearch(getItemView(R.layout.holder_community_post_search, parent));
            default:
                return new BaseViewHolder<MultiItemEntity>(new View(parent.getContext()));
        }
    }
}
