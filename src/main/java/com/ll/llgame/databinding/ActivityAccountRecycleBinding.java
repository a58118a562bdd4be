/*
 * Holds typed references to the four views of the activity_account_recycle layout and its
 * LinearLayout root. Both inflate overloads end in bind, which looks the views up by ID in a fixed
 * order: list, records, state, title bar. The first one that is absent stops the lookups, and its
 * resource name goes into a NullPointerException. The inflater is never asked to attach; when
 * attaching is requested, the root is added to parent afterwards.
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
 * A view binding for ActivityAccountRecycle (activity_account_recycle.xml).
 */
public final class ActivityAccountRecycleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView accountRecycleList;

    @NonNull
    public final TextView accountRecycleRecords;

    @NonNull
    public final TextView accountRecycleState;

    @NonNull
    public final GPGameTitleBar accountRecycleTitleBar;

    public ActivityAccountRecycleBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView accountRecycleList,
            @NonNull TextView accountRecycleRecords,
            @NonNull TextView accountRecycleState,
            @NonNull GPGameTitleBar accountRecycleTitleBar) {
        this.rootView = rootView;
        this.accountRecycleList = accountRecycleList;
        this.accountRecycleRecords = accountRecycleRecords;
        this.accountRecycleState = accountRecycleState;
        this.accountRecycleTitleBar = accountRecycleTitleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAccountRecycleBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither given a parent's layout params nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountRecycleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false still lets the inflater build the root's layout
        // params from it.
        View root = inflater.inflate(R.layout.activity_account_recycle, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, since addView is called on
            // it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAccountRecycleBinding bind(@NonNull View rootView) {
        // After a break out of the labelled block, id names the view that was missing.
        int id;
        missingId: {
            id = R.id.account_recycle_list;
            RecyclerView accountRecycleList = rootView.findViewById(id);
            if (accountRecycleList == null) {
                // A missing view skips the remaining lookups. If account_recycle_state is absent,
                // the exception names it whether or not the title bar exists.
                break missingId;
            }

            id = R.id.account_recycle_records;
            TextView accountRecycleRecords = rootView.findViewById(id);
            if (accountRecycleRecords == null) {
                break missingId;
            }

            id = R.id.account_recycle_state;
            TextView accountRecycleState = rootView.findViewById(id);
            if (accountRecycleState == null) {
                break missingId;
            }

            id = R.id.account_recycle_title_bar;
            GPGameTitleBar accountRecycleTitleBar = rootView.findViewById(id);
            if (accountRecycleTitleBar == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new ActivityAccountRecycleBinding((LinearLayout) rootView,
                    accountRecycleList,
                    accountRecycleRecords,
                    accountRecycleState,
                    accountRecycleTitleBar);
        }
        // The resource name, not the raw int, goes into the message, so the failing view can be
        // identified from the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
