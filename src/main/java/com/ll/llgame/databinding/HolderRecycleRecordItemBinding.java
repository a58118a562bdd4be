/*
 * Holds typed references to the views of one recycle record row so callers skip repeated lookups.
 * Both inflate methods build the row from holder_recycle_record_item and pass the new root to
 * bind. bind finds each of the eight child views by ID under that root and builds the binding, or
 * throws naming the first ID it could not find. All fields are final and set once, so a binding
 * keeps pointing at the one row it was built from.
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

import com.veltevio.basic_lib.widget.CommonImageView;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

/**
 * A view binding for HolderRecycleRecordItem (holder_recycle_record_item.xml).
 */
public final class HolderRecycleRecordItemBinding implements ViewBinding {
    /**
     * Same view that getRoot returns; bind casts whatever root it is given to LinearLayout, so a
     * layout with a different root type fails there with ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout recordAccountInfo;

    @NonNull
    public final TextView recycleRecordAccountName;

    @NonNull
    public final TextView recycleRecordGameName;

    @NonNull
    public final CommonImageView recycleRecordIcon;

    @NonNull
    public final TextView recycleRecordRedeemButton;

    @NonNull
    public final TextView recycleRecordState;

    @NonNull
    public final TextView recycleRecordTime;

    @NonNull
    public final TextView recycleRecordValue;

    /**
     * Stores the given views as they are, with no checks; bind is the path that confirms each view
     * is present before calling this.
     */
    public HolderRecycleRecordItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout recordAccountInfo,
            @NonNull TextView recycleRecordAccountName,
            @NonNull TextView recycleRecordGameName,
            @NonNull CommonImageView recycleRecordIcon,
            @NonNull TextView recycleRecordRedeemButton,
            @NonNull TextView recycleRecordState,
            @NonNull TextView recycleRecordTime,
            @NonNull TextView recycleRecordValue) {
        this.rootView = rootView;
        this.recordAccountInfo = recordAccountInfo;
        this.recycleRecordAccountName = recycleRecordAccountName;
        this.recycleRecordGameName = recycleRecordGameName;
        this.recycleRecordIcon = recycleRecordIcon;
        this.recycleRecordRedeemButton = recycleRecordRedeemButton;
        this.recycleRecordState = recycleRecordState;
        this.recycleRecordTime = recycleRecordTime;
        this.recycleRecordValue = recycleRecordValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderRecycleRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderRecycleRecordItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the parent only supplies layout params, then
        // attaches separately. When attachToParent is true the parent must be non-null, since
        // addView is called on it.
        View root = inflater.inflate(R.layout.holder_recycle_record_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderRecycleRecordItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching. A failed check breaks out of this
        // block with id still on the missing view, so the code after the block can name it.
        // Lookups run in a fixed order, so only the first missing view is reported.
        missingId: {
            id = R.id.record_account_info;
            LinearLayout recordAccountInfo = rootView.findViewById(id);
            if (recordAccountInfo == null) {
                break missingId;
            }

            id = R.id.recycle_record_account_name;
            TextView recycleRecordAccountName = rootView.findViewById(id);
            if (recycleRecordAccountName == null) {
                break missingId;
            }

            id = R.id.recycle_record_game_name;
            TextView recycleRecordGameName = rootView.findViewById(id);
            if (recycleRecordGameName == null) {
                break missingId;
            }

            id = R.id.recycle_record_icon;
            CommonImageView recycleRecordIcon = rootView.findViewById(id);
            if (recycleRecordIcon == null) {
                break missingId;
            }

            id = R.id.recycle_record_redeem_button;
            TextView recycleRecordRedeemButton = rootView.findViewById(id);
            if (recycleRecordRedeemButton == null) {
                break missingId;
            }

            id = R.id.recycle_record_state;
            TextView recycleRecordState = rootView.findViewById(id);
            if (recycleRecordState == null) {
                break missingId;
            }

            id = R.id.recycle_record_time;
            TextView recycleRecordTime = rootView.findViewById(id);
            if (recycleRecordTime == null) {
                break missingId;
            }

            id = R.id.recycle_record_value;
            TextView recycleRecordValue = rootView.findViewById(id);
            if (recycleRecordValue == null) {
                break missingId;
            }

            // Reached only when all eight lookups found their view.
            return new HolderRecycleRecordItemBinding((LinearLayout) rootView,
                    recordAccountInfo,
                    recycleRecordAccountName,
                    recycleRecordGameName,
                    recycleRecordIcon,
                    recycleRecordRedeemButton,
                    recycleRecordState,
                    recycleRecordTime,
                    recycleRecordValue);
        }
        // getResourceName turns the numeric ID into its full name, in the form package:id/name, so
        // the message says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
