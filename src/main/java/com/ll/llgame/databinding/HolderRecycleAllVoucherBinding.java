/*
 * Collects a LinearLayout root and eight child views into one object of final fields: a CheckBox,
 * four TextViews, a ViewGroup, an ImageView and a RecyclerView. Callers either inflate
 * holder_recycle_all_voucher through an inflate overload or pass an existing view to bind. Both
 * paths reach bind, which looks the children up by ID in a fixed order and calls the constructor.
 * If a child is absent, the search ends with an exception naming its ID. No adapter or listener is
 * set on any view here.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

/**
 * A view binding for HolderRecycleAllVoucher (holder_recycle_all_voucher.xml).
 */
public final class HolderRecycleAllVoucherBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CheckBox checkboxCheese;

    @NonNull
    public final TextView recycleBtn;

    /**
     * Typed as ViewGroup, so bind accepts any container class the layout uses for this ID.
     */
    @NonNull
    public final ViewGroup recycleIsConsignment;

    @NonNull
    public final ImageView recycleTabBg;

    @NonNull
    public final TextView recycleTabCool;

    @NonNull
    public final TextView recycleTabUniversal;

    /**
     * Only the RecyclerView itself is bound; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView recycleVoucherContent;

    @NonNull
    public final TextView tips;

    public HolderRecycleAllVoucherBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox checkboxCheese,
            @NonNull TextView recycleBtn,
            @NonNull ViewGroup recycleIsConsignment,
            @NonNull ImageView recycleTabBg,
            @NonNull TextView recycleTabCool,
            @NonNull TextView recycleTabUniversal,
            @NonNull RecyclerView recycleVoucherContent,
            @NonNull TextView tips) {
        this.rootView = rootView;
        this.checkboxCheese = checkboxCheese;
        this.recycleBtn = recycleBtn;
        this.recycleIsConsignment = recycleIsConsignment;
        this.recycleTabBg = recycleTabBg;
        this.recycleTabCool = recycleTabCool;
        this.recycleTabUniversal = recycleTabUniversal;
        this.recycleVoucherContent = recycleVoucherContent;
        this.tips = tips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderRecycleAllVoucherBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attach, so the root gets no layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderRecycleAllVoucherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching happens below, and a null parent
        // with attachToParent true throws NullPointerException there.
        View root = inflater.inflate(R.layout.holder_recycle_all_voucher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderRecycleAllVoucherBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup breaks out on null, leaving id at that lookup's ID. For example, a layout
        // without R.id.tips passes seven lookups and fails on the eighth, so the message names
        // tips.
        missingId: {
            id = R.id.checkbox_cheese;
            CheckBox checkboxCheese = rootView.findViewById(id);
            if (checkboxCheese == null) {
                break missingId;
            }

            id = R.id.recycle_btn;
            TextView recycleBtn = rootView.findViewById(id);
            if (recycleBtn == null) {
                break missingId;
            }

            id = R.id.recycle_is_consignment;
            ViewGroup recycleIsConsignment = rootView.findViewById(id);
            if (recycleIsConsignment == null) {
                break missingId;
            }

            id = R.id.recycle_tab_bg;
            ImageView recycleTabBg = rootView.findViewById(id);
            if (recycleTabBg == null) {
                break missingId;
            }

            id = R.id.recycle_tab_cool;
            TextView recycleTabCool = rootView.findViewById(id);
            if (recycleTabCool == null) {
                break missingId;
            }

            id = R.id.recycle_tab_universal;
            TextView recycleTabUniversal = rootView.findViewById(id);
            if (recycleTabUniversal == null) {
                break missingId;
            }

            id = R.id.recycle_voucher_content;
            RecyclerView recycleVoucherContent = rootView.findViewById(id);
            if (recycleVoucherContent == null) {
                break missingId;
            }

            id = R.id.tips;
            TextView tips = rootView.findViewById(id);
            if (tips == null) {
                break missingId;
            }

            // This cast needs the given root to be a LinearLayout.
            return new HolderRecycleAllVoucherBinding((LinearLayout) rootView,
                    checkboxCheese,
                    recycleBtn,
                    recycleIsConsignment,
                    recycleTabBg,
                    recycleTabCool,
                    recycleTabUniversal,
                    recycleVoucherContent,
                    tips);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
