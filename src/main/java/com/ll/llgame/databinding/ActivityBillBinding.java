/*
 * Wraps the bill layout and exposes its tab strip, title bar and view pager as final fields.
 * inflate builds the view tree and passes it to bind. bind resolves the three children in the
 * order tab layout, title bar, pager, and throws at the first one that is absent, so a returned
 * binding has every field set.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

/**
 * A view binding for ActivityBill
 */
public final class ActivityBillBinding implements ViewBinding {
    /**
     * Comes from casting the view handed to bind; a root that is not a LinearLayout throws
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TabLayout billTabLayout;

    @NonNull
    public final GPGameTitleBar billTitleBar;

    @NonNull
    public final ViewPager billViewPager;

    public ActivityBillBinding(@NonNull LinearLayout rootView, @NonNull TabLayout billTabLayout,
            @NonNull GPGameTitleBar billTitleBar, @NonNull ViewPager billViewPager) {
        this.rootView = rootView;
        this.billTabLayout = billTabLayout;
        this.billTitleBar = billTitleBar;
        this.billViewPager = billViewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBillBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBillBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters here. Because addView is then called on it
        // directly, a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_bill, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBillBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup so that, after a break, it identifies the missing
        // view. With no tab layout in the tree, the title bar and pager are never searched and the
        // message ends with the bill_tab_layout entry.
        missingId: {
            id = R.id.bill_tab_layout;
            TabLayout billTabLayout = rootView.findViewById(id);
            if (billTabLayout == null) {
                break missingId;
            }

            id = R.id.bill_title_bar;
            GPGameTitleBar billTitleBar = rootView.findViewById(id);
            if (billTitleBar == null) {
                break missingId;
            }

            id = R.id.bill_view_pager;
            ViewPager billViewPager = rootView.findViewById(id);
            if (billViewPager == null) {
                break missingId;
            }

            return new ActivityBillBinding((LinearLayout) rootView, billTabLayout, billTitleBar,
                    billViewPager);
        }
        // If only the pager is absent, this resolves to the full resource name ending in
        // id/bill_view_pager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
