/*
 * Holds typed references to the views of the activity_about_us layout. inflate never attaches
 * through the inflater: it adds the root to parent itself when asked, then hands the root to bind.
 * bind looks up each required view by ID in a fixed order and either builds the binding or throws,
 * naming the first ID it could not find.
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

import com.ll.llgame.view.widget.GPGameTitleBar;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

/**
 * A view binding for ActivityAboutUs
 */
public final class ActivityAboutUsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView aboutUsCopyright;

    @NonNull
    public final TextView aboutUsVersion;

    @NonNull
    public final TextView appName;

    @NonNull
    public final GPGameTitleBar titleBar;

    @NonNull
    public final TextView userUin;

    public ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutUsCopyright,
            @NonNull TextView aboutUsVersion, @NonNull TextView appName,
            @NonNull GPGameTitleBar titleBar, @NonNull TextView userUin) {
        this.rootView = rootView;
        this.aboutUsCopyright = aboutUsCopyright;
        this.aboutUsVersion = aboutUsVersion;
        this.appName = appName;
        this.titleBar = titleBar;
        this.userUin = userUin;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is still passed, so the root's layout params come from it even when it is not
        // attached here.
        View root = inflater.inflate(R.layout.activity_about_us, parent, false);
        if (attachToParent) {
            // attachToParent set to true needs a non-null parent; calling addView on null throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutUsBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up, so after a break out of the block it holds the
        // missing one.
        int id;
        missingId: {
            id = R.id.about_us_copyright;
            TextView aboutUsCopyright = rootView.findViewById(id);
            if (aboutUsCopyright == null) {
                // Any null lookup leaves the block and later views are not searched. A layout
                // without about_us_version reports that ID, even if user_uin is missing too.
                break missingId;
            }

            id = R.id.about_us_version;
            TextView aboutUsVersion = rootView.findViewById(id);
            if (aboutUsVersion == null) {
                break missingId;
            }

            id = R.id.app_name;
            TextView appName = rootView.findViewById(id);
            if (appName == null) {
                break missingId;
            }

            id = R.id.title_bar;
            GPGameTitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.user_uin;
            TextView userUin = rootView.findViewById(id);
            if (userUin == null) {
                break missingId;
            }

            // rootView has to be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityAboutUsBinding((LinearLayout) rootView, aboutUsCopyright,
                    aboutUsVersion, appName, titleBar, userUin);
        }
        // getResourceName turns the missing ID into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
