/*
 * Binds one community "activity" post into a RecyclerView row and turns taps on its parts into
 * page jumps and analytics events. setData shows or hides each section from the post's base fields
 * and stores the item's type in statLevel. onClick later reads mData and statLevel to pick a jump
 * target and the events to report, so a bind must come before any click. Click listeners are
 * registered once in init and stay across rebinds, and the view binding is reused for every item
 * the holder shows.
 */
package com.ll.llgame.module.community.view.holder

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.databinding.HolderCommunityPostActivityBinding
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R
import app.lib.stat.report.Analytics
import app.common.jump.ViewJumpManager
import framework.app.main.community.widget.data.FavoriteData
import framework.app.main.community.widget.data.LikeData
import framework.app.main.community.model.item.PostActivityItem
import app.common.format.event.EventIds

/**
 * One instance serves as the click listener for every registered child view, and onClick tells
 * them apart by view id.
 */
class HolderPostActivity(itemView: View) : BaseViewHolder<PostActivityItem>(itemView),
    View.OnClickListener {
    /**
     * Bound once to itemView, so every rebind writes into the same child views.
     */
    private val binding = HolderCommunityPostActivityBinding.bind(itemView)
    /**
     * -1 matches none of the per-type events in onClick. While the bound post has no type, clicks
     * report only the shared event.
     */
    private var statLevel = -1

    /**
     * Only these nine views get this listener, so the favorite and like buttons never reach
     * onClick.
     */
    init {
        binding.run {
            communityPostActivityContent.setOnClickListener(this@HolderPostActivity)
            communityPostActivityContentTitle.setOnClickListener(this@HolderPostActivity)
            communityPostActivityContentBottomTag.setOnClickListener(this@HolderPostActivity)
            communityPostActivityTopBar.setOnClickListener(this@HolderPostActivity)
            communityImage.communityPostContentImageRoot.setOnClickListener(this@HolderPostActivity)
            ivCommunityPostActivityTopBar.setOnClickListener(this@HolderPostActivity)
            ivCommunityPostActivityTopBarArrow.setOnClickListener(this@HolderPostActivity)
            tvCommunityPostActivityTopBarTitle.setOnClickListener(this@HolderPostActivity)
            communityCommentReplyBtn.setOnClickListener(this@HolderPostActivity)
        }
    }

    /**
     * Each section below sets both visibility states, showing it when its field has content and
     * hiding it otherwise. A recycled row therefore never keeps a section from an earlier item.
     * For example, an empty base.title hides the title view even if the previous post had one.
     */
    override fun setData(data: PostActivityItem) {
        super.setData(data)
        // Without a post base only the root is hidden and the bind stops. Child views keep
        // whatever an earlier bind set on them until a bind with a base shows the root again.
        val base = data.post?.base ?: run {
            binding.communityPostActivityRoot.visibility = View.GONE
            return
        }
        binding.run {
            communityPostActivityRoot.visibility = View.VISIBLE
            // The cast assumes the root is the item view laid out directly by the RecyclerView.
            // Start and end margins come from the item, and top and bottom margins are forced to
            // 0.
            val lp = communityPostActivityRoot.layoutParams as RecyclerView.LayoutParams
            lp.setMargins(data.marginStart, 0, data.marginEnd, 0)

            tvCommunityPostActivityTopBarTitle.text = data.title

            // 标题
            if (TextUtils.isEmpty(base.title)) {
                communityPostActivityContentTitle.visibility = View.GONE
            } else {
                communityPostActivityContentTitle.visibility = View.VISIBLE
                communityPostActivityContentTitle.text = base.title
            }
            // 内容
            if (TextUtils.isEmpty(base.content)) {
                communityPostActivityContent.visibility = View.GONE
            } else {
                communityPostActivityContent.visibility = View.VISIBLE
                communityPostActivityContent.text = base.content
            }
            // Only the first picture is shown. For an empty list, getOrNull(0) gives null, the URL
            // becomes "", and the else branch hides the whole image area.
            val imageUrl = base.picturesList!!.getOrNull(0)?.url ?: ""
            if (!TextUtils.isEmpty(imageUrl)) {
                communityImage.communityPostContentImage.apply {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    setOverrideScaleType(false)
                    setImage(imageUrl)
                }
                // 图片列表
                communityImage.communityPostContentImageRoot.apply {
                    visibility = View.VISIBLE
                }
                // The play icon's visibility is more than display. onClick checks it to decide
                // whether tapping the image opens the post page or the image viewer.
                if (base.videoCount!! > 0) {
                    communityImage.communityPostContentImageStartPlay.visibility = View.VISIBLE
                } else {
                    communityImage.communityPostContentImageStartPlay.visibility = View.GONE
                }
            } else {
                communityImage.communityPostContentImageRoot.visibility = View.GONE
            }
            // 底部标签
            if (!TextUtils.isEmpty(base.bottomTag)) {
                communityPostActivityContentBottomTag.visibility = View.VISIBLE
                communityPostActivityContentBottomTag.text = base.bottomTag
            } else {
                communityPostActivityContentBottomTag.visibility = View.GONE
            }
            // 收藏
            if (base.hasFavorite()) {
                if (base.favorite.isShow) {
                    communityCommentFavoriteBtn.visibility = View.VISIBLE
                    communityCommentFavoriteBtn.setFavoriteData(FavoriteData().apply {
                        postId = base.postId
                        count = base.favorite.count
                        type = 3
                    })
                } else {
                    communityCommentFavoriteBtn.visibility = View.GONE
                }
            } else {
                communityCommentFavoriteBtn.visibility = View.GONE
            }
            // 点赞
            if (base.hasLike()) {
                if (base.like.isShow) {
                    communityCommentLikeBtn.visibility = View.VISIBLE
                    communityCommentLikeBtn.setLikeData(LikeData(11102).apply {
                        postId = base.postId
                        count = base.like.count
                        // The app name and package name fall back to "" when the item has no app
                        // info.
                        appName = data.appInfo?.base?.appName ?: ""
                        pkgName = data.appInfo?.base?.pkgName ?: ""
                    })
                    communityCommentLikeBtn.isClickable = false
                } else {
                    communityCommentLikeBtn.visibility = View.GONE
                }
            } else {
                communityCommentLikeBtn.visibility = View.GONE
            }
            // 回复
            if (base.hasReply()) {
                if (base.reply.isShow) {
                    communityCommentReplyBtn.visibility = View.VISIBLE
                    communityCommentReplyBtn.setReplyNum(base.reply.count)
                } else {
                    communityCommentReplyBtn.visibility = View.GONE
                }
            } else {
                communityCommentReplyBtn.visibility = View.GONE
            }
            // A missing type resets the value to -1
            if (data.type != null) {
                statLevel = data.type!!
            } else {
                statLevel = -1
            }
        }
    }

    /**
     * Ids that match no branch fall through, so that tap causes no jump and no event.
     */
    override fun onClick(v: View?) {
        var jumpUrl: String? = null
        when (val id = v?.id) {
            R.id.tv_community_post_activity_top_bar_title,
            R.id.iv_community_post_activity_top_bar,
            R.id.iv_community_post_activity_top_bar_arrow,
            R.id.community_post_activity_content_title,
            R.id.community_post_activity_content,
            R.id.community_comment_reply_btn -> {
                // For the reply button, a reply-click event is sent first, using postId 0 when the
                // post has no base. The target is then the post URL with "?to=comment" appended,
                // so a URL "U" becomes "U?to=comment". Every other id in this group opens the
                // plain post URL.
                jumpUrl = if (id == R.id.community_comment_reply_btn) {
                    val postId = mData.post?.base?.postId ?: 0L
                    Analytics.getInstance().newBuilder().apply {
                        put("appName", mData.appInfo?.base?.appName ?: "")
                        put("pkgName", mData.appInfo?.base?.pkgName ?: "")
                        put("postID", postId.toString())
                        report(EventIds.POST_REPLY_CLICK)
                    }
                    mData.post?.base?.url + "?to=comment"
                } else {
                    // 查看详情
                    mData.post?.base?.url
                }
                // The page opens with an empty title, and the events below are reported after the
                // jump call.
                ViewJumpManager.showWebViewSimple(mContext, "", jumpUrl)
                // Each jump in this group reports 1854. It then reports one more event when
                // statLevel is 1, 2 or 3.
                reportEvent(1854)
                // Extra event per level
                when (statLevel) {
                    1 -> reportEvent(1872)
                    2 -> reportEvent(1876)
                    3 -> reportEvent(1878)
                }
            }
            R.id.community_image -> {
                // This reads the play icon state that setData set from videoCount. With a video,
                // the tap opens the post page. Without one, every picture URL is collected and the
                // large-image viewer opens at index 0.
                if (binding.communityImage.communityPostContentImageStartPlay.visibility
                    == View.VISIBLE
                ) {
                    jumpUrl = mData.post?.base?.url
                    ViewJumpManager.showWebViewSimple(mContext, "", jumpUrl)
                } else {
                    val imageList = ArrayList<String>()
                    mData.post?.base?.picturesList!!.forEach {
                        imageList.add(it.url)
                    }
                    ViewJumpManager.INSTANCE.openLargeImageView(mContext, imageList, 0, "", -1)
                }
            }
            // The tag URL is used when it is non-empty, and the post URL is the fallback.
            R.id.community_post_activity_content_bottom_tag -> {
                jumpUrl = mData.post?.base?.tagUrl
                if (TextUtils.isEmpty(jumpUrl)) {
                    jumpUrl = mData.post?.base?.url
                }
                ViewJumpManager.showWebViewSimple(mContext, "", jumpUrl)
            }
        }
    }

    /**
     * Unlike the reply-click event, the app name and package name are put here without a ""
     * fallback. postID is the text of a nullable Long, so a post without a base reports "null".
     * postType is the same fixed text for every event this holder sends.
     */
    private fun reportEvent(eventId: Int) {
        Analytics.getInstance().newBuilder().apply {
            put("appName", mData?.appInfo?.base?.appName)
            put("pkgName", mData?.appInfo?.base?.pkgName)
            put("postID", mData.post?.base?.postId.toString())
            put("postType", "活动")
            report(eventId)
        }
    }
}
