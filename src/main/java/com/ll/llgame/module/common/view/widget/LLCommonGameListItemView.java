/*
 * Builds the common game row in code as a horizontal, vertically centred LinearLayout: a
 * FindGameGameListItemView that takes the free width, then a fixed-size GameDownloadButton.
 * setData hands the same GameListItemData to both children, but the button gets only its soft
 * data. setDownloadClickCallback passes the listener on to the button.
 */
package com.ll.llgame.module.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.ll.llgame.view.widget.GameDownloadButton;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import app.basic.util.DensityUtil;
import shared.client.app.ui.list.data.GameListItemData;

/**
 * The app's common game row: the game's icon, name, discount, info, server and labels
 * (FindGameGameListItemView) and its action button at the end.
 */
public class LLCommonGameListItemView extends LinearLayout {

    private final FindGameGameListItemView gameView;
    private final GameDownloadButton downloadButton;

    public LLCommonGameListItemView(Context context) {
        this(context, null);
    }

    public LLCommonGameListItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        gameView = new FindGameGameListItemView(context, null);
        // Width 0 with weight 1 lets the game part fill whatever width the button and its margin
        // leave.
        addView(gameView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        downloadButton = new GameDownloadButton(context);
        // The button gets an id so that it can be found with findViewById through the row.
        downloadButton.setId(R.id.ll_common_game_list_item_button);
        downloadButton.setBackgroundResource(R.drawable.bg_game_button);
        downloadButton.setTextColor(getResources().getColor(R.color.primary_color));
        // dip2px converts dp to pixels for the device, so the 60x28dp button keeps the same
        // physical size on any screen density.
        LayoutParams buttonParams = new LayoutParams(DensityUtil.dip2px(context, 60f),
                DensityUtil.dip2px(context, 28f));
        buttonParams.setMarginStart(DensityUtil.dip2px(context, 10f));
        addView(downloadButton, buttonParams);
    }

    public void setData(GameListItemData data) {
        gameView.setData(data);
        downloadButton.setData(data.getSoftData());
    }

    /**
     * The listener goes straight to the button, and this row keeps no reference to it.
     */
    public void setDownloadClickCallback(View.OnClickListener callback) {
        downloadButton.setClickCallback(callback);
    }
}
