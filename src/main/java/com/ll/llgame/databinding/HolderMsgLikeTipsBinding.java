/*
 * Pairs a FrameLayout tip container with the UnReadCountView inside it. Each inflate overload
 * loads holder_msg_like_tips and calls bind, which may also be given a view that is already
 * inflated. bind looks up the single child by ID and either builds the binding or throws with the
 * name of the missing ID.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.module.message.view.widget.UnReadCountView;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

/**
 * A view binding for HolderMsgLikeTips (holder_msg_like_tips.xml).
 */
public final class HolderMsgLikeTipsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final UnReadCountView unReadCountView;

    public HolderMsgLikeTipsBinding(@NonNull FrameLayout rootView, @NonNull UnReadCountView unReadCountView) {
        this.rootView = rootView;
        this.unReadCountView = unReadCountView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderMsgLikeTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderMsgLikeTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView rather than by the inflater, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.holder_msg_like_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderMsgLikeTipsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.un_read_count_view;
            UnReadCountView unReadCountView = rootView.findViewById(id);
            if (unReadCountView == null) {
                break missingId;
            }

            return new HolderMsgLikeTipsBinding((FrameLayout) rootView, unReadCountView);
        }
        // Reached only when the lookup above broke out, so id here is always
        // R.id.un_read_count_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
