/*
 * Inflates or wraps the common list layout and exposes its root frame and its one list view as
 * final fields. Both inflate overloads end in bind, which looks the list up by ID under the given
 * root and either builds the holder or throws an exception naming the ID it could not find.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

/**
 * A view binding for FragmentCommonList
 */
public final class FragmentCommonListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RecyclerView fragmentCommonList;

    public FragmentCommonListBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView fragmentCommonList) {
        this.rootView = rootView;
        this.fragmentCommonList = fragmentCommonList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCommonListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and stays detached
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCommonListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout params are built for it; attaching is
        // done by hand below, so attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_common_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCommonListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before the lookup so that after the break it still holds the ID that was
            // not found; the root must be a FrameLayout or the cast below throws
            // ClassCastException.
            id = R.id.fragment_common_list;
            RecyclerView fragmentCommonList = rootView.findViewById(id);
            if (fragmentCommonList == null) {
                break missingId;
            }

            return new FragmentCommonListBinding((FrameLayout) rootView, fragmentCommonList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
