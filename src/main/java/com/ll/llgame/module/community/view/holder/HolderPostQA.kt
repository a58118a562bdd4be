/*
 * Binds a community question-and-answer post into a RecyclerView row and routes taps on it.
 * setData hides the whole row when the item has no post data. Otherwise it sets the side margins,
 * shows the first picture with a nickname watermark (plus a play icon when there is video), and
 * fills the header, question, content and answer-summary line. onClick reads the bound mData. The
 * answer button opens the answer page, the image opens either the post page or a picture viewer,
 * and the root opens the post page and reports analytics. statLevel is the only state passed from
 * setData to onClick, so a row must be bound before its clicks mean anything.
 */
package com.ll.llgame.module.community.view.holder

import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.databinding.HolderCommunityPostQaBinding
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R
import domain.image.BitmapCallback
import app.lib.stat.report.Analytics
import lib.app.core.module.community.model.PostItem
import core.ui.util.ImageWatermarkLoader
import app.common.format.TimeFormatter
import app.common.jump.ViewJumpManager

class HolderPostQA(itemView: View) : BaseViewHolder<PostItem>(itemView),
    View.OnClickListener {

    /**
     * The binding is created once per holder, so the listeners registered in init stay attached
     * across every later setData on a recycled row.
     */
    private val postQaBinding = HolderCommunityPostQaBinding.bind(itemView)
    /**
     * Holds -1 when the item has no level; the root click reads it to choose an extra analytics
     * event.
     */
    private var statLevel = -1

    init {
        postQaBinding.communityPostQaRoot.setOnClickListener(this)
        postQaBinding.answerButton.setOnClickListener(this)
        postQaBinding.communityImage.communityPostContentImageRoot.setOnClickListener(this)
    }

    override fun setData(data: PostItem) {
        super.setData(data)

        // The early return skips every binding below, so a recycled row keeps its earlier texts
        // and images, hidden under the GONE root.
        if (data.postData == null) {
            // 没有问答
            postQaBinding.communityPostQaRoot.visibility = View.GONE
            return
        }
        postQaBinding.communityPostQaRoot.visibility = View.VISIBLE

        val layoutParams =
            postQaBinding.communityPostQaRoot.layoutParams as RecyclerView.LayoutParams
        // The cast requires the root to be the item view itself, whose params are
        // RecyclerView.LayoutParams. Only left and right margins come from the item; top and
        // bottom are forced to zero.
        layoutParams.setMargins(data.marginLeft, 0, data.marginRight, 0)

        // The row shows only the first picture; the image click later passes the full list to the
        // large-image viewer.
        if (!data.postData?.base?.picturesList?.isEmpty()!!) {
            // 有图
            val imageUrl = data.postData?.base?.picturesList?.get(0)?.url
            if (!TextUtils.isEmpty(imageUrl)) {
                // Scale type is reapplied on every bind because a recycled view may carry a
                // setting from another item.
                postQaBinding.communityImage.communityPostContentImage.scaleType =
                    ImageView.ScaleType.CENTER_CROP
                postQaBinding.communityImage.communityPostContentImage.setOverrideScaleType(false)

                postQaBinding.communityImage.communityPostContentImage.loadImage(
                    imageUrl,
                    object : BitmapCallback {
                        // Runs when the image load finishes. The loaded bitmap is replaced by one
                        // with the logo drawable and a "昵称:" label plus the poster's nickname.
                        override fun onBitmapLoaded(bitmap: Bitmap?) {
                            val watermarked = ImageWatermarkLoader.addWatermark(
                                mContext, bitmap, R.drawable.icon_community_post_logo,
                                "昵称:" + data.postData?.user?.nickName
                            )
                            postQaBinding.communityImage.communityPostContentImage.setImageBitmap(watermarked)
                        }
                    })

                postQaBinding.communityImage.communityPostContentImageRoot.visibility = View.VISIBLE

                // onClick also reads this play icon's visibility to choose between opening the
                // post page and opening the picture viewer.
                val videoCount = data.postData?.base?.videoCount
                if (videoCount!! > 0) {
                    postQaBinding.communityImage.communityPostContentImageStartPlay.visibility = View.VISIBLE
                } else {
                    postQaBinding.communityImage.communityPostContentImageStartPlay.visibility = View.GONE
                }

            } else {
                postQaBinding.communityImage.communityPostContentImageRoot.visibility = View.GONE
            }
        } else {
            postQaBinding.communityImage.communityPostContentImageRoot.visibility = View.GONE
        }

        val userInfo = data.postData?.user
        val praiseCount = data.praiseCount
        val isPraised = data.isPraised
        // Praise count and praised state come from the item itself, not from postData.
        postQaBinding.lpuiPostHeaderLayout.setData(userInfo, praiseCount, isPraised)

        if (TextUtils.isEmpty(data.postData?.base?.title)) {
            postQaBinding.tvQuestionContent.visibility = View.GONE
        } else {
            postQaBinding.tvQuestionContent.text = data.postData?.base?.title
            postQaBinding.tvQuestionContent.visibility = View.VISIBLE
        }

        if (TextUtils.isEmpty(data.postData?.base?.content)) {
            postQaBinding.tvAnswerContent.visibility = View.GONE
        } else {
            postQaBinding.tvAnswerContent.text = data.postData?.base?.content
            postQaBinding.tvAnswerContent.visibility = View.VISIBLE
        }

        val answerCount = data.postData?.answerCount
        // lastAnswerTime is multiplied by 1000 before formatting, so seconds become milliseconds;
        // for example, 90 becomes 90000. With answerCount 3 the line reads "<formatted time> 最后回答
        // · 共3条回答". A count of zero shows the placeholder text instead.
        if (answerCount!! > 0) {
            postQaBinding.tvAnswerUserName.text =
                "${TimeFormatter.format(data.postData!!.lastAnswerTime * 1000L)} 最后回答 · 共${data.postData?.answerCount!!}条回答"
        } else {
            postQaBinding.tvAnswerUserName.text = "暂无最新回答"
        }

        val postLevel = data.postLevel
        // Stored for onClick, because the click handler has no other path to the level of the
        // bound item.
        if (postLevel != null) {
            statLevel = postLevel
        } else {
            statLevel = -1
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            // Each branch opens its page in a simple web view with an empty title string.
            R.id.answer_button -> {
                // 点击直接回答
                ViewJumpManager.showWebViewSimple(
                    mContext,
                    "",
                    mData.postData?.answerUrl
                )
            }

            // A visible play icon means the post has video, so the post page opens; otherwise
            // every picture opens in the viewer, starting at index 0.
            R.id.community_image -> {
                // 图片点击
                val layout = postQaBinding.communityImage
                // 显示视频
                if (layout.communityPostContentImageStartPlay.visibility == View.VISIBLE) {
                    ViewJumpManager.showWebViewSimple(
                        mContext,
                        "",
                        mData.postData?.base?.url
                    )
                    return
                }
                // 显示图片
                val imageUrls = ArrayList<String>()
                val pictures = mData.postData?.base?.picturesList
                for (picture in pictures!!) {
                    imageUrls.add(picture.url)
                }
                // The viewer receives the same nickname and logo drawable that the row's watermark
                // uses.
                ViewJumpManager.INSTANCE.openLargeImageView(
                    mContext,
                    imageUrls,
                    0,
                    mData.postData?.user?.nickName,
                    R.drawable.icon_community_post_logo
                )
            }

            R.id.community_post_qa_root -> {
                ViewJumpManager.showWebViewSimple(
                    mContext,
                    "",
                    mData.postData?.base?.url
                )
                // Event 1854 is reported on every root click. Levels 1, 2 and 3 each add exactly
                // one more event; any other value, including -1, adds none.
                reportEvent(1854)
                when (statLevel) {
                    1 -> reportEvent(1872)
                    2 -> reportEvent(1876)
                    3 -> reportEvent(1878)
                }
            }
        }
    }

    /**
     * Builds one analytics record with app name, package name, post id and the fixed type "问答". A
     * null postId becomes the string "null" through Kotlin's toString on a nullable value.
     */
    private fun reportEvent(id: Int) {
        val builder = Analytics.getInstance().newBuilder()
        builder.put("appName", mData?.gameInfo?.base?.appName)
        builder.put("pkgName", mData?.gameInfo?.base?.pkgName)
        builder.put("postID", mData.postData?.base?.postId.toString())
        builder.put("postType", "问答")
        builder.report(id)
    }
}
