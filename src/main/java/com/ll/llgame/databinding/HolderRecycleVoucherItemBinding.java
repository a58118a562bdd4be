/*
 * Gives typed access to the three text views of a recycle voucher row from
 * holder_recycle_voucher_item. Either inflate overload builds the row and passes its root to bind.
 * bind looks up the condition, count and value views under that root and returns a binding holding
 * them, or throws NullPointerException naming the first ID it did not find. The binding does not
 * change once built.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

/**
 * A view binding for HolderRecycleVoucherItem (holder_recycle_voucher_item.xml).
 */
public final class HolderRecycleVoucherItemBinding implements ViewBinding {
    /**
     * Same view that getRoot returns; bind casts the given root to LinearLayout, so any other root
     * type throws ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView recycleVoucherCondition;

    @NonNull
    public final TextView recycleVoucherCount;

    @NonNull
    public final TextView recycleVoucherValue;

    public HolderRecycleVoucherItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView recycleVoucherCondition,
            @NonNull TextView recycleVoucherCount,
            @NonNull TextView recycleVoucherValue) {
        this.rootView = rootView;
        this.recycleVoucherCondition = recycleVoucherCondition;
        this.recycleVoucherCount = recycleVoucherCount;
        this.recycleVoucherValue = recycleVoucherValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderRecycleVoucherItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached row: no parent supplies layout params and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderRecycleVoucherItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies layout params here. Attaching happens below and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.holder_recycle_voucher_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderRecycleVoucherItemBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the ID currently being looked up, so a break leaves it on the absent view and
        // the message below can name it. The check order is condition, then count, then value.
        missingId: {
            id = R.id.recycle_voucher_condition;
            TextView recycleVoucherCondition = rootView.findViewById(id);
            if (recycleVoucherCondition == null) {
                break missingId;
            }

            id = R.id.recycle_voucher_count;
            TextView recycleVoucherCount = rootView.findViewById(id);
            if (recycleVoucherCount == null) {
                break missingId;
            }

            id = R.id.recycle_voucher_value;
            TextView recycleVoucherValue = rootView.findViewById(id);
            if (recycleVoucherValue == null) {
                break missingId;
            }

            return new HolderRecycleVoucherItemBinding((LinearLayout) rootView,
                    recycleVoucherCondition,
                    recycleVoucherCount,
                    recycleVoucherValue);
        }
        // Turns the numeric ID into its resource name so the exception names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
