/*
 * Shows one tab at a time. selectTab clears the rows and loads with the loading text; later
 * resumes reload silently. Each load takes a new serial number, and a reply is applied only while
 * its serial is still the latest. A slow reply for the other tab, or for an earlier reload,
 * therefore never overwrites newer rows. rows() merges messages and comments by time, with the
 * likes row kept first on the interaction tab. Reads are sent one id at a time, from a row tap or
 * from a comment's read listener.
 */
package com.ll.llgame.module.message.view.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ll.llgame.databinding.ActivityMessageTabListBinding;
import com.ll.llgame.module.message.view.adapter.MessageCenterAdapter;
import com.ll.llgame.view.activity.BaseActivity;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.api.proto.CommentMessage;
import app.api.proto.JumpRequest;
import app.api.proto.MsgListRsp;
import app.api.proto.UserMessage;
import app.client.core.module.message.model.CommentMsgData;
import app.client.core.module.message.model.LikeTipsData;
import app.client.core.module.message.model.MessageData;
import app.client.core.module.message.request.MessageCenterRequest;
import app.common.jump.JumpHelper;

/**
 * Message centre (ViewJumpManager.openMyMessage, after login), in two tabs. "互动": the
 * received-likes row with the number of unread likes (a tap opens the likes page), then the
 * comment messages and interaction notices, newest first. "通知": the system notices. Unread
 * notices carry a red dot; a tap on one marks it read (here and at the backend) and follows its
 * jump. An unread comment starts collapsed; expanding it marks it read. Coming back to the page
 * reloads the tab, so counts and dots follow what was read elsewhere.
 */
public class MyMessageActivity extends BaseActivity {

    /**
     * Values passed to selectTab and stored in tab.
     */
    public static final int TAB_INTERACTION = 0;
    public static final int TAB_NOTIFICATION = 1;

    public ActivityMessageTabListBinding binding;

    public final MessageCenterAdapter adapter = new MessageCenterAdapter();

    private final MessageCenterRequest request = new MessageCenterRequest();

    /**
     * Starts at -1 so the first selectTab(TAB_INTERACTION) in onCreate is not skipped as a repeat.
     */
    private int tab = -1;
    private int loadSerial;
    /**
     * The first onResume follows the load that onCreate started, so only later resumes reload.
     * They do it without the loading text, and the old rows stay until the reply.
     */
    private boolean started;
    private boolean destroyed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMessageTabListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.messageTabTitleBar.getMidTitle().setText(R.string.msg_my_message_title);
        binding.messageTabTitleBar.setTitleBarBackgroundColor(Color.WHITE);
        binding.messageTabTitleBar.setLeftImgOnClickListener(view -> finish());

        binding.messageTabLeft.setText(R.string.msg_tab_interaction);
        binding.messageTabRight.setText(R.string.msg_tab_notification);
        binding.messageTabLeft.setOnClickListener(view -> selectTab(TAB_INTERACTION));
        binding.messageTabRight.setOnClickListener(view -> selectTab(TAB_NOTIFICATION));

