/*
 * Builds a view holder for each row from its view type. The game type and the tips type each get
 * their own holder and layout, and any other type throws. Every ItemData put into this adapter
 * must therefore report one of those two types. MineGameListFragment fills it with game rows
 * followed by a single tips row.
 */
package com.ll.llgame.module.main.view.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.module.main.view.widget.holder.HolderBottomTips;
import com.ll.llgame.module.main.view.widget.holder.HolderMineGameItem;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import common.game.app.module.main.data.BottomTipsData;
import common.game.app.module.main.data.MineGameData;
import core.list.adapter.base.paging.data.ItemData;

/**
 * The rows of a mine-tab game list: games (HolderMineGameItem) and a tips row (HolderBottomTips).
 */
public class MineGameAdapter extends BaseQuickAdapter<ItemData, BaseViewHolder<?>> {

    @Override
    public BaseViewHolder<?> onCreateDefViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case MineGameData.ITEM_TYPE:
                return new HolderMineGameItem(getItemView(R.layout.holder_mine_game_item, parent));
            case BottomTipsData.ITEM_TYPE:
                return new HolderBottomTips(getItemView(R.layout.holder_main_bottom_tips, parent));
            default:
                // An unknown type fails when its holder is created, instead of showing an empty
                // row.
                throw new IllegalArgumentException("MineGameAdapter has no row of type " + viewType);
        }
    }
}
