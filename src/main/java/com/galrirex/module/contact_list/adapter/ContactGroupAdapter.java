/*
 * onCreateDefViewHolder inflates holder_contact_group and attaches one click handler per holder.
 * The handler reads the holder's current Team at tap time, so a recycled row reports the team it
 * now shows. The team goes to whichever listener setOnGroupClickListener set last.
 */
package com.galrirex.module.contact_list.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrirex.module.contact_list.view.holder.ContactGroupHolder;
import com.netease.nimlib.sdk.team.model.Team;
import com.veltevio.chat_v2.R;

/**
 * The chat groups of the contact list, one row each; a tap on a row goes to the group listener.
 */
public final class ContactGroupAdapter extends BaseQuickAdapter<Team, ContactGroupHolder> {

    public interface OnGroupClickListener {

        void onGroupClick(Team team);
    }

    /**
     * Holds one listener at a time; a later set replaces the earlier one, and null turns taps off.
     */
    private OnGroupClickListener onGroupClickListener;

    public void setOnGroupClickListener(OnGroupClickListener listener) {
        onGroupClickListener = listener;
    }

    @Override
    public ContactGroupHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        ContactGroupHolder holder = new ContactGroupHolder(getItemView(R.layout.holder_contact_group, parent));
        holder.itemView.setOnClickListener(v -> {
            Team team = holder.mData;
            // Taps on a row with no data, or made while no listener is set, are ignored.
            if (team != null && onGroupClickListener != null) {
                onGroupClickListener.onGroupClick(team);
            }
        });
        return holder;
    }
}
