/*
 * Binds one IM team to its contact-list row. The views are found once in the constructor, and
 * setData overwrites the name and icon on every bind, so a reused row shows only its new team.
 */
package com.galrirex.module.contact_list.view.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nimlib.sdk.team.model.Team;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.chat_v2.R;

/**
 * A chat group's row in the contact list: its icon and name.
 */
public final class ContactGroupHolder extends BaseViewHolder<Team> {

    private final CommonImageView icon;

    private final TextView name;

    public ContactGroupHolder(View view) {
        super(view);
        icon = view.findViewById(R.id.contact_group_icon);
        name = view.findViewById(R.id.contact_group_name);
    }

    @Override
    public void setData(Team team) {
        super.setData(team);
        name.setText(team.getName());
        icon.loadImage(team.getIcon(), R.drawable.chat_default_icon);
    }
}
