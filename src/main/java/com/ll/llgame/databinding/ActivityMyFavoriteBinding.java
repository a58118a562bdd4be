/*
 * Binds the favourites layout, exposing its list, state text and title bar as final fields. The
 * usual path is inflate, which creates the view tree and then calls bind. bind resolves each child
 * by id in order and returns an instance only when all of them are present; the first one missing
 * aborts it with an exception.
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
 * A view binding for ActivityMyFavorite (activity_my_favorite.xml).
 */
public final class ActivityMyFavoriteBinding implements ViewBinding {
    /**
     * Set from the view passed to bind after a cast to LinearLayout, which fails with
     * ClassCastException for any other root type.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView myFavoriteList;

    @NonNull
    public final TextView myFavoriteState;

    @NonNull
    public final GPGameTitleBar myFavoriteTitleBar;

    /**
     * Public constructor that performs no checks of its own, unlike bind; the non-null contract is
     * up to the caller.
     */
    public ActivityMyFavoriteBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView myFavoriteList,
            @NonNull TextView myFavoriteState, @NonNull GPGameTitleBar myFavoriteTitleBar) {
        this.rootView = rootView;
        this.myFavoriteList = myFavoriteList;
        this.myFavoriteState = myFavoriteState;
        this.myFavoriteTitleBar = myFavoriteTitleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
        // Yields a root that is neither attached nor sized by a parent's layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyFavoriteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of the inflater so the layout root is returned either way. When
        // attachToParent is true, the parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.activity_my_favorite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyFavoriteBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id still set to the id just searched. For example, a
        // tree with my_favorite_list and my_favorite_state but no title bar fails on the third
        // lookup and reports my_favorite_title_bar.
        missingId: {
            id = R.id.my_favorite_list;
            RecyclerView myFavoriteList = rootView.findViewById(id);
            if (myFavoriteList == null) {
                break missingId;
            }

            id = R.id.my_favorite_state;
            TextView myFavoriteState = rootView.findViewById(id);
            if (myFavoriteState == null) {
                break missingId;
            }

            id = R.id.my_favorite_title_bar;
            GPGameTitleBar myFavoriteTitleBar = rootView.findViewById(id);
            if (myFavoriteTitleBar == null) {
                break missingId;
            }

            // Reached only when all three lookups returned a view.
            return new ActivityMyFavoriteBinding((LinearLayout) rootView, myFavoriteList, myFavoriteState,
                    myFavoriteTitleBar);
        }
        // The numeric id becomes a package:type/entry name here so that the thrown message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
