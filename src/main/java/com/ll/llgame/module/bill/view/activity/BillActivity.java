/*
 * Shows the bill screen: a title bar with a back action, and a tab strip over a pager holding the
 * income and outlay record fragments. onCreate sets the content view first, then builds the pager
 * adapter, links the tabs to the pager, and only then labels the tabs.
 */
package com.ll.llgame.module.bill.view.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.ll.llgame.databinding.ActivityBillBinding;
import com.ll.llgame.module.bill.view.fragment.IncomeRecordFragment;
import com.ll.llgame.module.bill.view.fragment.OutlayRecordFragment;
import com.ll.llgame.module.common.adapter.SimpleIndicatorFragmentAdapter;
import com.ll.llgame.view.activity.BaseActivity;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import java.util.ArrayList;

/**
 * Bill page (recharge and spending records): two tabs, the income list and the outlay list. Only
 * the shown tab is resumed, so each list loads when its tab is first shown.
 */
public class BillActivity extends BaseActivity {

    /**
     * Set in onCreate and null before it runs.
     */
    public ActivityBillBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBillBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.billTitleBar.getMidTitle().setText(R.string.bill_title);
        binding.billTitleBar.setTitleBarBackgroundColor(getResources().getColor(android.R.color.white));
        binding.billTitleBar.setLeftImgOnClickListener(view -> finish());

        // Order matters: index 0 is income and index 1 is outlay, matching the titles array below.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new IncomeRecordFragment());
        fragments.add(new OutlayRecordFragment());
        // The behavior flag asks that only the visible page's fragment be resumed; the other
        // page's fragment stays at a lower lifecycle state until it is selected.
        binding.billViewPager.setAdapter(new SimpleIndicatorFragmentAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments));
        // Rebuilds the tabs from the adapter's pages, one tab per page, so the titles must be set
        // after this call or they would be replaced.
        binding.billTabLayout.setupWithViewPager(binding.billViewPager);
        int[] titles = {R.string.bill_tab_income, R.string.bill_tab_outlay};
        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab tab = binding.billTabLayout.getTabAt(i);
            // getTabAt returns null for an index past the tab count, which would happen if the
            // titles array had more entries than there are pages.
            if (tab != null) {
                tab.setText(titles[i]);
            }
        }
    }
}
