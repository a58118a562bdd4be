/*
 * onCreate builds one of two screens from the launching intent. In share mode a ContactListView
 * fills the activity and its group tap is routed to ChatShareManager. binding and adapter stay
 * null there, so sendMessage returns false. Otherwise openChat sets up the session, either at once
 * or after an asynchronous team lookup by game ID: it loads local history into a MessageAdapter,
 * registers receiver and wires the send button. Outgoing messages go through sendMessage, which
 * adds the row, and then send, which calls NIM and merges the row again on every outcome.
 * onDestroy unregisters receiver and releases whichever of adapter and contacts exists.
 */
package com.galrirex.module.contact.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.attachment.base.RedPackageAttachment
import app.chat.history.MsgHistoryRepo
import app.team.util.TeamUtils
import chat.announce.AnnounceManager
import com.galrirex.module.contact_list.view.ContactListView
import com.im.chat.module.contact.proxy.MessageProxy
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.team.TeamService
import com.netease.nimlib.sdk.team.model.Team
import com.veltevio.chat_v2.databinding.ActivityGroupChatBinding
import com.veltevio.chat_v2.module.contact.adapter.MessageAdapter
import com.veltevio.chat_v2.module.red_package.model.RedPackageStates
import core.chat.module.share.send.ChatShareManager
import org.json.JSONObject
import share.image.GroupInfo

/**
 * Chat contacts and group chat page. With a group's IM session (the extra GROUP_CHAT_SESSION_ID,
 * the session of a message to send, GROUP_NIM_MESSAGE, or the team of the game GROUP_GAME_ID) it
 * is that group's chat: the session's messages on this device, the ones that arrive, and an input
 * that sends text; a message handed in is sent on opening, an unread announcement shown once.
 * In share mode (CHAT_SHARE) it lists the player's groups and a pick shares into that group.
 * Without a session it shows no chat. A team's server extension holds its groupId and gameId.
 */
class ContactActivity : AppCompatActivity(), MessageProxy {

    companion object {
        const val EXTRA_SESSION_ID = "GROUP_CHAT_SESSION_ID"

        const val EXTRA_NIM_MESSAGE = "GROUP_NIM_MESSAGE"

        const val EXTRA_GAME_ID = "GROUP_GAME_ID"

        /**
         * openChat passes this cap to queryLocalMessages; later messages reach the list through
         * receiver.
         */
        const val HISTORY_LIMIT = 100

        /**
         * Builds a new intent aimed at this activity from only the caller's extras and flags, so a
         * flag such as FLAG_ACTIVITY_NEW_TASK set by a caller outside an activity carries over.
         * The caller's component and action are not copied.
         */
        fun start(context: Context, intent: Intent) {
            val startIntent = Intent(context, ContactActivity::class.java)
            startIntent.putExtras(intent)
            startIntent.addFlags(intent.flags)
            context.startActivity(startIntent)
        }
    }

    /**
     * Set only in chat mode, before any session is known; it stays null in share mode.
     */
    var binding: ActivityGroupChatBinding? = null
        private set

    /**
     * Null until openChat runs, which on the game-ID path waits for the team query; sendMessage
     * treats null as not ready.
     */
    var adapter: MessageAdapter? = null
        private set

    /**
     * The session whose incoming messages receiver keeps; openChat sets it.
     */
    private var sessionId: String? = null

    /**
     * Non-null only in share mode, so onDestroy can release it.
     */
    private var contacts: ContactListView? = null

