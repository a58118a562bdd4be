/*
 * onCreate inflates the content into centerPopupContainer and reads the announce list from the
 * param. It picks the title from the list's type, then loads the list into a new adapter before
 * deciding whether the empty hint shows. The getters expose the param, binding and adapter;
 * binding and adapter are null until onCreate has run.
 */
package com.galrirex.module.contact.view.pop_up;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lxj.xpopup.core.CenterPopupView;
import com.veltevio.chat_v2.R;
import com.veltevio.chat_v2.databinding.PopUpAnnounceAndRuleBinding;
import com.veltevio.chat_v2.module.announcement.adapter.AnnouncementAndRuleAdapter;

import app.chat.rule.model.AnnounceListParam;
import common.popup.param.AnnouncePopupParam;

/**
 * A group's announcements or rules in a centred popup: the kind's title, the list (or an empty
 * hint) and a button that closes it.
 */
public final class AnnounceAndRulePopup extends CenterPopupView {

    private final AnnouncePopupParam param;

    private PopUpAnnounceAndRuleBinding binding;

    private AnnouncementAndRuleAdapter adapter;

    public AnnounceAndRulePopup(Context context, AnnouncePopupParam param) {
        super(context);
        this.param = param;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = PopUpAnnounceAndRuleBinding.inflate(LayoutInflater.from(getContext()), centerPopupContainer, true);
        AnnounceListParam list = param.getAnnounceList();
        // A null list, or any type other than TYPE_RULE, shows the announcement title.
        boolean rule = list != null && list.getType() == AnnounceListParam.TYPE_RULE;
        binding.announcePopupTitle.setText(rule ? R.string.chat_announce_rule_title : R.string.chat_announce_list_title);
        adapter = new AnnouncementAndRuleAdapter();
        binding.announcePopupList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.announcePopupList.setAdapter(adapter);
        // A null list is handed to the adapter as null data.
        adapter.setNewData(list == null ? null : list.getList());
        // The count is read after setNewData, so the hint follows the data just loaded: zero items
        // shows it and any item hides it.
        binding.announcePopupEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        binding.announcePopupClose.setOnClickListener(view -> dismiss());
    }

    public AnnouncePopupParam getParam() {
        return param;
    }

    public PopUpAnnounceAndRuleBinding getBinding() {
        return binding;
    }

    public AnnouncementAndRuleAdapter getAdapter() {
        return adapter;
    }
}
