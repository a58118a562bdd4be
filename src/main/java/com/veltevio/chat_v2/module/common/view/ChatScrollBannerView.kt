/*
 * Shows chat banners in a horizontally paging ViewPager2 that advances itself every five seconds
 * while it holds more than one item. The constructor builds the pager, and setupBanner must then
 * attach the adapter, page callback, Handler and advance task. Until then, setBanners,
 * addBannerAt, removeBannerById and resetCountdowns do little beyond changing visibility. Each of
 * those first clears all pending handler messages, and the adapter observer then restarts the
 * timer or sets visibility. The timer chains through onPageSelected, which reposts the task after
 * each advance, and release drops the handler and task and lets the adapter release its
 * references.
 */
package com.veltevio.chat_v2.module.common.view

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.veltevio.chat_v2.R
import com.veltevio.chat_v2.module.common.adapter.ChatScrollBannerAdapter
import lib.chat.core.module.scroll.data.ChatScrollItem
import lib.chat.core.module.banner.listener.ScrollBannerListener
import lib.chat.core.module.item.scroll.ChatScrollCountdownItem
import lib.chat.core.module.item.scroll.ChatScrollFixedItem
import app.basic.util.DensityUtil

/**
 * @Desc 微聊区banner区界面，目前只包含banner
 */
class ChatScrollBannerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Region banner
     *
     */
    private var handler: Handler? = null
    /**
     * Delay in milliseconds before each automatic advance: the next page comes five seconds after
     * the last selection or data refresh.
     */
    private val intervalMillis : Long = 5000

    private lateinit var pagerBanner: ViewPager2

    // 是否停止滚动
    private var paused = false

    /**
     * Created once by setupBanner and cleared by release; while it is null, the timer methods
     * below post nothing.
     */
    private var autoScrollTask: Runnable? = null

    /**
     * 开启滚动banner
     */
    private fun startAutoScroll() {
        // Posts nothing if setupBanner has not run or release has cleared the handler.
        autoScrollTask?.let {
            handler?.postDelayed(it, intervalMillis)
        }
    }

    /**
     * 暂停滚动banner
     */
    fun stopAutoScroll() {
        autoScrollTask?.let {
            // Clears every pending callback and message on the handler, not only autoScrollTask.
            handler?.removeCallbacksAndMessages(null)
        }
    }

    /**
     * 恢复滚动banner
     */
    fun resumeAutoScroll() {
        // Reposts the task with the full five-second delay.
        startAutoScroll()
    }

    /**
     * 清空所有定时器任务，移除此view的childview对应的接口签订
     *
     */
    fun release() {
        if (autoScrollTask != null) {
            handler?.removeCallbacksAndMessages(null)
            // After this, startAutoScroll and onPageSelected post nothing until setupBanner
            // creates a new task and handler.
            autoScrollTask = null
        }
        handler = null
        // 移除adapter接口引用
        if (pagerBanner.adapter != null) {
            // The cast relies on setupBanner being the only place in this class that installs an
            // adapter.
            val adapter = pagerBanner.adapter as ChatScrollBannerAdapter
            adapter.release()
        }

    }

    private fun initView() {
        setBackgroundColor(resources.getColor(R.color.chat_color_f5f6f8))

        pagerBanner = ViewPager2(context)
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // This 15dp start margin pairs with the 15dp end padding that setupBanner puts on the
        // pager's inner RecyclerView, and clipChildren false lets neighbouring pages draw outside
        // their bounds.
        layoutParams.marginStart = DensityUtil.dip2px(context, 15f)
        addView(pagerBanner, layoutParams)
        pagerBanner.clipChildren = false
    }

    // 初始化banner,接口监听逻辑，需要在setBanners之前设置此接口
    fun setupBanner(proxy: ScrollBannerListener) {
        // After init, the pager added by initView is child 0, so this branch runs only if the
        // children were removed.
        if (childCount == 0) {
            pagerBanner = ViewPager2(context)
            addView(pagerBanner)
        }
        // Keeps up to two pages on each side of the current one laid out, so the pages peeking in
        // at the edges are already built.
        pagerBanner.offscreenPageLimit = 2
        // 设置水平滚动，默认不设置就是水平滚动
        pagerBanner.orientation = RecyclerView.HORIZONTAL
        val adapter = ChatScrollBannerAdapter(proxy)
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                // ViewPager2 hosts its pages in an inner RecyclerView at child 0; end padding with
                // clipToPadding false lets the next page show in the 15dp gap.
                if (pagerBanner.childCount > 0) {
                    val child = pagerBanner.getChildAt(0)
                    if (child is RecyclerView) {
                        child.setPadding(
                            0, 0,
                            DensityUtil.dip2px(context, 15f), 0
                        )
                        child.clipToPadding = false
                    }
                }
                // Visibility is set here only for one or zero items, so two or more keep the
                // VISIBLE set by setBanners or addBannerAt. For example, three items start the
                // timer, one shows a still page and none hides the view.
                if (adapter.items.size > 1) {
                    // 有数据刷新，就处理倒计时逻辑，开始自动滑动
                    startAutoScroll()
                } else if (adapter.items.size == 1) {
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                super.onItemRangeRemoved(positionStart, itemCount)
                // Reached through notifyItemRemoved, so a removal that leaves one item neither
                // hides the view nor restarts the timer.
                if (adapter.items.size <= 0) {
                    visibility = View.GONE
                } else if (adapter.items.size > 1) {
                    startAutoScroll()
                }
            }
        })
        pagerBanner.adapter = adapter
        // Adds a 6dp gap between adjacent pages.
        pagerBanner.setPageTransformer(MarginPageTransformer(DensityUtil.dip2px(context, 6f)))
        pagerBanner.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // 切换页面就开始倒计时
                if (autoScrollTask != null) {
                    // Every selection, by swipe or by the timer, pushes the next advance back by
                    // the full interval, and this repost is also what keeps the automatic advance
                    // going.
                    handler?.removeCallbacksAndMessages(null)
                    handler?.postDelayed(autoScrollTask!!, intervalMillis)
                }
            }
        })

        // banner ui control manager
        if (handler == null) {
            // The no-argument constructor binds to the calling thread's Looper, so setupBanner
            // must run on the main thread for the task to move the pager.
            handler = Handler()
        }
        if (autoScrollTask == null) {
            autoScrollTask = object : Runnable {
                override fun run() {
                    // Returning here posts nothing further, so the chain of advances stops until
                    // something posts the task again.
                    if (paused) {
                        return
                    }
                    val currentItem = pagerBanner.currentItem
                    // Smooth-scrolls one page forward, and the onPageSelected that follows
                    // schedules the next run.
                    pagerBanner.setCurrentItem(currentItem + 1, true)
                }
            }
        }
    }


    /**
     * set banner item
     *
     * @param data to show list datas
     * @param needClearFlagData 是否需要清空上一次中有banner flag的数据
     */
    fun setBanners(data: List<ChatScrollItem>, needClearFlagData: Boolean = true) {
        // The view is shown first, and the observer may hide it again if the adapter reports an
        // empty list.
        visibility = View.VISIBLE
        if (autoScrollTask != null) {
            handler?.removeCallbacksAndMessages(null)
        }
        if (pagerBanner.adapter != null) {
            val adapter = pagerBanner.adapter as ChatScrollBannerAdapter
            // needClearFlagData is passed straight through, so how flagged items are cleared is
            // left to the adapter.
            adapter.setItems(data, needClearFlagData)
        }
    }

    /**
     * add item
     *
     * @param data the item data
     */
    fun addBannerAt(data: ChatScrollItem) {
        visibility = View.VISIBLE
        if (autoScrollTask != null) {
            handler?.removeCallbacksAndMessages(null)
        }
        if (pagerBanner.adapter != null) {
            val adapter = pagerBanner.adapter as ChatScrollBannerAdapter

            // 计算固定的数量
            val size = adapter.items.size
            // Counts every ChatScrollFixedItem wherever it sits and uses that count as the insert
            // index. For example, [Fixed, Fixed, Countdown] gives 2, so data lands between the
            // second Fixed and the Countdown.
            var fixCount = 0
            for (i in 0 until size) {
                val chatScrollItem = adapter.items[i]
                if (chatScrollItem is ChatScrollFixedItem) {
                    fixCount++
                }
            }
            // 把data插到固定项之后
            adapter.items.add(fixCount, data)
            // This full refresh reaches onChanged, which pads the inner list again and restarts
            // the timer when two or more items remain.
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * 移除特定banner
     */
    fun removeBannerById(flag: Int, id: Int) {
        if (autoScrollTask != null) {
            handler?.removeCallbacksAndMessages(null)
        }
        if (pagerBanner.adapter != null) {
            val adapter = pagerBanner.adapter as ChatScrollBannerAdapter
            var removeIndex = 0
            var itemToRemove: ChatScrollItem? = null
            for (i in adapter.items.indices) {
                val item = adapter.items[i]
                // Both flag and id must match, and the loop stops at the first match.
                if (item.getId() == id && item.getFlag() == flag) {
                    itemToRemove = item
                    removeIndex = i
                    break
                }
            }
            if (itemToRemove != null) {
                adapter.items.remove(itemToRemove)
                // This reaches onItemRangeRemoved rather than onChanged, so the view hides only
                // when the list is empty and auto-scroll restarts while two or more remain.
                adapter.notifyItemRemoved(removeIndex)
            }
        } else {
            // With no adapter there is nothing to remove, so the view is just hidden.
            visibility = View.GONE
        }
    }

    /**
     * 置空所有banner的倒计时
     */
    fun resetCountdowns(){
        if (autoScrollTask != null) {
            handler?.removeCallbacksAndMessages(null)
        }
        if (pagerBanner.adapter != null) {
            val adapter = pagerBanner.adapter as ChatScrollBannerAdapter
            for (item in adapter.items){
                if (item is ChatScrollCountdownItem){
                    // Only countdown items change; every other item type is left as it is.
                    item.countdownEnabled = false
                }
            }
            // Goes through onChanged, so the timer restarts when the list holds two or more items.
            adapter.notifyDataSetChanged()
        } else {
            visibility = View.GONE
        }
    }

    /**
     * Endregion banner
     *
     */
    init {
        // Kotlin runs this after every property initializer above it, so pagerBanner is assigned
        // before any other method can read the lateinit property.
        initView()
    }
}
