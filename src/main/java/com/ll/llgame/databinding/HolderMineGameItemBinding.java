/*
 * Gathers a ConstraintLayout game row and its ten child views into one object of final fields:
 * five TextViews, two LinearLayouts, a CommonImageView, a DiscountLabelView and a
 * GameDownloadButton. Callers inflate holder_mine_game_item through either inflate overload, or
 * pass an existing view to bind. Both paths end in bind, which finds the ten children by ID in a
 * fixed order and passes them to the constructor. If a child is absent, the search stops and an
 * exception naming its ID is thrown, so a row either binds whole or not at all.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.view.widget.DiscountLabelView;
import com.ll.llgame.view.widget.GameDownloadButton;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

/**
 * A view binding for HolderMineGameItem
 */
public final class HolderMineGameItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonImageView mineGameListItemIcon;

    @NonNull
    public final LinearLayout mineGameListItemMidLayout;

    @NonNull
    public final TextView mineGameListItemName;

    @NonNull
    public final DiscountLabelView mineGameListItemDiscount;

    @NonNull
    public final TextView mineGameListItemInfo;

    @NonNull
    public final TextView mineGameListItemServerName;

    @NonNull
    public final TextView mineGameListReservationState;

    @NonNull
    public final LinearLayout mineGameListLabelLayout;

    @NonNull
    public final TextView tvMineGameReservationBt;

    @NonNull
    public final GameDownloadButton mineGameListItemButton;

    /**
     * Keeps the views exactly as passed, in the same order that bind looks them up. The
     * constructor checks nothing, so a caller who builds a binding by hand must supply views from
     * the same row.
     */
    public HolderMineGameItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull CommonImageView mineGameListItemIcon,
            @NonNull LinearLayout mineGameListItemMidLayout,
            @NonNull TextView mineGameListItemName,
            @NonNull DiscountLabelView mineGameListItemDiscount,
            @NonNull TextView mineGameListItemInfo,
            @NonNull TextView mineGameListItemServerName,
            @NonNull TextView mineGameListReservationState,
            @NonNull LinearLayout mineGameListLabelLayout,
            @NonNull TextView tvMineGameReservationBt,
            @NonNull GameDownloadButton mineGameListItemButton) {
        this.rootView = rootView;
        this.mineGameListItemIcon = mineGameListItemIcon;
        this.mineGameListItemMidLayout = mineGameListItemMidLayout;
        this.mineGameListItemName = mineGameListItemName;
        this.mineGameListItemDiscount = mineGameListItemDiscount;
        this.mineGameListItemInfo = mineGameListItemInfo;
        this.mineGameListItemServerName = mineGameListItemServerName;
        this.mineGameListReservationState = mineGameListReservationState;
        this.mineGameListLabelLayout = mineGameListLabelLayout;
        this.tvMineGameReservationBt = tvMineGameReservationBt;
        this.mineGameListItemButton = mineGameListItemButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not turned into layout params,
     * and the result is left detached.
     */
    @NonNull
    public static HolderMineGameItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderMineGameItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false in this call. When attachToParent is true, the root is added
        // below instead, and that throws NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.holder_mine_game_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderMineGameItemBinding bind(@NonNull View rootView) {
        // Set before every lookup, so when a lookup returns null and breaks out, id names exactly
        // that view.
        int id;
        missingId: {
            id = R.id.mine_game_list_item_icon;
            CommonImageView mineGameListItemIcon = rootView.findViewById(id);
            if (mineGameListItemIcon == null) {
                break missingId;
            }

            id = R.id.mine_game_list_item_mid_layout;
            LinearLayout mineGameListItemMidLayout = rootView.findViewById(id);
            if (mineGameListItemMidLayout == null) {
                break missingId;
            }

            id = R.id.mine_game_list_item_name;
            TextView mineGameListItemName = rootView.findViewById(id);
            if (mineGameListItemName == null) {
                break missingId;
            }

            id = R.id.mine_game_list_item_discount;
            // If a view with this ID exists but is not a DiscountLabelView, the generic
            // findViewById result fails its cast on this assignment with ClassCastException rather
            // than giving null; only a missing view reaches the break.
            DiscountLabelView mineGameListItemDiscount = rootView.findViewById(id);
            if (mineGameListItemDiscount == null) {
                break missingId;
            }

            id = R.id.mine_game_list_item_info;
            TextView mineGameListItemInfo = rootView.findViewById(id);
            if (mineGameListItemInfo == null) {
                break missingId;
            }

            id = R.id.mine_game_list_item_server_name;
            TextView mineGameListItemServerName = rootView.findViewById(id);
            if (mineGameListItemServerName == null) {
                break missingId;
            }

            id = R.id.mine_game_list_reservation_state;
            TextView mineGameListReservationState = rootView.findViewById(id);
            if (mineGameListReservationState == null) {
                break missingId;
            }

            id = R.id.mine_game_list_label_layout;
            LinearLayout mineGameListLabelLayout = rootView.findViewById(id);
            if (mineGameListLabelLayout == null) {
                break missingId;
            }

            id = R.id.tv_mine_game_reservation_bt;
            TextView tvMineGameReservationBt = rootView.findViewById(id);
            if (tvMineGameReservationBt == null) {
                break missingId;
            }

            id = R.id.mine_game_list_item_button;
            GameDownloadButton mineGameListItemButton = rootView.findViewById(id);
            if (mineGameListItemButton == null) {
                break missingId;
            }

            // Passes the children in constructor order. The root cast needs the passed view itself
            // to be a ConstraintLayout.
            return new HolderMineGameItemBinding((ConstraintLayout) rootView, mineGameListItemIcon, mineGameListItemMidLayout, mineGameListItemName, mineGameListItemDiscount, mineGameListItemInfo, mineGameListItemServerName, mineGameListReservationState, mineGameListLabelLayout, tvMineGameReservationBt, mineGameListItemButton);
        }
        // For example, if the layout has no mine_game_list_label_layout, the first seven lookups
        // succeed and id is left at R.id.mine_game_list_label_layout. The message then ends with
        // that ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
