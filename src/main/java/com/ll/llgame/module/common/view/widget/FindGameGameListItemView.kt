/*
 * Binds one game-list entry to an inflated row: it loads the icon, fills the info and server text
 * with fallbacks, shows the discount widget, then caps text widths once the row has been laid out.
 * setData does the whole bind in order. The name stays hidden until a one-shot pre-draw listener
 * has measured the middle layout, set the width limits and applied the label. softData is stored
 * here and handed to the discount widget. The weekly-card listener is only stored and returned.
 */
package com.ll.llgame.module.common.view.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.ll.llgame.databinding.FindGameWidgetGameListItemBinding
import shared.client.app.ui.common.label.LabelHelper
import shared.client.app.ui.list.data.GameListItemData
import domain.CommonHelper
import app.frame.AppInfoWrapper

class FindGameGameListItemView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Assigned in setData and passed to the discount widget; reading it before the first setData
     * throws.
     */
    private lateinit var softData: AppInfoWrapper
    private var weeklyCardListener: WeeklyCardListener? = null
    private lateinit var binding:FindGameWidgetGameListItemBinding


    init {
        // Inflating with attachToParent true makes the binding's root a child of this frame.
        binding = FindGameWidgetGameListItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun getWeeklyCardListener(): WeeklyCardListener? {
        return weeklyCardListener
    }

    fun setData(data: GameListItemData) {
        softData = data.softData

        binding.findGameWidgetGameListItemIcon.loadImage(data.iconUrl, CommonHelper.getImageOptions())
        // The name is kept hidden here and is only shown in the pre-draw listener, after its
        // maxWidth has been set.
        binding.findGameWidgetGameListItemName.visibility = View.GONE
        binding.findGameWidgetGameListItemName.text = data.name

        if (!TextUtils.isEmpty(data.info)) {
            binding.findGameWidgetGameListItemInfo.visibility = View.VISIBLE
            binding.findGameWidgetGameListItemInfo.text = data.info
        } else {
            // Clearing the text matters because the separator check below tests the text, not the
            // visibility.
            binding.findGameWidgetGameListItemInfo.text = ""
            binding.findGameWidgetGameListItemInfo.visibility = View.GONE
        }

        // Server text precedence is serverName, then openServerDate with the "开服" suffix, then
        // serverInfo, else hidden. For example, an empty serverName with openServerDate "X" shows
        // "X开服".
        if (TextUtils.isEmpty(data.serverName)) {
            if (!TextUtils.isEmpty(data.openServerDate)) {
                binding.findGameWidgetGameListItemServerName.text = String.format("%s开服", data.openServerDate)
                binding.findGameWidgetGameListItemServerName.visibility = View.VISIBLE
            } else if (!TextUtils.isEmpty(data.serverInfo)) {
                binding.findGameWidgetGameListItemServerName.text = data.serverInfo
                binding.findGameWidgetGameListItemServerName.visibility = View.VISIBLE
            } else {
                binding.findGameWidgetGameListItemServerName.text = ""
                binding.findGameWidgetGameListItemServerName.visibility = View.GONE
            }
        } else {
            binding.findGameWidgetGameListItemServerName.text = data.serverName
            binding.findGameWidgetGameListItemServerName.visibility = View.VISIBLE
        }

        // The separator is added only when both texts are non-empty. For example, info "RPG" plus
        // server "S1" makes the info text "RPG ·".
        if (binding.findGameWidgetGameListItemServerName.text.isNotEmpty() && binding.findGameWidgetGameListItemInfo.text.isNotEmpty()) {
            binding.findGameWidgetGameListItemInfo.text = String.format("%s ·", data.info)
        }

        // When both texts are gone, info becomes INVISIBLE, which keeps the space it occupies in
        // the layout.
        if (binding.findGameWidgetGameListItemInfo.visibility == View.GONE) {
            if (binding.findGameWidgetGameListItemServerName.visibility == View.GONE) {
                binding.findGameWidgetGameListItemInfo.visibility = View.INVISIBLE
            }
        }

        binding.findGameWidgetGameListItemDiscount.visibility = View.VISIBLE
        val style = 6
        binding.findGameWidgetGameListItemDiscount.setSoftData(softData, style)

        // 布局测量完成后再限制名称和区服文字的最大宽度
        binding.findGameWidgetGameListItemMidLayout.viewTreeObserver.addOnPreDrawListener(object :
                ViewTreeObserver.OnPreDrawListener {
            // The listener removes itself first, so it runs once per registration; each setData
            // call registers a new one.
            override fun onPreDraw(): Boolean {
                binding.findGameWidgetGameListItemMidLayout.viewTreeObserver.removeOnPreDrawListener(this)
                val midLayoutWidth: Int = binding.findGameWidgetGameListItemMidLayout.width
                // With a middle width of 600 and a discount width of 120, the name's maxWidth
                // becomes 480.
                val discountWidth: Int = if (binding.findGameWidgetGameListItemDiscount.visibility == View.VISIBLE) {
                    binding.findGameWidgetGameListItemDiscount.width
                } else {
                    0
                }
                val maxWidth = midLayoutWidth - discountWidth

                binding.findGameWidgetGameListItemName.maxWidth = maxWidth
                binding.findGameWidgetGameListItemName.visibility = View.VISIBLE

                val infoTextWidth = binding.findGameWidgetGameListItemInfo.width
                // These casts require the info and server views to sit in a LinearLayout; other
                // layout params would throw ClassCastException.
                val infoTextMargin = (binding.findGameWidgetGameListItemInfo.layoutParams as LinearLayout.LayoutParams).marginStart + (binding.findGameWidgetGameListItemInfo.layoutParams as LinearLayout.LayoutParams).marginEnd
                val serverNameMargin = (binding.findGameWidgetGameListItemServerName.layoutParams as LinearLayout.LayoutParams).marginStart + (binding.findGameWidgetGameListItemServerName.layoutParams as LinearLayout.LayoutParams).marginEnd

                // For example, 600 − 200 (info) − 8 (info margins) − 8 (server margins) gives a
                // server maxWidth of 384.
                val midLayoutRemainWidth = midLayoutWidth - infoTextWidth - infoTextMargin - serverNameMargin
                binding.findGameWidgetGameListItemServerName.maxWidth = midLayoutRemainWidth

                LabelHelper.setLabel(binding.findGameWidgetGameListItemLabel, data, midLayoutWidth)
                // Returning true lets the current draw pass continue.
                return true
            }
        })
    }

    fun setWeeklyCardListener(listener: WeeklyCardListener?) {
        this.weeklyCardListener = listener
    }

    interface WeeklyCardListener
}
