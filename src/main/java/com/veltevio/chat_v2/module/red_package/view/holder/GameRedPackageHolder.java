/*
 * Binds one row of the game page from its RedPackageItemData through RedPackageStates, and handles
 * taps on it. The click listener reads the holder's data at tap time, so a recycled holder acts on
 * the row it shows now.
 */
package com.veltevio.chat_v2.module.red_package.view.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevio.chat_v2.R;
import com.veltevio.chat_v2.module.red_package.model.RedPackageItemData;
import com.veltevio.chat_v2.module.red_package.model.RedPackageStates;

import app.chat.attachment.base.RedPackageAttachment;

/**
 * A red package in a game's list (view type 2000): its group, greeting, whose it is and the
 * player's state; a tap on one not opened yet opens it and shows the new state.
 */
public final class GameRedPackageHolder extends BaseViewHolder<RedPackageItemData> {

    private final TextView group;
    private final TextView text;
    private final TextView from;
    private final TextView status;

    public GameRedPackageHolder(View view) {
        super(view);
        group = view.findViewById(R.id.game_red_package_group);
        text = view.findViewById(R.id.game_red_package_text);
        from = view.findViewById(R.id.game_red_package_from);
        status = view.findViewById(R.id.game_red_package_status);
        view.setOnClickListener(v -> {
            // Captures the tapped row. The rebind below runs only if the holder still shows that
            // same item when the reply arrives, because RecyclerView may have reused the holder
            // for another row in the meantime. A tap on a package that is not in the not-opened
            // state does nothing, because open returns early.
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
        group.setText(data.getGroupName());
        text.setText(RedPackageStates.greeting(redPackage));
        from.setText(RedPackageStates.from(mContext, redPackage));
        status.setText(RedPackageStates.statusText(mContext, redPackage));
    }
}
