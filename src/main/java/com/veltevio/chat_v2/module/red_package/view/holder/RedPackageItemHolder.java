/*
 * Binds a red-package row of the grouped page through RedPackageStates and opens the package on a
 * tap. It works like GameRedPackageHolder, but without a group name and with a line for the
 * receivers.
 */
package com.veltevio.chat_v2.module.red_package.view.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevio.chat_v2.R;
import com.veltevio.chat_v2.module.red_package.model.RedPackageItemData;
import com.veltevio.chat_v2.module.red_package.model.RedPackageStates;

import app.chat.attachment.base.RedPackageAttachment;

/**
 * A red package under its group (view type 2003): greeting, whose it is, the player's state and
 * how many have opened it; a tap on one not opened yet opens it and shows the new state.
 */
public final class RedPackageItemHolder extends BaseViewHolder<RedPackageItemData> {

    private final TextView text;
    private final TextView from;
    private final TextView status;
    private final TextView receivers;

    public RedPackageItemHolder(View view) {
        super(view);
        text = view.findViewById(R.id.red_package_item_text);
        from = view.findViewById(R.id.red_package_item_from);
        status = view.findViewById(R.id.red_package_item_status);
        receivers = view.findViewById(R.id.red_package_item_receivers);
        view.setOnClickListener(v -> {
            // The item is captured at tap time, and the rebind runs only if the holder still shows
            // it. A recycled holder may show another row by the time the reply comes.
            RedPackageItemData item = mData;
            if (item != null) {
                RedPackageStates.open(item.getRedPackage(), () -> {
                    if (mData == item) {
                        setData(item);
                    }
                });
            }
        });
    }

    @Override
    public void setData(RedPackageItemData data) {
        super.setData(data);
        RedPackageAttachment redPackage = data.getRedPackage();
        text.setText(RedPackageStates.greeting(redPackage));
        from.setText(RedPackageStates.from(mContext, redPackage));
        status.setText(RedPackageStates.statusText(mContext, redPackage));
        String opened = RedPackageStates.receiversText(mContext, redPackage);
        receivers.setText(opened);
        // The receivers line is hidden, not left blank, when nobody has opened the package,
        // because receiversText gives empty text then.
        receivers.setVisibility(TextUtils.isEmpty(opened) ? View.GONE : View.VISIBLE);
    }
}
