/*
 * Holds direct references to the account recycle detail layout's list, state text and title bar so
 * that callers avoid repeated lookups. A caller either inflates the layout, which builds the view
 * tree and hands it to bind, or calls bind on a tree it already holds. bind looks up each child by
 * id. It then either returns a fully populated instance or throws an exception naming the first
 * view it could not find.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.view.widget.GPGameTitleBar;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

/**
 * A view binding for ActivityAccountRecycleDetail (activity_account_recycle_detail.xml).
 */
public final class ActivityAccountRecycleDetailBinding implements ViewBinding {
    /**
     * Not found by id: this is the view passed to bind, cast to LinearLayout, so a layout root of
     * any other type fails with ClassCastException before an instance is built.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView accountRecycleDetailList;

    @NonNull
    public final TextView accountRecycleDetailState;

    @NonNull
    public final GPGameTitleBar accountRecycleDetailTitleBar;

    public ActivityAccountRecycleDetailBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView accountRecycleDetailList,
            @NonNull TextView accountRecycleDetailState,
            @NonNull GPGameTitleBar accountRecycleDetailTitleBar) {
        this.rootView = rootView;
        this.accountRecycleDetailList = accountRecycleDetailList;
        this.accountRecycleDetailState = accountRecycleDetailState;
        this.accountRecycleDetailTitleBar = accountRecycleDetailTitleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAccountRecycleDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root receives no parent layout parameters and stays detached from
        // any hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountRecycleDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater's attach flag is always false, so the parent only supplies layout
        // parameters and inflate returns the layout root itself. Attaching is done by hand just
        // below. For that reason a true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_account_recycle_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAccountRecycleDetailBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets every failed lookup jump straight to the error path while id
        // still holds the id that was not found. For example, if the list exists but the state
        // text does not, id is left at account_recycle_detail_state and the message names that
        // entry. The title bar lookup is then skipped.
        missingId: {
            id = R.id.account_recycle_detail_list;
            RecyclerView accountRecycleDetailList = rootView.findViewById(id);
            if (accountRecycleDetailList == null) {
                break missingId;
            }

            id = R.id.account_recycle_detail_state;
            TextView accountRecycleDetailState = rootView.findViewById(id);
            if (accountRecycleDetailState == null) {
                break missingId;
            }

            id = R.id.account_recycle_detail_title_bar;
            GPGameTitleBar accountRecycleDetailTitleBar = rootView.findViewById(id);
            if (accountRecycleDetailTitleBar == null) {
                break missingId;
            }

            // Reached only after all three lookups succeeded, so every argument passed here is
            // non-null.
            return new ActivityAccountRecycleDetailBinding((LinearLayout) rootView,
                    accountRecycleDetailList,
                    accountRecycleDetailState,
                    accountRecycleDetailTitleBar);
        }
        // getResourceName turns the numeric id into its package:type/entry form so that the
        // exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
