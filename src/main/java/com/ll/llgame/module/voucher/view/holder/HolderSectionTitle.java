/*
 * Binds a section title item to its row. Every bind sets each value the item controls: the text,
 * the start, top and end padding, both divider lines and the row's top margin. So a reused row
 * keeps nothing from its previous item.
 */
package com.ll.llgame.module.voucher.view.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import app.game.model.SectionTitleData;
import recycler.adapter.item.BaseItem;

/**
 * A section title row: the title with the row's padding and top margin, and the divider lines
 * the data asks for.
 */
public class HolderSectionTitle extends BaseViewHolder<BaseItem> {

    private final View topLine;
    private final TextView title;
    private final View bottomLine;

    public HolderSectionTitle(View view) {
        super(view);
        topLine = view.findViewById(R.id.section_title_top_line);
        title = view.findViewById(R.id.section_title_text);
        bottomLine = view.findViewById(R.id.section_title_bottom_line);
    }

    @Override
    public void setData(BaseItem item) {
        super.setData(item);
        SectionTitleData data = (SectionTitleData) item;
        title.setText(data.getTitle());
        // The bottom padding is kept from the layout; the item sets only the start, top and end
        // padding.
        title.setPaddingRelative(data.getPaddingStart(), data.getPaddingTop(), data.getPaddingEnd(),
                title.getPaddingBottom());
        topLine.setVisibility(data.isShowTopLine() ? View.VISIBLE : View.GONE);
        bottomLine.setVisibility(data.isShowBottomLine() ? View.VISIBLE : View.GONE);
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        // The margin is set only when the parent gave margin-capable layout params;
        // setLayoutParams makes the change take effect.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).topMargin = data.getMarginTop();
            itemView.setLayoutParams(params);
        }
    }
}
