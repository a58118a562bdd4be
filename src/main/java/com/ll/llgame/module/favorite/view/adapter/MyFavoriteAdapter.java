/*
 * Maps each favourite's view type to a row holder and lets the favourites page drop rows when a
 * favourite is cancelled. onCreateDefViewHolder picks the holder and its layout from the item
 * type. removeFavorite edits the adapter's own data list in place and tells the RecyclerView about
 * each removal one row at a time, rather than resetting the whole data set.
 */
package com.ll.llgame.module.favorite.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.module.favorite.view.holder.HolderMyFavoriteActivityPost;
import com.ll.llgame.module.favorite.view.holder.HolderMyFavoriteNormalPost;
import com.ll.llgame.module.favorite.view.holder.HolderMyFavoriteQA;
import com.ll.llgame.module.favorite.view.holder.HolderMyFavoriteRebasePost;
import com.ll.llgame.module.favorite.view.holder.HolderMyFavoriteResearchPost;
import com.ll.llgame.module.favorite.view.holder.HolderMyFavoriteStrategy;
import com.ll.llgame.module.favorite.view.holder.HolderMyFavoriteVipPricePost;
import com.ll.llgame.module.favorite.view.holder.HolderMyFavoriteWelfarePost;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import java.util.List;

import app.smallgame.ipc.favorite.item.FavoriteItem;

/**
 * The favourites list: one row per favourite post, shown by the holder of its post kind
 * ({@link FavoriteItem#getItemType()}).
 */
public class MyFavoriteAdapter extends BaseQuickAdapter<FavoriteItem, BaseViewHolder<?>> {

    @Override
    public BaseViewHolder<?> onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // TYPE_NORMAL and TYPE_STRATEGY share the normal post layout but use different holders. A
        // type not listed here gets a plain empty View, so such an item takes up a blank row
        // instead of a card.
        switch (viewType) {
            case FavoriteItem.TYPE_ACTIVITY:
                return new HolderMyFavoriteActivityPost(getItemView(R.layout.holder_favorite_post_activity, parent));
            case FavoriteItem.TYPE_NORMAL:
                return new HolderMyFavoriteNormalPost(getItemView(R.layout.holder_favorite_post_normal, parent));
            case FavoriteItem.TYPE_STRATEGY:
                return new HolderMyFavoriteStrategy(getItemView(R.layout.holder_favorite_post_normal, parent));
            case FavoriteItem.TYPE_QA:
                return new HolderMyFavoriteQA(getItemView(R.layout.holder_favorite_post_qa, parent));
            case FavoriteItem.TYPE_REBATE:
                return new HolderMyFavoriteRebasePost(getItemView(R.layout.holder_favorite_post_rebase, parent));
            case FavoriteItem.TYPE_RESEARCH:
                return new HolderMyFavoriteResearchPost(getItemView(R.layout.holder_favorite_post_search, parent));
            case FavoriteItem.TYPE_VIP_PRICE:
                return new HolderMyFavoriteVipPricePost(getItemView(R.layout.holder_favorite_post_vip_price, parent));
            case FavoriteItem.TYPE_WELFARE:
                return new HolderMyFavoriteWelfarePost(getItemView(R.layout.holder_favorite_post_welfare, parent));
            default:
                return new BaseViewHolder<FavoriteItem>(new View(parent.getContext()));
        }
    }

    /**
     * Removes every row whose post id and favourite type both match, and returns how many rows
     * went; the same post saved under another favourite type stays. The loop walks from the end,
     * so removing index i does not shift rows still to be checked, and each notifyItemRemoved uses
     * the index that row had at that moment. For example, with matches at 1 and 3 among five rows,
     * 3 is removed first, then 1, and the result is 2.
     */
    public int removeFavorite(long postId, int favoriteType) {
        int removed = 0;
        // getData is the adapter's own backing list, so removing from it changes what is shown;
        // notifyItemRemoved keeps the RecyclerView in step with it.
        List<FavoriteItem> data = getData();
        for (int i = data.size() - 1; i >= 0; i--) {
            FavoriteItem item = data.get(i);
            if (item.getBase().getPostId() == postId && item.getFavoriteType() == favoriteType) {
                data.remove(i);
                notifyItemRemoved(i);
                removed++;
            }
        }
        return removed;
    }
}
