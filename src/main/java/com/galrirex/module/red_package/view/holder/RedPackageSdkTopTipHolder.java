/*
 * Shows one line of text from RedPackageTopTipData: the text view is looked up once, and setData
 * replaces its text on every bind.
 */
package com.galrirex.module.red_package.view.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevio.chat_v2.R;
import com.veltevio.chat_v2.module.red_package.model.RedPackageTopTipData;

/**
 * The tip line above the red-package list (view type 2006).
 */
public final class RedPackageSdkTopTipHolder extends BaseViewHolder<RedPackageTopTipData> {

    private final TextView tip;

    public RedPackageSdkTopTipHolder(View view) {
        super(view);
        // The item layout has to contain this ID for setData to have a view to fill.
        tip = view.findViewById(R.id.red_package_top_tip);
    }

    @Override
    public void setData(RedPackageTopTipData data) {
        super.setData(data);
        tip.setText(data.getTip());
    }
}
