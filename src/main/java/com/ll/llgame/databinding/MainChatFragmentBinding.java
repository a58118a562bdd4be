/*
 * Binds main_chat_fragment, whose root view is itself the contact list, so both fields hold that
 * one ContactListView. Inflating passes the new root to bind, which casts it and builds the
 * binding without looking anything up by ID.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galrirex.module.contact_list.view.ContactListView;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

/**
 * A view binding for main_chat_fragment: the root is the contact list itself.
 */
public final class MainChatFragmentBinding implements ViewBinding {
    @NonNull
    private final ContactListView rootView;

    @NonNull
    public final ContactListView contactList;

    /**
     * Private, so bind is the only way to build one, and there both arguments are the same object.
     */
    private MainChatFragmentBinding(@NonNull ContactListView rootView, @NonNull ContactListView contactList) {
        this.rootView = rootView;
        this.contactList = contactList;
    }

    @Override
    @NonNull
    public ContactListView getRoot() {
        return rootView;
    }

    @NonNull
    public static MainChatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainChatFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_chat_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainChatFragmentBinding bind(@NonNull View rootView) {
        // An explicit null check is needed because bind makes no findViewById call that would
        // otherwise fail on a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Fails with ClassCastException if the layout's root is anything but a ContactListView.
        ContactListView contactList = (ContactListView) rootView;
        return new MainChatFragmentBinding(contactList, contactList);
    }
}
