/*
 * Groups a LinearLayout root with its four child views, three TextViews and a CommonImageView, as
 * final fields. Callers inflate holder_recycle_base_info through an inflate overload or pass an
 * existing view to bind. bind finds the four children by ID in a fixed order and passes them to
 * the constructor, and throws with the ID's name when one is absent.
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
 * A view binding for HolderRecycleBaseInfo (holder_recycle_base_info.xml).
 */
public final class HolderRecycleBaseInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView gameAccountName;

    @NonNull
    public final CommonImageView recycleGameIcon;

    @NonNull
    public final TextView recycleGameName;

    @NonNull
    public final TextView recycleRealCharge;

    public HolderRecycleBaseInfoBinding(@NonNull LinearLayout rootView,
            @NonNull TextView gameAccountName,
            @NonNull CommonImageView recycleGameIcon,
            @NonNull TextView recycleGameName,
            @NonNull TextView recycleRealCharge) {
        this.rootView = rootView;
        this.gameAccountName = gameAccountName;
        this.recycleGameIcon = recycleGameIcon;
        this.recycleGameName = recycleGameName;
        this.recycleRealCharge = recycleRealCharge;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderRecycleBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root's layout_ attributes are not applied
        // and the view is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderRecycleBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build suitable layout params without
        // adding the view. The addView call below does the adding, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.holder_recycle_base_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderRecycleBaseInfoBinding bind(@NonNull View rootView) {
        int id;
        // A null result at any step breaks out with id still set to that step's ID. If
        // recycle_game_name were absent, the first two lookups would pass and the third would
        // break, so recycle_real_charge would never be searched.
        missingId: {
            id = R.id.game_account_name;
            TextView gameAccountName = rootView.findViewById(id);
            if (gameAccountName == null) {
                break missingId;
            }

            id = R.id.recycle_game_icon;
            CommonImageView recycleGameIcon = rootView.findViewById(id);
            if (recycleGameIcon == null) {
                break missingId;
            }

            id = R.id.recycle_game_name;
            TextView recycleGameName = rootView.findViewById(id);
            if (recycleGameName == null) {
                break missingId;
            }

            id = R.id.recycle_real_charge;
            TextView recycleRealCharge = rootView.findViewById(id);
            if (recycleRealCharge == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException.
            return new HolderRecycleBaseInfoBinding((LinearLayout) rootView,
                    gameAccountName,
                    recycleGameIcon,
                    recycleGameName,
                    recycleRealCharge);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