    /**
     * Keeps only this chat's messages from each batch. For example, a batch with two messages for
     * this session and one for another merges just the two. A batch with none of this session's
     * messages never reaches the adapter.
     */
    private val receiver = Observer<List<IMMessage>> { messages ->
        val mine = messages.filter { it.sessionId == sessionId }
        if (mine.isNotEmpty()) {
            adapter?.mergeMessages(mine)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Share mode returns early below, so binding, adapter and receiver are never set up in
        // that mode.
        if (intent.getBooleanExtra(ChatShareManager.EXTRA_CHAT_SHARE, false)) {
            val contacts = ContactListView(this)
            this.contacts = contacts
            setContentView(contacts)
            title = intent.getStringExtra(ChatShareManager.EXTRA_CHAT_SHARE_TITLE)
            // init installs ContactListView's own open-group listener, so the share listener must
            // be set after it to replace it. In the other order, a tap would open the chat instead
            // of sharing.
            contacts.init()
            // Share mode hides the red-package entrance that init wired.
            contacts.binding.tvRedPackageEntrance.visibility = View.GONE
            // The Java static field; in a call chain Kotlin would take the nested class of that name.
            val share: ChatShareManager.Companion = ChatShareManager.Companion
            contacts.adapter.setOnGroupClickListener { team ->
                share.getInstance().shareToGroup(this, GroupInfo(ext(team, "groupId"), team.id, team.name, team.icon))
            }
            return
        }
        val binding = ActivityGroupChatBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        // as? yields null when the extra is missing or is not an IMMessage, and the session extra
        // is used instead.
        val handedIn = intent.getSerializableExtra(EXTRA_NIM_MESSAGE) as? IMMessage
        // A handed-in message's session wins: a message for session A with extra B opens A.
        val sessionId = handedIn?.sessionId ?: intent.getStringExtra(EXTRA_SESSION_ID)
        // 0 is the default for a missing extra and means there is no game to look up; ext also
        // gives 0 to teams without a gameId.
        val gameId = intent.getLongExtra(EXTRA_GAME_ID, 0)
        if (!sessionId.isNullOrEmpty()) {
            openChat(binding, sessionId, handedIn, savedInstanceState)
        } else if (gameId != 0L) {
            // Picks the first team whose server extension matches, so gameId 42 opens a team with
            // extServer {"gameId":42}. The result code is ignored, and a null result or no match
            // leaves the screen without a chat.
            NIMClient.getService(TeamService::class.java).queryTeamList().setCallback(object : RequestCallbackWrapper<List<Team>>() {
                override fun onResult(code: Int, result: List<Team>?, exception: Throwable?) {
                    result?.firstOrNull { ext(it, "gameId") == gameId }?.let { openChat(binding, it.id, null, savedInstanceState) }
                }
            })
        }
    }

    /**
     * Reads a long from the team's server extension JSON. An extServer of {"groupId":7} gives 7
     * for groupId and 0 for gameId. A null team or a null extension gives 0, and optLong turns a
     * missing or non-numeric value into 0. extServer must parse as a JSON object, or the
     * JSONObject constructor throws.
     */
    private fun ext(team: Team?, key: String): Long = team?.extServer?.let { JSONObject(it).optLong(key) } ?: 0L

    private fun openChat(binding: ActivityGroupChatBinding, sessionId: String, handedIn: IMMessage?, savedInstanceState: Bundle?) {
        // receiver compares against this value, and it is registered only further down.
        this.sessionId = sessionId
        // TeamUtils looks the team up locally. When the team is unknown, the title keeps the
        // layout's text and the announcement dialog gets groupId 0, gameId 0 and a null name.
        val team = TeamUtils.INSTANCE.getTeam(sessionId)
        team?.let { binding.groupChatTitle.text = it.name }
        val list = binding.groupChatMessages
        list.layoutManager = LinearLayoutManager(this)
        // The activity is handed to the adapter as its MessageProxy.
        val adapter = MessageAdapter(list, ArrayList(), this)
        adapter.setListener(object : MessageAdapter.MessageActionListener {
            override fun onMessageClick(item: IMMessage?) {
                // Only taps on red-package messages do anything; every row is redrawn once
                // RedPackageStates calls back.
                val redPackage = item?.attachment as? RedPackageAttachment ?: return
                RedPackageStates.open(redPackage) { adapter.notifyDataSetChanged() }
            }
            override fun onMessageLongClick(container: android.view.ViewGroup?, item: IMMessage?): Boolean = false
            override fun onMessageAction(item: IMMessage?) {
                // A failed message is resent with resend true through send rather than
                // sendMessage, so its existing row is updated instead of a second one being
                // appended.
                if (item != null && item.status == MsgStatusEnum.fail) {
                    send(item, true)
                }
            }
            override fun onDestroy() {}
        })
        this.adapter = adapter
        list.adapter = adapter
        // History is inserted before the observer is registered and the send button is wired, so
        // it is in the adapter before any new message is merged or appended.
        adapter.insertMessages(MsgHistoryRepo.INSTANCE.queryLocalMessages(sessionId, HISTORY_LIMIT, null), false)
        NIMClient.getService(MsgServiceObserve::class.java).observeReceiveMessage(receiver, true)
        binding.groupChatSend.setOnClickListener {
            val text = binding.groupChatInput.text.toString().trim()
            // Text is trimmed first, so "  hi " sends "hi" and whitespace-only input sends
            // nothing. The input is cleared only when sendMessage accepts the message.
            if (text.isNotEmpty() && sendMessage(MessageBuilder.createTextMessage(sessionId, SessionTypeEnum.Team, text))) {
                binding.groupChatInput.setText("")
            }
        }
        // savedInstanceState is non-null when the activity is recreated, for example after
        // rotation, so the handed-in message is sent only on first creation.
        if (handedIn != null && savedInstanceState == null) {
            sendMessage(handedIn)
        }
        val announces = AnnounceManager.lazyInstance.value
        // runOnUiThread puts the dialog on the main thread, whichever thread reports the status.
        announces.queryAnnounceStatus(sessionId) { unread ->
            if (unread) {
                runOnUiThread { announces.showAnnounceDialog(this, ext(team, "groupId"), sessionId, 1, ext(team, "gameId"), team?.name) }
            }
        }
    }

    override fun sendMessage(message: IMMessage): Boolean {
        // Returns false until openChat has made an adapter, that is in share mode or while the
        // game's team lookup is pending. The row is appended before the send so it appears at
        // once.
        val adapter = this.adapter ?: return false
        adapter.appendMessages(arrayListOf(message))
        send(message, false)
        return true
    }

    /**
     * Merges the message right after handing it to NIM so its row shows the sending state. Each of
     * success, failure and exception merges it again, so the row follows the outcome, and a row
     * left failed is what onMessageAction resends.
     */
    private fun send(message: IMMessage, resend: Boolean) {
        NIMClient.getService(MsgService::class.java).sendMessage(message, resend)
            .setCallback(object : RequestCallback<Void> {
                override fun onSuccess(result: Void?) = refresh()
                override fun onFailed(code: Int) = refresh()
                override fun onException(exception: Throwable?) = refresh()
                // ?: Unit keeps the result Unit when adapter is null, matching the void callbacks.
                fun refresh() = adapter?.mergeMessages(arrayListOf(message)) ?: Unit
            })
        adapter?.mergeMessages(arrayListOf(message))
    }

    override fun onDestroy() {
        // Removes the receiver registered in openChat; contacts.release also removes the list's
        // login listener.
        NIMClient.getService(MsgServiceObserve::class.java).observeReceiveMessage(receiver, false)
        adapter?.release()
        contacts?.release()
        super.onDestroy()
    }
}
