/*
 * Binds a LinearLayout message row to its children as final fields: eight child views found by ID,
 * plus the root itself under a second name. Callers either inflate holder_interaction_message
 * through one of the inflate overloads, which then call bind, or call bind on a view they already
 * hold. In both cases bind finds each child in a fixed order and hands them all to the
 * constructor. The first child that is not found ends the search with an exception naming that ID.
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
 * A view binding for HolderInteractionMessage (holder_interaction_message.xml).
 */
public final class HolderInteractionMessageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView actionTip;

    @NonNull
    public final CommonImageView icon;

    @NonNull
    public final TextView interactContent;

    @NonNull
    public final LinearLayout messageContent;

    /**
     * Always the same object as rootView, because bind fills it by casting the root rather than by
     * an ID lookup.
     */
    @NonNull
    public final LinearLayout myMessageAndActivityRoot;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView objectContent;

    @NonNull
    public final TextView objectTitle;

    @NonNull
    public final TextView time;

    public HolderInteractionMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView actionTip,
            @NonNull CommonImageView icon, @NonNull TextView interactContent, @NonNull LinearLayout messageContent,
            @NonNull LinearLayout myMessageAndActivityRoot, @NonNull TextView name, @NonNull TextView objectContent,
            @NonNull TextView objectTitle, @NonNull TextView time) {
        this.rootView = rootView;
        this.actionTip = actionTip;
        this.icon = icon;
        this.interactContent = interactContent;
        this.messageContent = messageContent;
        this.myMessageAndActivityRoot = myMessageAndActivityRoot;
        this.name = name;
        this.objectContent = objectContent;
        this.objectTitle = objectTitle;
        this.time = time;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's layout_ attributes have no container to build
     * layout params from.
     */
    @NonNull
    public static HolderInteractionMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderInteractionMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false but still passes the parent, so the root gets layout params
        // that suit that parent; the attaching is done by hand below. If attachToParent is true
        // while parent is null, the addView call throws NullPointerException.
        View root = inflater.inflate(R.layout.holder_interaction_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderInteractionMessageBinding bind(@NonNull View rootView) {
        int id;
        // On the first null lookup, the break skips the constructor, and id still holds that
        // lookup's ID for the message below.
        missingId: {
            id = R.id.action_tip;
            TextView actionTip = rootView.findViewById(id);
            if (actionTip == null) {
                break missingId;
            }

            id = R.id.icon;
            CommonImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.interact_content;
            TextView interactContent = rootView.findViewById(id);
            if (interactContent == null) {
                break missingId;
            }

            id = R.id.message_content;
            LinearLayout messageContent = rootView.findViewById(id);
            if (messageContent == null) {
                break missingId;
            }

            // No lookup is done here, so id is not changed and this step cannot break. The cast
            // fails with ClassCastException if the root is not a LinearLayout.
            LinearLayout myMessageAndActivityRoot = (LinearLayout) rootView;

            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.object_content;
            TextView objectContent = rootView.findViewById(id);
            if (objectContent == null) {
                break missingId;
            }

            id = R.id.object_title;
            TextView objectTitle = rootView.findViewById(id);
            if (objectTitle == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = rootView.findViewById(id);
            if (time == null) {
                break missingId;
            }

            return new HolderInteractionMessageBinding((LinearLayout) rootView, actionTip, icon, interactContent,
                    messageContent, myMessageAndActivityRoot, name, objectContent, objectTitle, time);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
