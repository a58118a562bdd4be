/*
 * The tabs are a horizontal RecyclerView bound to the indicator data, and setup builds the pager's
 * fragment adapter from the same list in the same order, so tab i and page i match. Selection
 * lives in each data item's selected flag: select sets the flags, redraws the tabs and scrolls to
 * the chosen one. Clicks move the pager, and the pager's page change calls select, so both paths
 * end in one place.
 */
package com.ll.llgame.view.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ll.llgame.module.common.adapter.SimpleIndicatorAdapter;
import com.ll.llgame.module.common.adapter.SimpleIndicatorFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

import app.basic.util.DensityUtil;
import core.app.main.logic.common.model.SimpleIndicatorData;

/**
 * A row of tabs over a ViewPager: setup() gives the pager one page per tab (each tab's fragment,
 * through the fragment manager given) and shows the tabs; a tab click shows its page and a page
 * change selects its tab. Only the page shown is resumed, so its page callbacks run when it shows.
 */
public class SimpleIndicatorView extends RecyclerView {

    private List<? extends SimpleIndicatorData> items = new ArrayList<>();
    private ViewPager viewPager;
    private int childSpacing;

    public SimpleIndicatorView(@NonNull Context context) {
        this(context, null);
    }

    public SimpleIndicatorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setOverScrollMode(OVER_SCROLL_NEVER);
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                    @NonNull RecyclerView parent, @NonNull State state) {
                // Puts the spacing before every tab but the first, so there is none at the row's
                // start.
                outRect.set(parent.getChildAdapterPosition(view) > 0 ? childSpacing : 0, 0, 0, 0);
            }
        });
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                // The position is read at click time rather than bind time, so a recycled view
                // moves the pager to the tab it shows now; the listener is dropped on detach.
                view.setOnClickListener(v -> {
                    int position = getChildAdapterPosition(v);
                    if (position != NO_POSITION && viewPager != null) {
                        viewPager.setCurrentItem(position);
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                view.setOnClickListener(null);
            }
        });
    }

    public void setChildSpacing(float spacingDp) {
        childSpacing = DensityUtil.dip2px(getContext(), spacingDp);
        // Item offsets are cached, so they must be recomputed for the new spacing to apply.
        invalidateItemDecorations();
    }

    public void setup(List<? extends SimpleIndicatorData> indicators, ViewPager pager,
            FragmentManager fragmentManager) {
        items = indicators;
        viewPager = pager;
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (SimpleIndicatorData item : indicators) {
            fragments.add(item.getFragment());
        }
        pager.setAdapter(new SimpleIndicatorFragmentAdapter(fragmentManager,
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments));
        setAdapter(new SimpleIndicatorAdapter(indicators));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Selects the pager's current page right away, since no page change fires for it.
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(i == position);
        }
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
        // An out-of-range position still clears every flag but skips the scroll.
        if (position >= 0 && position < items.size()) {
            smoothScrollToPosition(position);
        }
    }
}
