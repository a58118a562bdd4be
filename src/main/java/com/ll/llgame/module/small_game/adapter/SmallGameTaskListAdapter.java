/*
 * An adapter for a list hosted in a NestedScrollView with two kinds of MultiItemEntity rows, game
 * task items and task tips. createViewHolder maps each row's view type constant to its own layout
 * and holder class.
 */
package com.ll.llgame.module.small_game.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import com.chad.library.adapter.base.BaseNestedScrollViewQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ll.llgame.module.small_game.view.widget.HolderSmallGameTaskItem;
import com.ll.llgame.module.small_game.view.widget.HolderSmallGameTaskTips;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import app.smallgame.ipc.model.GameTaskItem;
import app.smallgame.ipc.model.TaskTipsItem;

public final class SmallGameTaskListAdapter extends BaseNestedScrollViewQuickAdapter<MultiItemEntity,
        BaseViewHolder<?>> {

    public SmallGameTaskListAdapter(NestedScrollView nestedScrollView) {
        super(nestedScrollView);
    }

    @Override
    public BaseViewHolder<?> createViewHolder(ViewGroup parent, int viewType) {
        // A raw type lets either holder subclass be assigned here and returned as
        // BaseViewHolder<?>.
        BaseViewHolder baseViewHolder = null;
        View view;
        // Any other type throws, so each new item type needs a case here.
        switch (viewType) {
            case GameTaskItem.TYPE:
                // The inflated layout and the holder class are paired per type, so a new type
                // needs both.
                view = getItemView(R.layout.holder_small_game_task_item, parent);
                baseViewHolder = new HolderSmallGameTaskItem(view);
                break;
            case TaskTipsItem.TYPE:
                view = getItemView(R.layout.holder_small_game_task_tips, parent);
                baseViewHolder = new HolderSmallGameTaskTips(view);
                break;
            default:
                throw new IllegalArgumentException("viewType is not defined");
        }

        return baseViewHolder;
    }
}
