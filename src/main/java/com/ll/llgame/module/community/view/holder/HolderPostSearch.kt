/*
 * Binds a post search result into a card and turns taps on its parts into page openings and
 * analytics reports. setData stores the item through super.setData, fills the texts, hides empty
 * sections, sets the side margins and sets up the favorite, like and reply widgets. It also copies
 * the item's clickType into statLevel. onClick later reads mData and statLevel, so a bind must
 * happen before any click. One listener, set up in init, serves the card's click targets and
 * branches on view id; trackEvent supplies the report fields that most events share.
 */
package com.ll.llgame.module.community.view.holder

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.databinding.HolderCommunityPostSearchBinding
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R
import app.common.jump.ViewJumpManager
import app.common.format.event.EventIds
import framework.app.main.community.widget.data.FavoriteData
import framework.app.main.community.widget.data.LikeData
import app.client.core.community.search.model.PostSearchItem
import app.lib.stat.report.Analytics

class HolderPostSearch(itemView: View) :
        BaseViewHolder<PostSearchItem>(itemView), View.OnClickListener {
    /**
     * The binding is made once per itemView and reused on every rebind, so each bind must reset
     * every view it touches.
     */
    private val binding = HolderCommunityPostSearchBinding.bind(itemView)
    /**
     * -1 while the bound item has no clickType.
     */
    private var statLevel: Int = -1

    /**
     * Each of these views calls onClick on this holder. The favorite and like buttons are not
     * registered, so this class does not handle their taps.
     */
    init {
        binding.ivCommunityPostSearchTopBar.setOnClickListener(this)
        binding.ivCommunityPostSearchTopBarArrow.setOnClickListener(this)
        binding.tvCommunityPostSearchTopBarTitle.setOnClickListener(this)
        binding.communityPostSearchContentTitle.setOnClickListener(this)
        binding.communityPostSearchContent.setOnClickListener(this)
        binding.communityImage.communityPostContentImageRoot.setOnClickListener(this)
        binding.communityPostSearchContentBottomTag.setOnClickListener(this)
        binding.communityCommentReplyRoot.setOnClickListener(this)
        binding.communityCommentReplyBtn.setOnClickListener(this)
    }

    /**
     * A null view matches no branch, so nothing happens.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_community_post_search_top_bar,
            R.id.iv_community_post_search_top_bar_arrow,
            R.id.tv_community_post_search_top_bar_title,
            R.id.community_post_search_content_title,
            R.id.community_post_search_content,
            R.id.community_comment_reply_root,
            R.id.community_comment_reply_btn -> {
                // postId is used only by the comment report below. It stays 0 when the post or its
                // id is null.
                var postId = 0L
                // The reply button and its area report POST_SEARCH_COMMENT and open the post link
                // with "?to=comment" appended, so "post/5" becomes "post/5?to=comment". Other views
                // open the plain link and leave postId at 0.
                val url = if (view?.id != R.id.community_comment_reply_btn
                        && view?.id != R.id.community_comment_reply_root) {
                    mData.post?.base?.url
                } else {
                    postId = mData.post?.base?.postId ?: 0L
                    // This report puts empty strings for a missing app name or package, while
                    // trackEvent passes the possibly null values as they are.
                    val builder = Analytics.getInstance().newBuilder()
                    builder.put(
                            "appName",
                            mData.appInfo?.base?.appName
                                    ?: "")
                    builder.put("pkgName", mData.appInfo?.base?.pkgName ?: "")
                    builder.put("postID", postId.toString())
                    builder.report(EventIds.POST_SEARCH_COMMENT)
                    "${mData.post?.base?.url}?to=comment"
                }
                // The page opens with an empty title. The url is null when the item has no post
                // base.
                ViewJumpManager.showWebViewSimple(mContext, "", url)

                // This event fires for every view in this group. Only statLevel 1, 2 or 3 adds a
                // second event; any other value adds none.
                trackEvent(1854)
                if (statLevel > 0) {
                    when (statLevel) {
                        1 -> trackEvent(1872)
                        2 -> trackEvent(1876)
                        3 -> trackEvent(1878)
                    }
                }
            }

            // The play icon's visibility, set in setData from videoCount, picks the action. While
            // the icon is hidden, all picture urls open in the large-image viewer starting at
            // index 0; while it shows, the post page opens instead.
            R.id.community_image -> {
                if (binding.communityImage.communityPostContentImageStartPlay.visibility != View.VISIBLE) {
                    val imageUrls = ArrayList<String>()
                    // picturesList must be non-null here, or the !! throws. The urls keep the
                    // list's order, so index 0 is the thumbnail shown in the card.
                    for (image in mData.post?.base?.picturesList!!) {
                        imageUrls.add(image.url)
                    }
                    ViewJumpManager.INSTANCE.openLargeImageView(mContext, imageUrls, 0, "", -1)
                } else {
                    ViewJumpManager.showWebViewSimple(
                            mContext, "", mData.post?.base?.url)
                }
            }

            R.id.community_post_search_content_bottom_tag -> {
                // TextUtils.isEmpty treats null and "" the same, so a tagUrl of "" opens the post
                // url instead.
                val tagLink =
                        if (TextUtils.isEmpty(mData.post?.base?.tagUrl)) mData.post?.base?.url else mData.post?.base?.tagUrl
                ViewJumpManager.showWebViewSimple(mContext, "", tagLink)
                trackEvent(1874)
            }
        }
    }

    /**
     * postID comes from toString on a nullable Long, so a missing id is sent as "null". postType
     * is the same fixed string for every event.
     */
    fun trackEvent(eventId: Int) {
        val builder = Analytics.getInstance().newBuilder()
        builder.put("appName", mData?.appInfo?.base?.appName)
        builder.put("pkgName", mData?.appInfo?.base?.pkgName)
        builder.put("postID", mData.post?.base?.postId.toString())
        builder.put("postType", "有奖调研")
        builder.report(eventId)
    }

    /**
     * super.setData must run first, because it sets the mData that onClick and trackEvent read.
     */
    override fun setData(data: PostSearchItem) {
        super.setData(data)
        // The cast throws if the root's layout params are not RecyclerView.LayoutParams. The
        // margins are changed on the existing params object.
        var layoutParams =
                binding.communityPostSearchRoot.layoutParams as RecyclerView.LayoutParams
        layoutParams.setMargins(data.leftMargin, 0, data.rightMargin, 0)
        binding.tvCommunityPostSearchTopBarTitle.text =
                data.title

        var contentTitle = data.post?.base?.title
        // Null and empty titles both hide the view. Each section sets its visibility on every
        // bind, so a recycled card never keeps an old item's state.
        if (TextUtils.isEmpty(contentTitle)) {
            binding.communityPostSearchContentTitle.visibility = View.GONE
        } else {
            binding.communityPostSearchContentTitle.visibility = View.VISIBLE
            binding.communityPostSearchContentTitle.text =
                    data.post?.base?.title
        }

        var content = data.post?.base?.content
        if (TextUtils.isEmpty(content)) {
            binding.communityPostSearchContent.visibility = View.GONE
        } else {
            binding.communityPostSearchContent.visibility = View.VISIBLE
            binding.communityPostSearchContent.text =
                    data.post?.base?.content
        }

        var bottomTagTxt = data.post?.base?.bottomTag
        if (!TextUtils.isEmpty(bottomTagTxt)) {
            binding.communityPostSearchContentBottomTag.visibility = View.VISIBLE
            binding.communityPostSearchContentBottomTag.text = data.post?.base?.bottomTag
        } else {
            binding.communityPostSearchContentBottomTag.visibility = View.GONE
        }

        var images = data.post?.base?.picturesList
        // A null picture list makes the !! throw. An empty list hides the whole image block.
        if (images?.isEmpty()!!) {
            binding.communityImage.communityPostContentImageRoot.visibility = View.GONE
        } else {
            val imageUrl = images?.get(0)?.url
            // Only the first picture is checked. If its url is empty, the image block is hidden
            // even when later pictures exist.
            if (!TextUtils.isEmpty(imageUrl)) {
                binding.communityImage.communityPostContentImage.scaleType = ImageView.ScaleType.CENTER_CROP
                binding.communityImage.communityPostContentImage.setOverrideScaleType(false)
                binding.communityImage.communityPostContentImage.setImage(imageUrl)
                binding.communityImage.communityPostContentImageRoot.visibility = View.VISIBLE
                // videoCount must be non-null once an image is shown. A value above 0 shows the
                // play icon, which also changes what a click on the image does.
                var videoCount = data.post?.base?.videoCount!!
                if (videoCount > 0) {
                    binding.communityImage.communityPostContentImageStartPlay.visibility = View.VISIBLE
                } else {
                    binding.communityImage.communityPostContentImageStartPlay.visibility = View.GONE
                }
            } else {
                binding.communityImage.communityPostContentImageRoot.visibility = View.GONE
            }
        }

        /* 总的post */
        var post = data.post?.base

        /* 收藏信息 */
        var favoriteInfo = post?.favorite
        // The favorite button shows only when the post has favorite info and its isShow is true.
        // Then postId and the favorite count must be non-null, or the !! calls below throw.
        if (post?.hasFavorite() == true && favoriteInfo?.isShow == true) {
            binding.communityCommentFavoriteBtn.visibility = View.VISIBLE
            binding.communityCommentFavoriteBtn.setFavoriteData(
                    FavoriteData().apply {
                        postId = post?.postId!!
                        count = favoriteInfo?.count?.toLong()!!
                        type = 3
                    })
        } else {
            binding.communityCommentFavoriteBtn.visibility = View.GONE
        }

        /* 点赞信息 */
        var likeInfo = post?.like
        // The like button follows the same rule as the favorite button, but a null postId falls
        // back to 0 here. The like count must still be non-null.
        if (post?.hasLike() == true && likeInfo?.isShow == true) {
            binding.communityCommentLikeBtn.visibility = View.VISIBLE
            val likeData = LikeData(11102).apply {
                this.postId = post?.postId ?: 0L

                this.count = likeInfo?.count?.toLong()!!
                this.appName = data.appInfo?.base?.appName ?: ""
                this.pkgName = data.appInfo?.base?.pkgName ?: ""
            }
            binding.communityCommentLikeBtn.setLikeData(likeData)
            // The like data is set, and then isClickable is turned off for the like button.
            binding.communityCommentLikeBtn.isClickable = false
        } else {
            binding.communityCommentLikeBtn.visibility = View.GONE
        }

        /* 回复信息 */
        var replyInfo = post?.reply
        // The reply count must be non-null once the button is shown. A tap on the button goes to
        // onClick, which opens the post with the comment anchor.
        if (post?.hasReply() == true && replyInfo?.isShow == true) {
            binding.communityCommentReplyBtn.visibility = View.VISIBLE
            binding.communityCommentReplyBtn.apply { setReplyNum(replyInfo?.count?.toLong()!!) }
        } else {
            binding.communityCommentReplyBtn.visibility = View.GONE
        }
        // statLevel is rewritten on every bind, so a recycled holder never keeps the previous
        // item's level. For example, clickType 2 makes reply and content clicks also report 1876.
        var type = data.clickType
        if (type != null) {
            statLevel = type
        } else {
            statLevel = -1
        }
    }
}
