/*
 * Binds one game list row layout, giving typed access to its icon, a middle container, the name
 * text, a discount label, info text, server name text and a label container. inflate creates the
 * row's view tree and passes it to bind. bind searches for seven children in a fixed order and
 * returns an instance only when every one is present; the first missing id stops it with an
 * exception. The root itself is not searched for; it is the view that bind receives.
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

import com.ll.llgame.view.widget.DiscountLabelView;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

/**
 * A view binding for FindGameWidgetGameListItem
 */
public final class FindGameWidgetGameListItemBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout rather than found by id; a row whose root has
     * another type throws ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CommonImageView findGameWidgetGameListItemIcon;

    /**
     * Found by its own id like the leaf views, so a layout without it fails bind even if its
     * children exist elsewhere in the tree.
     */
    @NonNull
    public final LinearLayout findGameWidgetGameListItemMidLayout;

    @NonNull
    public final TextView findGameWidgetGameListItemName;

    @NonNull
    public final DiscountLabelView findGameWidgetGameListItemDiscount;

    @NonNull
    public final TextView findGameWidgetGameListItemInfo;

    @NonNull
    public final TextView findGameWidgetGameListItemServerName;

    /**
     * A container found by id. Like every field here, it is only guaranteed non-null when the
     * binding comes from bind.
     */
    @NonNull
    public final LinearLayout findGameWidgetGameListItemLabel;

    /**
     * Public and unchecked: a caller building a row directly must supply all seven child views and
     * the root, none of them null.
     */
    public FindGameWidgetGameListItemBinding(@NonNull LinearLayout rootView,
            @NonNull CommonImageView findGameWidgetGameListItemIcon,
            @NonNull LinearLayout findGameWidgetGameListItemMidLayout,
            @NonNull TextView findGameWidgetGameListItemName,
            @NonNull DiscountLabelView findGameWidgetGameListItemDiscount,
            @NonNull TextView findGameWidgetGameListItemInfo,
            @NonNull TextView findGameWidgetGameListItemServerName,
            @NonNull LinearLayout findGameWidgetGameListItemLabel) {
        this.rootView = rootView;
        this.findGameWidgetGameListItemIcon = findGameWidgetGameListItemIcon;
        this.findGameWidgetGameListItemMidLayout = findGameWidgetGameListItemMidLayout;
        this.findGameWidgetGameListItemName = findGameWidgetGameListItemName;
        this.findGameWidgetGameListItemDiscount = findGameWidgetGameListItemDiscount;
        this.findGameWidgetGameListItemInfo = findGameWidgetGameListItemInfo;
        this.findGameWidgetGameListItemServerName = findGameWidgetGameListItemServerName;
        this.findGameWidgetGameListItemLabel = findGameWidgetGameListItemLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FindGameWidgetGameListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates a row with no parent, so no container layout parameters are applied and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FindGameWidgetGameListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach, so the row root is always what comes back. When
        // attachToParent is true, addView on the parent follows, so the parent must be non-null.
        View root = inflater.inflate(R.layout.find_game_widget_game_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FindGameWidgetGameListItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any of the seven checks jump to the error path with id holding
        // the id just searched. If the name and info views are both missing, the break happens at
        // the name, so the message names find_game_widget_game_list_item_name and the remaining
        // lookups never run.
        missingId: {
            id = R.id.find_game_widget_game_list_item_icon;
            // findViewById returns whatever type the assignment asks for, so a view with this id
            // that is not a CommonImageView throws ClassCastException here instead of breaking
            // out.
            CommonImageView findGameWidgetGameListItemIcon = rootView.findViewById(id);
            if (findGameWidgetGameListItemIcon == null) {
                break missingId;
            }

            id = R.id.find_game_widget_game_list_item_mid_layout;
            LinearLayout findGameWidgetGameListItemMidLayout = rootView.findViewById(id);
            if (findGameWidgetGameListItemMidLayout == null) {
                break missingId;
            }

            id = R.id.find_game_widget_game_list_item_name;
            TextView findGameWidgetGameListItemName = rootView.findViewById(id);
            if (findGameWidgetGameListItemName == null) {
                break missingId;
            }

            id = R.id.find_game_widget_game_list_item_discount;
            // The discount view is checked like the plain views, so the row cannot bind without
            // it.
            DiscountLabelView findGameWidgetGameListItemDiscount = rootView.findViewById(id);
            if (findGameWidgetGameListItemDiscount == null) {
                break missingId;
            }

            id = R.id.find_game_widget_game_list_item_info;
            TextView findGameWidgetGameListItemInfo = rootView.findViewById(id);
            if (findGameWidgetGameListItemInfo == null) {
                break missingId;
            }

            id = R.id.find_game_widget_game_list_item_server_name;
            TextView findGameWidgetGameListItemServerName = rootView.findViewById(id);
            if (findGameWidgetGameListItemServerName == null) {
                break missingId;
            }

            id = R.id.find_game_widget_game_list_item_label;
            LinearLayout findGameWidgetGameListItemLabel = rootView.findViewById(id);
            if (findGameWidgetGameListItemLabel == null) {
                break missingId;
            }

            // Reached only after all seven lookups returned non-null views. The arguments must
            // follow the constructor's parameter order, which differs from alphabetical order.
            return new FindGameWidgetGameListItemBinding((LinearLayout) rootView, findGameWidgetGameListItemIcon, findGameWidgetGameListItemMidLayout, findGameWidgetGameListItemName, findGameWidgetGameListItemDiscount, findGameWidgetGameListItemInfo, findGameWidgetGameListItemServerName, findGameWidgetGameListItemLabel);
        }
        // Expands the failing numeric id to its package:type/entry name so that the exception
        // shows which row child is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
