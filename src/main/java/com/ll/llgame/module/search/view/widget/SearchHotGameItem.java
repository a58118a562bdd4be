/*
 * A RecyclerView holder that fills one hot-search row from a HotGameData. It picks a badge
 * drawable from the item's type, then sets the icon, name and click action from either the small
 * game or the regular game. bindData is the entry point. bindSmallGame and bindGame each replace
 * the row's click listener, so a recycled holder acts for the item bound last. Clicks on a regular
 * game open its detail page and send an analytics report; clicks on a small game only open it.
 */
package com.ll.llgame.module.search.view.widget;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.databinding.WidgetSearchHotGameItemBinding;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import app.frame.AppInfoWrapper;
import app.frame.HotGameData;
import app.frame.SmallGame;
import domain.CommonHelper;
import app.lib.stat.report.Analytics;
import app.common.jump.ViewJumpManager;

public final class SearchHotGameItem extends RecyclerView.ViewHolder {

    public final WidgetSearchHotGameItemBinding binding;

    public SearchHotGameItem(View itemView) {
        super(itemView);
        binding = WidgetSearchHotGameItemBinding.bind(itemView);
    }

    public final void bindData(HotGameData hotGameData) {
        // Types 2, 1 and 3 pick the hot, new and up icons. Any other type leaves drawable null, so
        // the name shows no badge.
        Drawable drawable = null;
        switch (hotGameData.getType()) {
            case 2:
                drawable = itemView.getContext().getDrawable(R.drawable.icon_search_hot);
                break;
            case 1:
                drawable = itemView.getContext().getDrawable(R.drawable.icon_search_new);
                break;
            case 3:
                drawable = itemView.getContext().getDrawable(R.drawable.icon_search_up);
                break;
            default:
                break;
        }

        // Only one of the two payloads is read, chosen by isSmallGame.
        if (hotGameData.isSmallGame()) {
            bindSmallGame(hotGameData.getSmallGame());
        } else {
            bindGame(hotGameData.getGame());
        }

        // This is set after the branch and passes null for unmatched types, so a recycled row
        // never keeps the previous item's badge. The badge sits to the right of the name at its
        // intrinsic size.
        binding.gameName.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
    }

    public final void bindSmallGame(SmallGame smallGame) {
        binding.gameIcon.load(smallGame.getIcon(), CommonHelper.getImageOptions());
        binding.gameName.setText(smallGame.getName());

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ViewJumpManager.openSmallGame(binding.getRoot().getContext(), "热搜游戏");
            }
        });
    }

    public final void bindGame(AppInfoWrapper game) {
        binding.gameIcon.load(game.getBase().getThumbnail().getUrl(), CommonHelper.getImageOptions());
        binding.gameName.setText(game.getBase().getAppName());

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ViewJumpManager.openGameDetail(itemView.getContext(), game.getBase()
                        .getAppName(), game.getBase().getPkgName(), game.getId());
                // The report is sent after the jump and carries the name, package and id, each as
                // a string, taken from the game captured at bind time.
                Analytics.AnalyticsBuilder ab = Analytics.getInstance().newBuilder();
                ab.put("appName", game.getBase()
                        .getAppName());
                ab.put("pkgName", game.getBase().getPkgName());
                ab.put("gameID", String.valueOf(game.getId()));
                ab.report(1215);
            }
        });
    }
}
