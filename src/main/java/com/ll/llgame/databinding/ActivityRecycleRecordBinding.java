/*
 * Binds the recycle record layout, giving typed access to its list, page state text and title bar.
 * inflate builds the view tree from the layout resource and hands it to bind. bind looks up the
 * three children in a fixed order and either returns a complete binding or throws naming the first
 * absent view. getRoot returns the view bind was given.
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
 * A view binding for ActivityRecycleRecord (activity_recycle_record.xml).
 */
public final class ActivityRecycleRecordBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to LinearLayout; a different root type throws
     * ClassCastException in bind.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recycleRecordList;

    @NonNull
    public final TextView recycleRecordPageState;

    @NonNull
    public final GPGameTitleBar recycleRecordTitleBar;

    /**
     * Public and unchecked: callers that skip bind must pass non-null views themselves.
     */
    public ActivityRecycleRecordBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recycleRecordList,
            @NonNull TextView recycleRecordPageState,
            @NonNull GPGameTitleBar recycleRecordTitleBar) {
        this.rootView = rootView;
        this.recycleRecordList = recycleRecordList;
        this.recycleRecordPageState = recycleRecordPageState;
        this.recycleRecordTitleBar = recycleRecordTitleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRecycleRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives no container layout parameters; nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecycleRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so the returned view is the layout root. An
        // explicit addView below handles a true attachToParent, which therefore requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_recycle_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRecycleRecordBinding bind(@NonNull View rootView) {
        int id;
        // The order list, page state, title bar decides which id is reported. If
        // recycle_record_list is missing, the break happens immediately with id at that list id,
        // and the other two views are never searched.
        missingId: {
            id = R.id.recycle_record_list;
            RecyclerView recycleRecordList = rootView.findViewById(id);
            if (recycleRecordList == null) {
                break missingId;
            }

            id = R.id.recycle_record_page_state;
            TextView recycleRecordPageState = rootView.findViewById(id);
            if (recycleRecordPageState == null) {
                break missingId;
            }

            id = R.id.recycle_record_title_bar;
            GPGameTitleBar recycleRecordTitleBar = rootView.findViewById(id);
            if (recycleRecordTitleBar == null) {
                break missingId;
            }

            // Every child was found by this point, so none of the arguments is null.
            return new ActivityRecycleRecordBinding((LinearLayout) rootView,
                    recycleRecordList,
                    recycleRecordPageState,
                    recycleRecordTitleBar);
        }
        // getResourceName expands the failing id into its package:type/entry name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
