/*
 * Binds one entry in a list of the user's games, showing its icon, name, optional discount, a
 * category line, a status line and either a row of tag chips or a short description. A tap opens
 * the game and may send an analytics event. setData is the entry point: it chooses between
 * bindReservation and bindServerAndDesc by sourceType and reserveType. Those helpers set the
 * visibility of the server-name and status views, which setData then reads to pick the category
 * separator. bindReservation waits until the middle layout has been measured before it fits the
 * tag chips into its width.
 */
package com.ll.llgame.module.main.view.widget.holder

import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.databinding.HolderMineGameItemBinding
import com.ll.llgame.view.widget.GameDownloadButton
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R
import app.config.AppConfig
import common.game.app.module.main.data.MineGameData
import app.common.jump.ViewJumpManager
import app.frame.AppInfoWrapper
import common.proto.model.GameTag
import app.frame.model.ProductId
import domain.CommonHelper
import app.lib.stat.report.Analytics
import app.utils.ApplicationUtils
import app.basic.util.DensityUtil
import common.utils.base.ViewUtils

class HolderMineGameItem(itemView: View) : BaseViewHolder<MineGameData>(itemView) {
    val binding = HolderMineGameItemBinding.bind(itemView)

    /**
     * The listener reads mData when the tap happens, so it acts on the item bound most recently
     * and not on the one present at construction.
     */
    init {
        binding.root.setOnClickListener {
            // With no softData the tap does nothing: there is no navigation and no report.
            when (val app = mData.softData) {
                null -> {
                }

                else -> {

                    with(app) {
                        // a direct-link game is opened as a web page
                        if (base.type == GameDownloadButton.TYPE_DIRECT_LINK) {
                            ViewJumpManager.showWebViewSimple(mContext, "", base.packageFile.url)
                        } else {
                            ViewJumpManager.openGameDetail(
                                mContext, base.appName, base.pkgName, id,
                                -1
                            )
                        }
                    }

                    val builder = Analytics.getInstance().newBuilder()
                    builder.put("appName", app.base.appName)
                    builder.put("pkgName", app.base.pkgName)

                    // A value of -1 means no report is sent. Only the combinations matched below
                    // set a positive id, so, for example, sourceType 1 with subSourceType 3 keeps
                    // -1 and nothing is sent.
                    var reportId = -1

                    // sourceType 1 with subSourceType 1 also fills the page field before its id is
                    // chosen. sourceType 2 ignores subSourceType.
                    if (mData.sourceType == 1) {
                        if (mData.subSourceType == 1) {
                            builder.put("page", "我的Tab")
                            reportId = 1569
                        } else if (mData.subSourceType == 2) {
                            reportId = 2227
                        }
                    } else if (mData.sourceType == 2) {
                        reportId = 2223
                    }
                    if (reportId > 0) {
                        builder.report(reportId)
                    }
                }
            }
        }
    }