        binding.messageTabList.setLayoutManager(new LinearLayoutManager(this));
        binding.messageTabList.setAdapter(adapter);
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> onMessageClicked(position));

        selectTab(TAB_INTERACTION);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (started) {
            load(false);
        }
        started = true;
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }

    public int getTab() {
        return tab;
    }

    public void selectTab(int newTab) {
        // Tapping the tab already shown does not reload; onResume covers returns to the page.
        if (newTab == tab) {
            return;
        }
        tab = newTab;
        styleTab(binding.messageTabLeft, tab == TAB_INTERACTION);
        styleTab(binding.messageTabRight, tab == TAB_NOTIFICATION);
        // Old rows are cleared first, so the previous tab's rows never show under the new tab's
        // header.
        adapter.setNewData(null);
        load(true);
    }

    private void styleTab(TextView view, boolean selected) {
        view.setSelected(selected);
        view.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        view.setTextColor(ContextCompat.getColor(this,
                selected ? R.color.message_tab_selected : R.color.message_text_main));
    }

    private void load(boolean showLoading) {
        // Example: selecting notifications while the interaction load (serial 1) is pending takes
        // serial 2, so the late interaction reply fails the serial check and is dropped.
        final int serial = ++loadSerial;
        // The tab is captured with the serial, so the rows and category always belong to the tab
        // this request was made for.
        final int loadingTab = tab;
        if (showLoading) {
            showState(R.string.msg_loading);
        }
        int category = loadingTab == TAB_INTERACTION
                ? MessageData.CATEGORY_INTERACTION : MessageData.CATEGORY_NOTIFICATION;
        boolean sent = request.loadMessages(category, new MessageCenterRequest.Callback<MsgListRsp>() {
            @Override
            public void onLoaded(MsgListRsp reply) {
                if (destroyed || serial != loadSerial) {
                    return;
                }
                List<MultiItemEntity> items = rows(loadingTab, reply);
                adapter.setNewData(items);
                // Counts the reply, not the rows. The interaction tab always lists the likes row,
                // so the empty text can show beneath it.
                if (reply.getMessagesCount() + reply.getCommentsCount() == 0) {
                    showState(R.string.msg_empty);
                } else {
                    binding.messageTabState.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(int code) {
                if (!destroyed && serial == loadSerial) {
                    showState(R.string.msg_load_failed);
                }
            }
        });
        if (!sent) {
            showState(R.string.msg_load_failed);
        }
    }

    /**
     * Messages appear on both tabs; comments only on the interaction tab. Each row is paired with
     * its time and sorted newest first. The likes row is added before the sort, so it stays at the
     * top. Example: message at 100, comment at 300, message at 200 gives likes row, comment,
     * message 200, message 100. The sort is stable, so on equal times messages stay before
     * comments.
     */
    private List<MultiItemEntity> rows(int rowsTab, MsgListRsp reply) {
        List<MultiItemEntity> items = new ArrayList<>();
        List<Object[]> timed = new ArrayList<>();
        for (UserMessage message : reply.getMessagesList()) {
            timed.add(new Object[]{message.getTimestamp(), new MessageData(message)});
        }
        if (rowsTab == TAB_INTERACTION) {
            items.add(new LikeTipsData(reply.getLikeUnreadCount()));
            for (CommentMessage comment : reply.getCommentsList()) {
                CommentMsgData data = new CommentMsgData(comment);
                // The listener sends the read mark when an unread comment is expanded.
                data.setOnReadListener(this::onCommentRead);
                timed.add(new Object[]{comment.getCreateTime(), data});
            }
        }
        Collections.sort(timed, (a, b) -> Long.compare((Long) b[0], (Long) a[0]));
        for (Object[] entry : timed) {
            items.add((MultiItemEntity) entry[1]);
        }
        return items;
    }

    /**
     * Only MessageData rows are handled; a position outside the data or a row of another kind is
     * ignored.
     */
    private void onMessageClicked(int position) {
        if (position < 0 || position >= adapter.getData().size()
                || !(adapter.getData().get(position) instanceof MessageData)) {
            return;
        }
        MessageData data = (MessageData) adapter.getData().get(position);
        UserMessage message = data.getData();
        // The row is redrawn and the backend told only when markRead reports true, so tapping a
        // row already read sends nothing.
        if (data.markRead()) {
            adapter.notifyItemChanged(position);
            request.markRead(Collections.singletonList(message.getMsgId()), 0, null);
        }
        // The jump follows whether or not the notice was unread; a notice whose jump type is
        // TYPE_NONE only gets marked.
        if (message.getJump().getType() != JumpHelper.TYPE_NONE) {
            JumpHelper.jump(this, JumpRequest.newBuilder()
                    .setId(message.getMsgId())
                    .setJump(message.getJump())
                    .setTitle(getString(R.string.msg_detail_title))
                    .build());
        }
    }

    private void onCommentRead(CommentMsgData data) {
        // Sends a single comment id with category 0 and no callback, as the row tap does.
        request.markRead(Collections.singletonList(data.getData().getMsgId()), 0, null);
    }

    private void showState(int textRes) {
        binding.messageTabState.setText(textRes);
        binding.messageTabState.setVisibility(View.VISIBLE);
    }
}
