/*
 * Binds the like-tips row, whose only bound value is the unread count passed to its badge view
 * through the generated view binding.
 */
package com.ll.llgame.module.message.view.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.databinding.HolderMsgLikeTipsBinding;

import app.client.core.module.message.model.LikeTipsData;

public final class HolderMsgLikeTips extends BaseViewHolder<LikeTipsData> {

    public final HolderMsgLikeTipsBinding binding;

    public HolderMsgLikeTips(View itemView) {
        super(itemView);

        // The binding looks up the child views once per holder instead of on every bind.
        binding = HolderMsgLikeTipsBinding.bind(itemView);
    }

    @Override
    public void setData(LikeTipsData data) {
        super.setData(data);

        binding.unReadCountView.setUnReadCount(data.getUnReadCount());
    }
}
