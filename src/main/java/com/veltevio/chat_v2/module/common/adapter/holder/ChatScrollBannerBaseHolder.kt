/*
 * Base view holder for the scroll banner's item types: each subclass draws one ChatScrollItem in
 * bindBanner, and bannerAdapter casts the owning bindingAdapter to ChatScrollBannerAdapter.
 */
package com.veltevio.chat_v2.module.common.adapter.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.veltevio.chat_v2.module.common.adapter.ChatScrollBannerAdapter
import lib.chat.core.module.scroll.data.ChatScrollItem

/**
 * @Desc 微聊滚动条多类型基类
 */
abstract class ChatScrollBannerBaseHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val bannerAdapter: ChatScrollBannerAdapter
        get() = bindingAdapter as ChatScrollBannerAdapter

    abstract fun bindBanner(banner: ChatScrollItem)
}
