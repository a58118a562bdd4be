/*
 * Builds its whole view in code, with no layout file. The view is a vertical, horizontally centred
 * column with 15dp padding, an optional search bar across its width, and the title 120dp lower.
 * The title and the search choice come only from the arguments bundle written by newInstance, so
 * they are still there when the fragment is recreated from saved state.
 */
package com.ll.llgame.module.main.view.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ll.llgame.module.common.view.fragment.BasePageFragment;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import app.basic.util.DensityUtil;
import app.common.jump.ViewJumpManager;

/**
 * The page of a main-screen tab whose own page the app does not have (the home and category
 * tabs): the tab's name, and for the home tab an entry to the search page.
 */
public class MainTabPlaceholderFragment extends BasePageFragment {

    private static final String ARG_TITLE = "title";
    private static final String ARG_SEARCH = "search";

    /**
     * Use this rather than the constructor: onCreateView calls requireArguments, which throws when
     * no arguments were set.
     */
    public static MainTabPlaceholderFragment newInstance(String title, boolean withSearch) {
        MainTabPlaceholderFragment fragment = new MainTabPlaceholderFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putBoolean(ARG_SEARCH, withSearch);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        // Converted from dp to pixels once and reused for all four sides of the column and for the
        // search bar's left and right padding.
        int padding = DensityUtil.dip2px(inflater.getContext(), 15f);
        root.setPadding(padding, padding, padding, padding);

        Bundle args = requireArguments();
        // A missing flag reads as false, so the search bar appears only when newInstance asked for
        // it.
        if (args.getBoolean(ARG_SEARCH)) {
            TextView search = new TextView(inflater.getContext());
            search.setId(R.id.main_tab_search_entry);
            search.setText(R.string.main_tab_search);
            search.setGravity(Gravity.CENTER_VERTICAL);
            search.setPadding(padding, 0, padding, 0);
            search.setBackgroundResource(R.drawable.bg_image_placeholder);
            search.setTextColor(ContextCompat.getColor(inflater.getContext(), R.color.common_979ca5));
            // The search page is opened with the tapped view's context.
            search.setOnClickListener(v -> ViewJumpManager.openSearch(v.getContext()));
            // Full width, 36dp tall, with the text vertically centred.
            root.addView(search, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    DensityUtil.dip2px(inflater.getContext(), 36f)));
        }

        TextView title = new TextView(inflater.getContext());
        title.setText(args.getString(ARG_TITLE));
        title.setTextColor(ContextCompat.getColor(inflater.getContext(), R.color.common_333333));
        title.setTextSize(18f);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The margin counts from the search bar when there is one, otherwise from the top padding.
        titleParams.topMargin = DensityUtil.dip2px(inflater.getContext(), 120f);
        root.addView(title, titleParams);
        return root;
    }
}
