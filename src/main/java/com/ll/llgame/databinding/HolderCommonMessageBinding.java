/*
 * Wraps the message row layout, rooted at a LinearLayout, with an icon view, six text views and a
 * second reference to the root. inflate builds the tree and delegates to bind. bind finds the
 * seven children by ID in a fixed order and throws a NullPointerException naming the first one it
 * cannot find. The row root is taken from the view passed in rather than searched for.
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
 * A view binding for HolderCommonMessage (holder_common_message.xml).
 */
public final class HolderCommonMessageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CommonImageView icon;

    @NonNull
    public final TextView messageContent;

    @NonNull
    public final TextView messageSubContent;

    @NonNull
    public final TextView messageTag;

    @NonNull
    public final TextView messageTime;

    @NonNull
    public final TextView messageTitle;

    /**
     * Same object as rootView: bind hands the cast root to both parameters, so code may use either
     * name for the row container.
     */
    @NonNull
    public final LinearLayout myMessageAndActivityRoot;

    @NonNull
    public final TextView name;

    /**
     * Public and unchecked, so callers building it directly must keep myMessageAndActivityRoot
     * equal to rootView themselves.
     */
    public HolderCommonMessageBinding(@NonNull LinearLayout rootView, @NonNull CommonImageView icon,
            @NonNull TextView messageContent, @NonNull TextView messageSubContent, @NonNull TextView messageTag,
            @NonNull TextView messageTime, @NonNull TextView messageTitle,
            @NonNull LinearLayout myMessageAndActivityRoot, @NonNull TextView name) {
        this.rootView = rootView;
        this.icon = icon;
        this.messageContent = messageContent;
        this.messageSubContent = messageSubContent;
        this.messageTag = messageTag;
        this.messageTime = messageTime;
        this.messageTitle = messageTitle;
        this.myMessageAndActivityRoot = myMessageAndActivityRoot;
        this.name = name;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderCommonMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach; the caller attaches getRoot() later, as a
        // list adapter usually does.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderCommonMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation itself never attaches, so bind always works on the row root; attachToParent
        // true needs a non-null parent or addView fails.
        View root = inflater.inflate(R.layout.holder_common_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderCommonMessageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Before each lookup id is set to that lookup's ID, so the break leaves id naming the
            // view that was absent, for instance message_tag if the first three are found.
            id = R.id.icon;
            CommonImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.message_content;
            TextView messageContent = rootView.findViewById(id);
            if (messageContent == null) {
                break missingId;
            }

            id = R.id.message_sub_content;
            TextView messageSubContent = rootView.findViewById(id);
            if (messageSubContent == null) {
                break missingId;
            }

            id = R.id.message_tag;
            TextView messageTag = rootView.findViewById(id);
            if (messageTag == null) {
                break missingId;
            }

            id = R.id.message_time;
            TextView messageTime = rootView.findViewById(id);
            if (messageTime == null) {
                break missingId;
            }

            id = R.id.message_title;
            TextView messageTitle = rootView.findViewById(id);
            if (messageTitle == null) {
                break missingId;
            }

            // Not looked up by ID, so this step can never take the missing-view path and leaves id
            // unchanged. A root that is not a LinearLayout throws ClassCastException here, before
            // name is checked.
            LinearLayout myMessageAndActivityRoot = (LinearLayout) rootView;

            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            return new HolderCommonMessageBinding((LinearLayout) rootView, icon, messageContent, messageSubContent,
                    messageTag, messageTime, messageTitle, myMessageAndActivityRoot, name);
        }
        // Reached only through a break, with id set to the ID of the first child that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
