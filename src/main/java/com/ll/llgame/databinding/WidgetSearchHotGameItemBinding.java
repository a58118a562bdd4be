/*
 * Binds a hot-game search item from widget_search_hot_game_item and exposes its icon and name.
 * Both inflate overloads create the item and pass its root to bind, which looks up the icon and
 * then the name by ID under that root. bind returns the binding when both views exist and
 * otherwise throws NullPointerException naming the first missing ID.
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
 * A view binding for WidgetSearchHotGameItem
 */
public final class WidgetSearchHotGameItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CommonImageView gameIcon;

    @NonNull
    public final TextView gameName;

    /**
     * Stores the views without checking them; bind checks that each is present first.
     */
    public WidgetSearchHotGameItemBinding(@NonNull LinearLayout rootView,
            @NonNull CommonImageView gameIcon,
            @NonNull TextView gameName) {
        this.rootView = rootView;
        this.gameIcon = gameIcon;
        this.gameName = gameName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetSearchHotGameItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetSearchHotGameItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params during inflation. Attaching happens below and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.widget_search_hot_game_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetSearchHotGameItemBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search so that a break leaves it on the missing view for the
        // message below.
        missingId: {
            id = R.id.game_icon;
            CommonImageView gameIcon = rootView.findViewById(id);
            if (gameIcon == null) {
                break missingId;
            }

            id = R.id.game_name;
            TextView gameName = rootView.findViewById(id);
            if (gameName == null) {
                break missingId;
            }

            // Throws ClassCastException here if the layout's root is not a LinearLayout.
            return new WidgetSearchHotGameItemBinding((LinearLayout) rootView, gameIcon, gameName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
