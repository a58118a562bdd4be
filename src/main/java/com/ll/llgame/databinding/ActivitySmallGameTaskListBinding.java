/*
 * Binds a layout with a RelativeLayout root to fields for a background ImageView, a
 * NestedScrollView, a RecyclerView and a GPGameTitleBar. inflate builds the layout and hands its
 * root to bind. bind finds the four children by id, then either constructs the binding or throws,
 * naming the first id it could not find.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.view.widget.GPGameTitleBar;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

/**
 * A view binding for ActivitySmallGameTaskList
 */
public final class ActivitySmallGameTaskListBinding implements ViewBinding {
    /**
     * bind casts its argument to RelativeLayout, so the layout's top element must be a
     * RelativeLayout or a subclass of it.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView bg;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final GPGameTitleBar title;

    public ActivitySmallGameTaskListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bg,
            @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerView,
            @NonNull GPGameTitleBar title) {
        this.rootView = rootView;
        this.bg = bg;
        this.nestedScrollView = nestedScrollView;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySmallGameTaskListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated unattached and then added by hand, so bind receives the layout root.
     * parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static ActivitySmallGameTaskListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_small_game_task_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySmallGameTaskListBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out with its id.
        int id;
        // Lookups run in order bg, nested_scroll_view, recycler_view, title. The first one that
        // returns null breaks out with id set to its value, so if both bg and title are missing,
        // only bg is reported.
        missingId: {
            id = R.id.bg;
            ImageView bg = rootView.findViewById(id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.nested_scroll_view;
            NestedScrollView nestedScrollView = rootView.findViewById(id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // This id is read from com.sdk.R rather than the app's own R class. The title bar's id
            // in the layout must resolve to that value, or this lookup returns null and bind
            // throws.
            id = com.sdk.R.id.title;
            GPGameTitleBar title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            return new ActivitySmallGameTaskListBinding((RelativeLayout) rootView, bg,
                    nestedScrollView, recyclerView, title);
        }
        // The failed id, which may be the com.sdk one, is turned into its full resource name for
        // the message. getResourceName throws Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
