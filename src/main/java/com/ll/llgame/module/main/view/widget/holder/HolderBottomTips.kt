/*
 * Binds a bottom tip row in a RecyclerView, setting its text and its top margin from the data.
 */
package com.ll.llgame.module.main.view.widget.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.databinding.HolderMainBottomTipsBinding
import common.game.app.module.main.data.BottomTipsData

class HolderBottomTips(itemView: View) : BaseViewHolder<BottomTipsData>(itemView) {

    val binding = HolderMainBottomTipsBinding.bind(itemView)

    override fun setData(data: BottomTipsData) {
        super.setData(data)

        // The root's existing RecyclerView params are changed in place, and the cast throws if the
        // root holds another params type.
        val layoutParams = binding.root.layoutParams as RecyclerView.LayoutParams
        layoutParams.topMargin = data.topMargin

        binding.bottomViewText.text = data.text
    }
}
