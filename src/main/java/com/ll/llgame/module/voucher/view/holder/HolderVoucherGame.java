package com.ll.llgame.module.voucher.view.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import app.common.jump.ViewJumpManager;
import app.frame.AppInfoWrapper;
import recycler.adapter.item.BaseItem;
import shared.client.app.ui.list.data.GameListItem;

/**
 * A game row of a voucher's game list: the game's name and its first category (or its short
 * description). A click runs the row's own listener, else opens the game's detail page.
 */
public class HolderVoucherGame extends BaseViewHolder<BaseItem> {

    private final TextView name;
    private final TextView info;

    public HolderVoucherGame(View view) {
        super(view);
        name = view.findViewById(R.id.voucher_game_name);
        info = view.findViewById(R.id.voucher_game_info);
    }

    @Override
    public void setData(BaseItem item) {
        super.setData(item);
        GameListItem data = (GameListItem) item;
        AppInfoWrapper game = data.getSoftData() == null ? AppInfoWrapper.getDefaultInstance() : data.getSoftData();
        name.setText(game.getBase().getAppName());
        info.setText(game.getCategorysCount() > 0 ? game.getCategorys(0).getName() : game.getBase().getShortDesc());
        itemView.setOnClickListener(view -> {
            if (data.getItemClickListener() != null) {
                data.getItemClickListener().onClick(view);
            } else {
                ViewJumpManager.openGameDetail(mContext, game.getBase().getAppName(),
                        game.getBase().getPkgName(), game.getId(), -1);
            }
        });
    }
}
