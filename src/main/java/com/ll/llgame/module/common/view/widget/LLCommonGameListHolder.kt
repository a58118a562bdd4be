/*
 * Binds GameListItem entries to a reusable list row and routes taps. setData stores the item's
 * softData, passes softData and pageName to the item view, and applies the download callback and
 * margins. The click listener reads the stored softData to choose between a web view and the
 * detail page, then calls the item's own click listener.
 */
package com.ll.llgame.module.common.view.widget

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.view.widget.GameDownloadButton
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R
import app.common.jump.ViewJumpManager
import shared.client.app.ui.list.data.GameListItem
import shared.client.app.ui.list.data.GameListItemData
import app.frame.AppInfoWrapper

class LLCommonGameListHolder(itemView: View) : BaseViewHolder<GameListItem>(itemView) {

    lateinit var gameListItemView: LLCommonGameListItemView
    /**
     * Set only when a bound item carries softData; it is shared with the click listener and
     * getSoftData.
     */
    private lateinit var softData: AppInfoWrapper

    private val clickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            // A row never bound to softData does nothing. A direct-link game opens the package file
            // URL in a web view. Every other type opens the game detail page.
            if (!this@LLCommonGameListHolder::softData.isInitialized) return
            if (softData.base.type == GameDownloadButton.TYPE_DIRECT_LINK) {
                // 直链跳转
                ViewJumpManager.showWebViewSimple(
                        mContext, "", softData.base.packageFile.url
                )
            } else {
                ViewJumpManager.openGameDetail(v.context,
                        softData.base.appName,
                        softData.base.pkgName,
                        softData.id, -1)
            }
            // This runs after navigation for both branches; mData is the item most recently passed
            // to setData.
            mData?.itemClickListener?.onClick(v)
        }
    }

    init {
        // The row layout must contain this id, or the !! throws during construction.
        gameListItemView = itemView.findViewById<LLCommonGameListItemView>(R.id.ll_holder_common_game_list_item)!!
        itemView.setOnClickListener(clickListener)
    }

    /**
     * Throws UninitializedPropertyAccessException until an item with softData has been bound.
     */
    fun getSoftData():AppInfoWrapper {
        return softData
    }

    override fun setData(item: GameListItem?) {
        super.setData(item)

        // Returning early leaves the previous softData and row content in place on a recycled
        // holder.
        if (item?.softData == null) {
            return
        }
        softData = item.softData
        gameListItemView.setData(GameListItemData().apply {
            softData = item.softData
            pageName = item.pageName
        })
        gameListItemView.setDownloadClickCallback(item.downloadClickCallback)

        // Non-positive values reset the margin to 0, so a recycled holder does not keep the
        // previous row's margins; for example, −5 becomes 0.
        if (item.marginStart > 0) {
            (gameListItemView.layoutParams as ViewGroup.MarginLayoutParams).marginStart = item.marginStart
        } else {
            (gameListItemView.layoutParams as ViewGroup.MarginLayoutParams).marginStart = 0
        }

        if (item.marginEnd > 0) {
            (gameListItemView.layoutParams as ViewGroup.MarginLayoutParams).marginEnd = item.marginEnd
        } else {
            (gameListItemView.layoutParams as ViewGroup.MarginLayoutParams).marginEnd = 0
        }
    }
}
