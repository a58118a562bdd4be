/*
 * Binds a group header row. A tap opens the chat with that group, passing the group's team id as
 * ContactActivity's session id.
 */
package com.veltevio.chat_v2.module.red_package.view.holder;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.galrirex.module.contact.view.ContactActivity;
import com.veltevio.chat_v2.R;
import com.veltevio.chat_v2.module.red_package.model.RedPackageGroupData;

/**
 * A chat group's header in the red-package list (view type 2002): its name; a tap opens the
 * group's chat.
 */
public final class RedPackageGroupHolder extends BaseViewHolder<RedPackageGroupData> {

    private final TextView name;

    public RedPackageGroupHolder(View view) {
        super(view);
        name = view.findViewById(R.id.red_package_group_name);
        view.setOnClickListener(v -> {
            // A tap before any data has been bound does nothing.
            if (mData != null) {
                Intent intent = new Intent(mContext, ContactActivity.class);
                intent.putExtra(ContactActivity.EXTRA_SESSION_ID, mData.getTeamId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public void setData(RedPackageGroupData data) {
        super.setData(data);
        name.setText(data.getName());
    }
}
