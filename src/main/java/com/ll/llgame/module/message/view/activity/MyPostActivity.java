/*
 * Shows the player's posts in one list. onCreate sets up the title bar and the RecyclerView with
 * its MessageCenterAdapter, then calls load once. load shows a loading text and asks
 * UserPostRequest for KIND_POST rows. The reply is wrapped row by row in MyPostItem and handed to
 * the adapter. One state text shows loading, empty or failed, and it is hidden only when rows
 * arrive. The destroyed flag, set in onDestroy, makes any late callback do nothing.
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
import java.util.List;

import app.client.core.module.message.request.UserPostRequest;
import app.frame.MessageWrapper;
import core.app.main.module.message.item.MyPostItem;

/**
 * My posts (ViewJumpManager.openMyPost, after login): the player's posts, newest first, each with
 * its audit state; a tap opens the post's page.
 */
public class MyPostActivity extends BaseActivity {

    public ActivityMessageListBinding binding;

    public final MessageCenterAdapter adapter = new MessageCenterAdapter();

    /**
     * Set in onDestroy and checked by both callbacks, so a reply that arrives after the page is
     * gone touches no views.
     */
    private boolean destroyed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMessageListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.messageListTitleBar.getMidTitle().setText(R.string.msg_my_post_title);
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
        boolean sent = new UserPostRequest().load(UserPostRequest.KIND_POST, new UserPostRequest.Callback() {
            @Override
            public void onLoaded(List<MessageWrapper> messages) {
                if (destroyed) {
                    return;
                }
                List<MultiItemEntity> items = new ArrayList<>();
                for (MessageWrapper message : messages) {
                    items.add(new MyPostItem(message));
                }
                // setNewData replaces whatever rows were there, so an empty reply leaves the list
                // empty before the empty text shows.
                adapter.setNewData(items);
                if (items.isEmpty()) {
                    showState(R.string.msg_empty);
                } else {
                    binding.messageListState.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(int code) {
                if (!destroyed) {
                    showState(R.string.msg_load_failed);
                }
            }
        });
        // When load returns false the request never went out, so the failed text replaces the
        // loading text at once.
        if (!sent) {
            showState(R.string.msg_load_failed);
        }
    }

    /**
     * Used for the loading, empty and failed states alike; only a reply with at least one row
     * hides the text again.
     */
    private void showState(int textRes) {
        binding.messageListState.setText(textRes);
        binding.messageListState.setVisibility(View.VISIBLE);
    }
}
