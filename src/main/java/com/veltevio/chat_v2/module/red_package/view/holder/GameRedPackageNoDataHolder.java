/*
 * Shows the fixed no-data text for the empty row of either red-package list. The row's data
 * carries nothing, so every bind sets the same string.
 */
package com.veltevio.chat_v2.module.red_package.view.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevio.chat_v2.R;
import com.veltevio.chat_v2.module.red_package.model.RedPackageNoData;

/**
 * The row of an empty red-package list (view type 2005).
 */
public final class GameRedPackageNoDataHolder extends BaseViewHolder<RedPackageNoData> {

    private final TextView text;

    public GameRedPackageNoDataHolder(View view) {
        super(view);
        text = view.findViewById(R.id.red_package_no_data);
    }

    @Override
    public void setData(RedPackageNoData data) {
        super.setData(data);
        text.setText(R.string.red_package_no_data);
    }
}
