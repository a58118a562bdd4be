/*
 * Binds a rebate-activity post into a RecyclerView row and routes taps on it. setData applies the
 * item's side margins, top-bar title, optional content title and bottom tag, and the rebate grid
 * in list mode, then records the post level. onClick sends taps on the header and content views to
 * the post page with its id as a query parameter, and taps on the bottom tag to the tag page or
 * the post page. Each path then reports analytics. statLevel carries the level from setData to
 * onClick.
 */
package com.ll.llgame.module.community.view.holder

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.databinding.HolderCommunityPostRebateBinding
import com.ll.llgame.module.game_detail.widget.GameDetailRebateView
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R
import app.lib.stat.report.Analytics
import lib.app.core.module.community.model.RebateItem
import app.common.jump.ViewJumpManager

class HolderPostRebate(itemView: View) : BaseViewHolder<RebateItem>(itemView),
    View.OnClickListener {

    /**
     * Assigned in init; the listeners set there depend on this binding.
     */
    private val rebateBinding: HolderCommunityPostRebateBinding
    private var statLevel = -1

    init {
        rebateBinding = HolderCommunityPostRebateBinding.bind(itemView)

        // Six views share this listener, and onClick tells them apart by view id.
        rebateBinding.ivCommunityPostRebateTopBar.setOnClickListener(this)
        rebateBinding.ivCommunityPostRebateTopBarArrow.setOnClickListener(this)
        rebateBinding.tvCommunityPostRebateTopBarTitle.setOnClickListener(this)
        rebateBinding.communityPostRebateContentTitle.setOnClickListener(this)
        rebateBinding.communityPostRebateContentGride.setOnClickListener(this)
        rebateBinding.communityPostRebateContentBottomTag.setOnClickListener(this)
    }

    override fun setData(data: RebateItem) {
        super.setData(data)
        val layoutParams =
            rebateBinding.communityPostRebateRoot.layoutParams as RecyclerView.LayoutParams
        layoutParams.setMargins(data.marginLeft, 0, data.marginRight, 0)

        // The top-bar title comes from the item, not from the rebate post data.
        rebateBinding.tvCommunityPostRebateTopBarTitle.text = data.title

        // An empty or null title hides the view instead of showing blank space; the bottom tag is
        // handled the same way.
        if (!TextUtils.isEmpty(data.rebateData?.post?.title)) {
            rebateBinding.communityPostRebateContentTitle.visibility = View.VISIBLE
            rebateBinding.communityPostRebateContentTitle.text = data.rebateData?.post?.title
        } else {
            rebateBinding.communityPostRebateContentTitle.visibility = View.GONE
        }

        // The !! makes non-null rebateData a precondition; a null value throws
        // NullPointerException while binding.
        rebateBinding.communityPostRebateContentGride.setData(
            data.rebateData!!,
            GameDetailRebateView.DisplayType.TYPE_LIST
        )

        if (!TextUtils.isEmpty(data.rebateData?.post?.bottomTag)) {
            rebateBinding.communityPostRebateContentBottomTag.visibility = View.VISIBLE
            rebateBinding.communityPostRebateContentBottomTag.text = data.rebateData?.post?.bottomTag
        } else {
            rebateBinding.communityPostRebateContentBottomTag.visibility = View.GONE
        }

        val postLevel = data.postLevel
        // The level is kept for onClick, which uses it to add one extra analytics event.
        if (postLevel != null) {
            statLevel = postLevel
        } else {
            statLevel = -1
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_community_post_rebate_top_bar,
            R.id.iv_community_post_rebate_top_bar_arrow,
            R.id.tv_community_post_rebate_top_bar_title,
            R.id.community_post_rebate_content_title,
            R.id.community_post_rebate_content_gride -> {
                // The post id is appended as a query parameter; a url ".../post" with postId 42
                // gives ".../post?postId=42".
                ViewJumpManager.showWebViewSimple(
                    mContext, "",
                    "${mData.rebateData?.post?.url}?postId=${mData.rebateData?.post?.postId.toString()}"
                )
                // Every tap on these five views reports 1854. Levels 1, 2 and 3 each add exactly
                // one more event; any other value adds none.
                reportEvent(1854)
                when (statLevel) {
                    1 -> reportEvent(1872)
                    2 -> reportEvent(1876)
                    3 -> reportEvent(1878)
                }
            }
            R.id.community_post_rebate_content_bottom_tag -> {
                // A non-empty tagUrl is opened in preference to the post url. Event 1874 is
                // reported in both cases, and the level-based events are not.
                if (TextUtils.isEmpty(mData.rebateData?.post?.tagUrl)) {
                    ViewJumpManager.showWebViewSimple(
                        mContext,
                        "",
                        mData.rebateData?.post?.url
                    )
                } else {
                    ViewJumpManager.showWebViewSimple(
                        mContext,
                        "",
                        mData.rebateData?.post?.tagUrl
                    )
                }
                reportEvent(1874)
            }
        }

    }

    /**
     * Records the same fields as the question-and-answer row but uses the fixed type "返利活动". The
     * post id is read from rebateData.post.
     */
    private fun reportEvent(id: Int) {
        val builder = Analytics.getInstance().newBuilder()
        builder.put("appName", mData?.gameInfo?.base?.appName)
        builder.put("pkgName", mData?.gameInfo?.base?.pkgName)
        builder.put("postID", mData.rebateData?.post?.postId.toString())
        builder.put("postType", "返利活动")
        builder.report(id)
    }

}
