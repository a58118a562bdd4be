package com.ll.llgame.module.gift.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import app.frame.GiftData;
import app.module.gift.data.GiftDetailData;

/**
 * Popup with one gift's detail: the name of the gift at the data's position and the game it
 * belongs to. The views are built in onCreate(), before the first show.
 */
public class GiftDetailPopUp extends BasePopupView {

    private final GiftDetailData data;

    public GiftDetailPopUp(GiftDetailData data, Context context) {
        super(context);
        this.data = data;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        View content = LayoutInflater.from(getContext()).inflate(R.layout.pop_up_gift_detail, centerPopupContainer, true);
        TextView nameView = content.findViewById(R.id.gift_detail_name);
        TextView gameView = content.findViewById(R.id.gift_detail_game_name);
        GiftData gift = data.getGift();
        if (gift == null) {
            nameView.setText("");
            gameView.setText("");
            return;
        }
        nameView.setText(gift.getName());
        gameView.setText(gift.getGameInfo().getBase().getAppName());
    }
}
