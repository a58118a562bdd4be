/*
 * Gives the game detail screen typed access to its post list, state text and title bar. The
 * constructor is private, so an instance can only come from inflate or bind. inflate builds the
 * view tree and defers to bind, which finds each child by id in a fixed order and throws at the
 * first one that is absent.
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
 * A view binding for ActivityGameDetail (activity_game_detail.xml), the game detail page. Every
 * field is non-null once bind returns.
 */
public final class ActivityGameDetailBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView gameDetailPostList;

    @NonNull
    public final TextView gameDetailState;

    @NonNull
    public final GPGameTitleBar gameDetailTitleBar;

    /**
     * Private, so every instance comes from bind after all three lookups have passed.
     */
    private ActivityGameDetailBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView gameDetailPostList, @NonNull TextView gameDetailState,
            @NonNull GPGameTitleBar gameDetailTitleBar) {
        this.rootView = rootView;
        this.gameDetailPostList = gameDetailPostList;
        this.gameDetailState = gameDetailState;
        this.gameDetailTitleBar = gameDetailTitleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand that gives a detached root with no parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; attaching happens only through the explicit addView
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_game_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGameDetailBinding bind(@NonNull View rootView) {
        int id;
        // Suppose the post list is found but game_detail_state is not. The break then leaves id at
        // that state id, so the thrown message names game_detail_state and the title bar is never
        // looked up.
        missingId: {
            id = R.id.game_detail_post_list;
            RecyclerView gameDetailPostList = rootView.findViewById(id);
            if (gameDetailPostList == null) {
                break missingId;
            }

            id = R.id.game_detail_state;
            TextView gameDetailState = rootView.findViewById(id);
            if (gameDetailState == null) {
                break missingId;
            }

            id = R.id.game_detail_title_bar;
            GPGameTitleBar gameDetailTitleBar = rootView.findViewById(id);
            if (gameDetailTitleBar == null) {
                break missingId;
            }

            // The root is the view passed in, cast to LinearLayout rather than found by id; a
            // layout root of another type throws ClassCastException.
            return new ActivityGameDetailBinding((LinearLayout) rootView, gameDetailPostList,
                    gameDetailState, gameDetailTitleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