    /**
     * Builds one tag chip: single-line grey text with an end ellipsis, 3dp side padding and a
     * rounded, filled background. Its height comes from the caller's layout params.
     */
    private fun createTagView(tag: GameTag): View {
        val tv = TextView(mContext)
        tv.gravity = Gravity.CENTER
        tv.setTextColor(mContext.resources.getColor(R.color.common_979ca5))
        // The sp value is converted to pixels first, so the size is set in raw px units to avoid
        // scaling it a second time.
        tv.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            DensityUtil.sp(ApplicationUtils.getContext(), 10f).toFloat()
        )
        tv.setSingleLine()
        val horizontalPadding =
            DensityUtil.dip2px(mContext, 3f)
        tv.setPadding(horizontalPadding, 0, horizontalPadding, 0)
        tv.ellipsize = TextUtils.TruncateAt.END
        tv.text = tag.name
        val drawable = GradientDrawable()
        drawable.setColor(mContext.resources.getColor(R.color.color_f2f5f8))
        drawable.cornerRadius = mContext.resources.getDimension(R.dimen.flow_layout_label_radius)
        tv.background = drawable
        return tv
    }

    /**
     * Null data or missing softData returns right after the base call, which leaves the views as
     * an earlier bind left them.
     */
    override fun setData(data: MineGameData?) {
        super.setData(data)
        if (data?.softData == null) {
            return
        }
        val softData = data.softData!!

        binding.mineGameListItemIcon.setImageUrl(softData.base.thumbnail.url, CommonHelper.getImageOptions())
        binding.mineGameListItemName.text = softData.base.appName

        // For that one product the discount view is hidden. Otherwise it receives softData
        // together with the value 5.
        if (AppConfig.product == ProductId.PI_XXAppStore) {
            binding.mineGameListItemDiscount.visibility = View.GONE
        } else {
            binding.mineGameListItemDiscount.visibility = View.VISIBLE
            binding.mineGameListItemDiscount.setSoftData(
                softData, 5
            )
        }

        // sourceType 1 always goes through bindReservation without the status. For other sources,
        // reserveType 0 shows the online status through bindReservation, and any other value shows
        // the reserved status through bindServerAndDesc.
        if (data.sourceType == 1) {
            bindReservation(data, false)
        } else {
            if (data.reserveType == 0) {
                bindReservation(data, true)
            } else {
                bindServerAndDesc(data)
            }
        }

        // This has to run after the bind helpers above, because the separator depends on the
        // server-name and status visibility they just set. If either is visible, a category named
        // Action becomes "Action · " so the following text reads after it.
        if (softData.categorysCount > 0) {
            binding.mineGameListItemInfo.visibility = View.VISIBLE
            if (binding.mineGameListItemServerName.visibility == View.VISIBLE || binding.mineGameListReservationState.visibility == View.VISIBLE) {
                val categoryItem = softData.categorysList[0]
                binding.mineGameListItemInfo.text = categoryItem.name + " · "
            } else {
                val categoryItem = softData.categorysList[0]
                binding.mineGameListItemInfo.text = categoryItem.name
            }
        } else {
            binding.mineGameListItemInfo.visibility = View.GONE
        }
        // The download button gets the full softData last, whichever branch ran above.
        binding.mineGameListItemButton.setData(softData)
    }

    /**
     * Rebuilds the tag row from at most three tags. Each tag is counted with the horizontal
     * padding dimension added, and the loop stops before the first tag whose running width reaches
     * totalWidth. With no tags the row becomes INVISIBLE, so it still keeps its space.
     */
    private fun layoutTags(data: AppInfoWrapper, totalWidth: Int) {
        binding.mineGameListLabelLayout.removeAllViews()
        if (data.tagsList.isNullOrEmpty()) {
            binding.mineGameListLabelLayout.visibility = View.INVISIBLE
            return
        }
        binding.mineGameListLabelLayout.visibility = View.VISIBLE

        var index = 0
        val height = DensityUtil.dip2px(mContext, 15f)
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height)
        var measuredWidth = 0
        for (item in data.tagsList) {
            if (index >= 3) {
                break
            }
            val childView = createTagView(item)
            val width = ViewUtils.measuredWidth(childView)
            // Example: with totalWidth 300, padding 10 and tags 100, 120 and 90 wide, the running
            // totals are 110, 240 and 340. The third total reaches 300, so only two tags are
            // added.
            measuredWidth +=
                width + mContext.resources.getDimension(R.dimen.flow_layout_horizontal_padding).toInt()
            if (measuredWidth >= totalWidth) {
                break
            }
            binding.mineGameListLabelLayout.addView(childView, params)
            index++
        }
    }

    /**
     * Shows the server name when there is one and, if isStatus is set, the online status. It then
     * lays out the tags once the middle layout has been measured.
     */
    private fun bindReservation(data: MineGameData, isStatus: Boolean) {
        binding.mineGameListLabelLayout.visibility = View.VISIBLE
        if (TextUtils.isEmpty(data.serverName)) {
            binding.mineGameListItemServerName.visibility = View.GONE
        } else {
            binding.mineGameListItemServerName.visibility = View.VISIBLE
            binding.mineGameListItemServerName.text = data.serverName
        }
        if (isStatus) {
            binding.mineGameListReservationState.visibility = View.VISIBLE
            binding.tvMineGameReservationBt.visibility = View.VISIBLE
            val statusText = "已上线"
            // For this product the status is a separate view placed after the middle layout, whose
            // end is constrained to it. For other products the status goes inline, preceded by a
            // dot separator when the server name is visible.
            if (AppConfig.product == ProductId.PI_XXAppStore) {
                binding.mineGameListReservationState.visibility = View.GONE
                val midParams = binding.mineGameListItemMidLayout.layoutParams as ConstraintLayout.LayoutParams
                midParams.endToStart = binding.tvMineGameReservationBt.id
                binding.tvMineGameReservationBt.text = statusText

            } else {
                binding.tvMineGameReservationBt.visibility = View.GONE
                binding.mineGameListReservationState.text =
                    if (binding.mineGameListItemServerName.visibility == View.VISIBLE) " · $statusText" else statusText
            }
        } else {
            binding.mineGameListReservationState.visibility = View.GONE
            binding.tvMineGameReservationBt.visibility = View.GONE
        }

        // Fitting the tags needs the middle layout's real width, which is only known after layout,
        // so the work waits for the next pre-draw pass.
        binding.mineGameListItemMidLayout.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Removing the listener first makes it run once per bind, and returning true lets
                // the draw continue.
                binding.mineGameListItemMidLayout.viewTreeObserver.removeOnPreDrawListener(this)
                val totalWidth = binding.mineGameListItemMidLayout.width
                // softData is non-null here because setData returns early otherwise, and data is
                // the value captured from this bind.
                layoutTags(data.softData!!, totalWidth)
                return true
            }
        })
    }

    /**
     * Replaces the tag row with a single grey, ellipsized description line. An empty description
     * hides the row with GONE, unlike the INVISIBLE used when there are no tags.
     */
    private fun bindShortDesc(shortDesc: String) {
        binding.mineGameListLabelLayout.removeAllViews()
        if (TextUtils.isEmpty(shortDesc)) {
            binding.mineGameListLabelLayout.visibility = View.GONE
            return
        }
        binding.mineGameListLabelLayout.visibility = View.VISIBLE
        val tv = TextView(mContext)
        tv.gravity = Gravity.CENTER
        tv.setTextColor(mContext.resources.getColor(R.color.common_979ca5))
        // A textSize given without a unit is read as sp.
        tv.textSize = 11f
        tv.setSingleLine()
        tv.ellipsize = TextUtils.TruncateAt.END
        tv.text = shortDesc
        val height = DensityUtil.dip2px(mContext, 15f)
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height)
        binding.mineGameListLabelLayout.addView(tv, params)
    }

    /**
     * Shows the server name and the reserved status using the same layout as bindReservation's
     * status, then fills the tag row with the short description instead of tags.
     */
    private fun bindServerAndDesc(data: MineGameData?) {
        if (data?.serverName.isNullOrEmpty()) {
            binding.mineGameListItemServerName.visibility = View.GONE
        } else {
            binding.mineGameListItemServerName.visibility = View.VISIBLE
            binding.mineGameListItemServerName.text = data?.serverName
        }
        val statusText = "已预约"
        if (AppConfig.product == ProductId.PI_XXAppStore) {
            binding.mineGameListReservationState.visibility = View.GONE
            binding.tvMineGameReservationBt.visibility = View.VISIBLE
            val midParams = binding.mineGameListItemMidLayout.layoutParams as ConstraintLayout.LayoutParams
            midParams.endToStart = binding.tvMineGameReservationBt.id
            binding.tvMineGameReservationBt.text = statusText
        } else {
            binding.mineGameListReservationState.visibility = View.VISIBLE
            binding.tvMineGameReservationBt.visibility = View.GONE
            binding.mineGameListReservationState.text =
                if (binding.mineGameListItemServerName.visibility == View.VISIBLE) " · $statusText" else statusText
        }
        // Only reached from setData after softData was checked for null.
        bindShortDesc(data!!.softData!!.base.shortDesc)
    }
}
