/*
 * Feeds IM messages into a RecyclerView and decides which ones show a time header, keeping the
 * uuids of those messages in timeShownUuids and the latest shown one in timeMessage. Each path
 * that adds data (insertMessages, appendMessages and mergeMessages) runs markTimeStamps on the new
 * batch before the list changes. onNewMessagesAdded then either scrolls to the bottom or grows
 * newMessageCount. A scroll listener keeps lastVisiblePosition current and re-evaluates the
 * new-message tip, which reports through NewMessageListener. View types follow the registry's
 * class order, numbered from one.
 */
package com.veltevio.chat_v2.module.contact.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import lib.utils.core.log.LogUtils
import com.veltevio.chat_v2.R
import com.veltevio.chat_v2.base.adapter.BaseMultiItemFetchLoadAdapter
import com.veltevio.chat_v2.base.holder.BaseViewHolder
import com.im.chat.module.contact.holder.MessageItem
import com.im.chat.module.contact.item.registry.MessageTypeRegistry
import com.im.chat.module.contact.proxy.MessageProxy
import app.chat.attachment.base.PicAttachment
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

/*
@data：消息数据
@messageProxy：上下文代理
 */
class MessageAdapter(
    recyclerView: RecyclerView,
    data: MutableList<IMMessage>,
    messageProxy: MessageProxy
) :
    BaseMultiItemFetchLoadAdapter<IMMessage, BaseViewHolder>(recyclerView, data) {
    /**
     * Uuids of messages that display a time header; it is created only when the registry returns a
     * type list.
     */
    private var timeShownUuids: HashSet<String>? = null
    /**
     * Anchor for time headers: the message most recently marked as shown, against which the next
     * batch measures its gap.
     */
    private var timeMessage: IMMessage? = null
    /**
     * Messages that arrived while the bottom was off screen; drives newMessageIndex and the tip.
     */
    private var newMessageCount = 0
    /**
     * Last visible adapter position from the scroll listener; it stays -1 until the first scroll,
     * and while it does, onNewMessagesAdded always scrolls to the bottom.
     */
    private var lastVisiblePosition = -1
    private val timeComparator = MessageTimeComparator
    private var listener: MessageActionListener? = null
    private var newMessageListener: NewMessageListener? = null

    private var extraView: ViewGroup? = null

    private var messageProxy: MessageProxy? = null
    /**
     * Maps each registered holder class to its view type; getItemViewType unwraps both the map and
     * the lookup, so a class missing from the map throws.
     */
    private var viewTypeMap: HashMap<Class<out MessageItem>?, Int>? = null

    init {
        this.messageProxy = messageProxy
        addScrollListener(recyclerView)
        val messageItems: List<Class<out MessageItem>>? =
            MessageTypeRegistry.getInstance().types
        if (messageItems != null) {
            viewTypeMap = HashMap()
            // View types start at 1, so the third registered class gets type 3; every type shares
            // the same base layout.
            messageItems.forEachIndexed { index, type ->
                addItemType(index + 1, R.layout.holder_message_item_base, type)
                viewTypeMap!![type] = index + 1
            }
            timeShownUuids = HashSet()
        }
    }

    fun setStackFromEnd(stackFromEnd: Boolean) {
        val mRecyclerView = this.mRecyclerView
        // Only a LinearLayoutManager is changed; other managers are left as they are.
        if (mRecyclerView!!.layoutManager is LinearLayoutManager) {
            val layoutManager = mRecyclerView.layoutManager as LinearLayoutManager
            layoutManager.stackFromEnd = stackFromEnd
        }
    }

    /**
     * setData之前，必须先markTimeStamps
     */
    fun insertMessages(messages: List<IMMessage>, isBackward: Boolean) {
        markTimeStamps(messages)
        // The batch goes to insertData when isBackward is set and replaces the whole data set
        // through setData otherwise.
        if (isBackward) {
            insertData(messages, true)
        } else {
            setData(messages)
        }
    }


    fun appendMessages(messages: List<IMMessage>) {
        markTimeStamps(messages)
        addAll(messages)
        // Appending always forces a jump to the bottom instead of counting the messages as new.
        onNewMessagesAdded(messages.size, true)
    }

    fun mergeMessages(messages: List<IMMessage>) {
        val addList: MutableList<IMMessage> =
            ArrayList<IMMessage>()
        for (item in messages) {
            // Only outgoing messages are looked up by uuid or MsgId; a match replaces its row in
            // place, and every other message is appended.
            if (item.getDirect() == MsgDirectionEnum.Out) {
                val index: Int =
                    indexOfMessage(item)
                if (index != -1) {
                    // The replacing picture attachment receives the drawable held by the row it
                    // replaces.
                    if (item.attachment is PicAttachment) {
                        if (mData[index].attachment is PicAttachment) {
                            (item.attachment as PicAttachment).setDrawable((mData[index].attachment as PicAttachment).drawable)
                        }
                    }
                    mData[index] = item
                    refreshItem(index)
                } else {
                    addList.add(item)
                }
            } else {
                addList.add(item)
            }
        }

        LogUtils.e("sample_chat_v2","addList: ${addList.size}")
        // Only unmatched messages get timestamp marking and count toward the tip; replaced rows
        // keep their earlier time state.
        if (addList.isNotEmpty()) {
            markTimeStamps(addList)
            addAll(addList)
            onNewMessagesAdded(addList.size)
        }
    }

    /**
     * 根据最后可见位置更新新消息提示：新消息已可见时隐藏，否则显示新消息数量
     */
    private fun updateNewMessageTip() {
        if (newMessageCount <= 0) {
            newMessageCount = 0
            if (newMessageListener != null)
                newMessageListener!!.onNewMessageHidden()
        } else {
            // The tip hides once the oldest new message is on screen; otherwise the listener gets
            // the current count.
            if (lastVisiblePosition >= newMessageIndex) {
                newMessageCount = 0
                if (newMessageListener != null)
                    newMessageListener!!.onNewMessageHidden()
            } else {
                if (newMessageListener != null) {
                    newMessageListener!!.onNewMessageCountChanged(newMessageCount)
                }
            }
        }
    }

    /**
     * Position of the oldest unseen message: with bottomDataPosition 19 and 3 new messages it is
     * 19 - 2 = 17.
     */
    val newMessageIndex: Int
        get() = bottomDataPosition - (newMessageCount - 1)


    /**
     * 第一次获取updateTimeShown messages时需要按时间顺序遍历
     */
    private fun markTimeStamps(items: List<IMMessage>) {
        if (items.isEmpty()) {
            return
        }


        // Sorts the caller's list in place into ascending time, which the index walks below rely
        // on.
        Collections.sort(items, timeComparator)
        // A single message either becomes the first anchor or is compared with the current one.
        if (items.size == 1) {
            if (timeMessage == null) {
                setTimeShown(items[0], true)
            } else {
                updateTimeShown(timeMessage!!, items[0])
            }
        }else{
            // The newest incoming message is compared against the current anchor; without one the
            // oldest message shows its time. Then each message is compared with the one before
            // it, going newest to oldest. Every shown message overwrites timeMessage, so the
            // anchor ends on the oldest shown one.
            if (timeMessage != null) {
                updateTimeShown(timeMessage!!, items[items.size - 1])
            } else {
                setTimeShown(items[0], true)
            }
            // For times 0, 2 and 10 minutes, item 2 is shown because the gap is 8 minutes, and
            // item 1 is hidden because the gap is 2 minutes.
            for (i in (items.size - 1) downTo 1) {
                updateTimeShown(items[i - 1], items[i])
            }
            // mark the first message
            if (items[1].isTheSame(timeMessage)) {
                timeMessage = items[0]
            }
        }
    }

    private fun updateTimeShown(preMessage: IMMessage, message: IMMessage) {
        // Notification messages never show a time and are not compared.
        if (isNotificationMessage(message)) {
            setTimeShown(message, false)
            return
        }
        val interval: Long = message.time - preMessage.time
        // Identical timestamps mark the message as shown, not hidden.
        if (interval == 0L) {
            setTimeShown(message, true)
            return
        }
        // Gaps below five minutes, negative ones included, hide the header: 299,999 ms hides it
        // and 300,000 ms shows it.
        if (interval < 5 * 60 * 1000L) {
            setTimeShown(message, false)
        } else {
            setTimeShown(message, true)
        }
    }

    private fun setTimeShown(message: IMMessage, shown: Boolean) {
        if (shown) {
            if (timeShownUuids != null) {
                timeShownUuids!!.add(message.uuid)
            }
            // Only showing a time moves the anchor; hiding one leaves timeMessage unchanged, even
            // if it points at this message.
            timeMessage = message
        } else {
            if (timeShownUuids != null) {
                timeShownUuids!!.remove(message.uuid)
            }
        }
    }

    // 消息数量变化后：需要时滚动到底部，否则累计新消息数并更新提示
    fun onNewMessagesAdded(count: Int, scrollToBottom: Boolean = false) {
        // A forced scroll skips the tip entirely and leaves newMessageCount untouched.
        if (scrollToBottom) {
            scrollToPosition(bottomDataPosition)
            return
        }
        if (mData == null || mData.isEmpty()) {
            scrollToPosition(bottomDataPosition)
            return
        }
        // With bottom 19 and 2 new rows the threshold is 17: a last visible position of 18 scrolls
        // down, while 17 or less adds 2 to newMessageCount.
        val enableScrollToBottom: Int = bottomDataPosition - count
        if (lastVisiblePosition < 0 || enableScrollToBottom < lastVisiblePosition) {
            scrollToPosition(bottomDataPosition)
        } else {
            newMessageCount += count
            updateNewMessageTip()
        }
    }
    private fun scrollToPosition(position: Int) {
        // Does nothing once release has cleared the RecyclerView.
        val mRecyclerView = this.mRecyclerView ?: return
        if (mRecyclerView.layoutManager is LinearLayoutManager) {
            val layoutManager = mRecyclerView.layoutManager as LinearLayoutManager
            layoutManager.scrollToPositionWithOffset(position, 0)
        }
    }
    private fun addScrollListener(recyclerView:RecyclerView){
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager: RecyclerView.LayoutManager? = recyclerView.layoutManager
                if (layoutManager != null) {
                    if (layoutManager is LinearLayoutManager) {
                        // Every scroll records the last visible position and re-checks the tip, so
                        // scrolling down to the new messages hides it.
                        lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                        updateNewMessageTip()
                    }
                }
            }
        })
    }

    /**
     * Requires timeShownUuids, which exists only when the registry supplied types at construction.
     */
    fun isTimeShown(message: IMMessage): Boolean  = timeShownUuids!!.contains(message.uuid)

    /**
     * Runs after the row is removed, so index names the row that followed it, or equals dataSize
     * when the removed row was last; that neighbour takes over the header.
     */
    private fun updateTimeStampAfterRemove(message: IMMessage, index: Int) {
        if (!isTimeShown(message)) {
            return
        }
        setTimeShown(message, false)
        if (dataSize <= 0) {
            timeMessage = null
            return
        }
        val cur: IMMessage
        // Removing the last of 5 rows (index 4) makes the new last row, index 3, the neighbour.
        if (index == dataSize) {
            cur = getItem(index - 1)
        } else {
            cur = getItem(index)
        }
        // A notification neighbour cannot show a time; if the removed message held the anchor, the
        // rows are scanned from the end for one still showing its time.
        if (isNotificationMessage(cur)) {
            setTimeShown(cur, false)

            if (timeMessage != null) {
                if (timeMessage!!.isTheSame(message)) {
                    timeMessage = null
                    var i = dataSize - 1
                    while (i >= 0) {
                        val item = getItem(i)
                        if (isTimeShown(item)) {
                            timeMessage = item
                            break
                        }
                        i--
                    }
                }
            }
            return
        }
        setTimeShown(cur, true)
        // The neighbour becomes the anchor only when there is none or the removed message held it.
        if (timeMessage == null || timeMessage!!.isTheSame(message)) {
            timeMessage = cur
        }
    }

    override fun getItemKey(item: IMMessage): String {
       return item.uuid
    }

    override fun getItemViewType(item: IMMessage): Int {
        return viewTypeMap!![MessageTypeRegistry.getInstance().getTypeOf(item)]!!
    }

    private fun isNotificationMessage(item: IMMessage): Boolean {
        return when (item.msgType) {
            MsgTypeEnum.notification -> true
            else -> false
        }
    }

    /**
     * Empties the extra container, hides its parent and forgets it; returns whether a view was
     * set. The parent must be a View for the cast.
     */
    fun removeExtraView(): Boolean {
        if (extraView != null) {
            extraView!!.removeAllViews()
            (extraView!!.parent as View).visibility = View.GONE
            extraView = null
            return true
        }
        return false
    }

    fun setExtraView(view: ViewGroup?) {
        extraView = view
    }

    fun getListener(): MessageActionListener? {
        return listener
    }

    fun setListener(listener: MessageActionListener?) {
        this.listener = listener
    }

    fun setNewMessageListener(listener: NewMessageListener?) {
        newMessageListener = listener
    }

    fun release() {
        // Dropping the RecyclerView makes later scroll requests no-ops; the action listener is
        // notified but stays set.
        mRecyclerView = null
        listener?.onDestroy()
        fetchListener?.onDestroy()
        newMessageListener = null
    }

    fun removeMessage(message: IMMessage?) {
        if (message == null) {
            return
        }
        // Searches from the end of the list and removes only the first match.
        for (i in data.size - 1 downTo 0) {
            if (data[i].isTheSame(message)) {
                removeItem(i)
                updateTimeStampAfterRemove(message, i)
                // With count -1 the threshold is one past the bottom. Unless no position has been
                // recorded yet, the call subtracts one from newMessageCount and refreshes the tip,
                // which resets the count to 0 and hides the tip once it drops to zero or below.
                onNewMessagesAdded(-1, false)
                break
            }
        }
    }


    /**
     * Returns the remote extension's MsgId entry, or null when the extension or the entry is
     * absent.
     */
    private fun getMsgId(item: IMMessage): String? {
        var msgId: String? = null
        if (item.remoteExtension != null) {
            if (item.remoteExtension.get("MsgId") != null) {
                msgId = item.remoteExtension["MsgId"] as String
            }
        }
        return msgId
    }

    private fun indexOfMessage(message: IMMessage): Int {
        if (mData == null || mData.isEmpty()) {
            return -1
        }

        //给自定义的再加一层
        var msgId: Any? = getMsgId(message)
        // The fallback -1 is an Int, which never equals a String uuid, so without a MsgId only the
        // uuid comparison can match.
        if (msgId == null) {
            msgId = -1
         }

        var i = 0
        for (m in mData) {
            // A row matches on the same uuid, or when its uuid equals the incoming message's
            // MsgId; the first match from the top wins.
            if (message.uuid == m.uuid || msgId == m.uuid) {
                return i
            }
            i++
        }
        return -1
    }

    /**
     * Callbacks for taps and actions on message rows; release invokes onDestroy.
     */
    interface MessageActionListener {
        fun onMessageClick(item: IMMessage?)
        fun onMessageLongClick(container: ViewGroup?, item: IMMessage?): Boolean
        fun onMessageAction(item: IMMessage?)
        fun onDestroy()
    }

    /**
     * Receives the tip state from updateNewMessageTip: a count while new messages are off screen,
     * or a hide signal.
     */
    interface NewMessageListener {
        fun onNewMessageCountChanged(count: Int)
        fun onNewMessageHidden()
    }

}
