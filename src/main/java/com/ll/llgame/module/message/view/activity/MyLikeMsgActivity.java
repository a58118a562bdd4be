/*
 * Loads once, from onCreate. One state text view serves as the loading, empty and failure
 * indicator: showState sets and shows it, and it is hidden once rows exist. The read mark is sent
 * at most once per load, and only when at least one like in the reply is unread. The destroyed
 * flag keeps late replies from touching the views.
 */
package com.ll.llgame.module.message.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ll.llgame.databinding.ActivityMessageListBinding;
import com.ll.llgame.module.message.view.adapter.MessageCenterAdapter;
import com.ll.llgame.view.activity.BaseActivity;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.api.proto.MsgListRsp;
import app.api.proto.UserMessage;
import app.client.core.module.message.model.MessageData;
import app.client.core.module.message.request.MessageCenterRequest;

/**
 * Received likes (ViewJumpManager.openMyLikes, after login; the likes row of the message centre):
 * the like notices, newest first; a tap follows a notice's jump. Once they are shown, the backend
 * is told that all likes are read, so the message centre's unread count drops to 0.
 */
public class MyLikeMsgActivity extends BaseActivity {

    public ActivityMessageListBinding binding;

    public final MessageCenterAdapter adapter = new MessageCenterAdapter();

    private final MessageCenterRequest request = new MessageCenterRequest();

    /**
     * Set in onDestroy; both callbacks check it, so a reply arriving after the page closed changes
     * nothing.
     */
    private boolean destroyed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMessageListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.messageListTitleBar.getMidTitle().setText(R.string.msg_my_likes_title);
        binding.messageListTitleBar.setTitleBarBackgroundColor(Color.WHITE);
        binding.messageListTitleBar.setLeftImgOnClickListener(view -> finish());

        binding.messageList.setLayoutManager(new LinearLayoutManager(this));
        binding.messageList.setAdapter(adapter);

        load();
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }

    private void load() {
        showState(R.string.msg_loading);
        // When loadMessages reports that nothing was sent, the failure text replaces the loading
        // text at once.
        boolean sent = request.loadMessages(MessageData.CATEGORY_LIKE, new MessageCenterRequest.Callback<MsgListRsp>() {
            @Override
            public void onLoaded(MsgListRsp reply) {
                if (destroyed) {
                    return;
                }
                List<MultiItemEntity> items = new ArrayList<>();
                boolean unread = false;
                for (UserMessage message : reply.getMessagesList()) {
                    items.add(new MessageData(message));
                    // Becomes true if any message is unread. Example: three likes, one unread,
                    // gives true and one read-mark request.
                    unread |= !message.getIsRead();
                }
                adapter.setNewData(items);
                if (items.isEmpty()) {
                    showState(R.string.msg_empty);
                } else {
                    binding.messageListState.setVisibility(View.GONE);
                }
                if (unread) {
                    // Sent with a null callback, so a failed mark does not change the page.
                    request.markRead(Collections.<Long>emptyList(), MessageData.CATEGORY_LIKE, null);
                }
            }

            @Override
            public void onFailed(int code) {
                // The failure code is not used; every failure shows the same text.
                if (!destroyed) {
                    showState(R.string.msg_load_failed);
                }
            }
        });
        if (!sent) {
            showState(R.string.msg_load_failed);
        }
    }

    private void showState(int textRes) {
        binding.messageListState.setText(textRes);
        binding.messageListState.setVisibility(View.VISIBLE);
    }
}
