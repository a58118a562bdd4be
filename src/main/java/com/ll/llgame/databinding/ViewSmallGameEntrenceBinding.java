/*
 * Binds view_small_game_entrence, whose root is a LinearLayout holding an entrance image and a
 * switch view. The inflate overloads create the views and hand the root to bind. bind finds both
 * children by ID, image first and then switch, and returns a binding holding them or throws
 * NullPointerException naming the first missing ID.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

/**
 * A view binding for ViewSmallGameEntrence
 */
public final class ViewSmallGameEntrenceBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivSmallGameEntrance;

    /**
     * Typed as plain View, so the layout may use any view class for this ID without breaking bind.
     */
    @NonNull
    public final View viewSmallGameEntranceSwitch;

    public ViewSmallGameEntrenceBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivSmallGameEntrance, @NonNull View viewSmallGameEntranceSwitch) {
        this.rootView = rootView;
        this.ivSmallGameEntrance = ivSmallGameEntrance;
        this.viewSmallGameEntranceSwitch = viewSmallGameEntranceSwitch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSmallGameEntrenceBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSmallGameEntrenceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent for layout params only; if attachToParent is true and the
        // parent is null, addView fails.
        View root = inflater.inflate(R.layout.view_small_game_entrence, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSmallGameEntrenceBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id on the lookup that failed, and the code after the block reports that
        // ID.
        missingId: {
            id = R.id.iv_small_game_entrance;
            ImageView ivSmallGameEntrance = rootView.findViewById(id);
            if (ivSmallGameEntrance == null) {
                break missingId;
            }

            id = R.id.view_small_game_entrance_switch;
            View viewSmallGameEntranceSwitch = rootView.findViewById(id);
            if (viewSmallGameEntranceSwitch == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a LinearLayout.
            return new ViewSmallGameEntrenceBinding((LinearLayout) rootView, ivSmallGameEntrance,
                    viewSmallGameEntranceSwitch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
