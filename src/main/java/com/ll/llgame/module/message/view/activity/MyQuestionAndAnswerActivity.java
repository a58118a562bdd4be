/*
 * Lists the player's questions or answers under two tabs. selectTab is the only path to loading:
 * it ignores the tab already shown, restyles both labels, clears the adapter and calls load. load
 * bumps loadSerial and captures it together with the tab's kind. A callback is applied only while
 * the page is alive and its serial is still the latest, so switching tabs during a request drops
 * the older reply. Rows become MyQuestionItem or MyAnswerData depending on the tab, and one state
 * text shows loading, empty or failed.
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
import java.util.List;

import app.client.core.module.message.model.MyAnswerData;
import app.client.core.module.message.request.UserPostRequest;
import app.frame.MessageWrapper;
import core.app.main.module.message.item.MyQuestionItem;

/**
 * My questions and answers (ViewJumpManager.openMyQuestions, after login), in two tabs: the
 * player's questions and the player's answers, newest first, each with its audit state; a tap
 * opens the question's page.
 */
public class MyQuestionAndAnswerActivity extends BaseActivity {

    public static final int TAB_QUESTIONS = 0;
    public static final int TAB_ANSWERS = 1;

    public ActivityMessageTabListBinding binding;

    public final MessageCenterAdapter adapter = new MessageCenterAdapter();

    /**
     * Starts at -1, which matches neither tab, so the first selectTab(TAB_QUESTIONS) from onCreate
     * gets past the same-tab check and loads.
     */
    private int tab = -1;
    /**
     * Raised by every load. Example: the questions load gets 1, then a switch to answers gets 2.
     * When the questions reply comes back with serial 1, it no longer equals loadSerial and is
     * ignored.
     */
    private int loadSerial;
    private boolean destroyed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMessageTabListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.messageTabTitleBar.getMidTitle().setText(R.string.msg_my_qa_title);
        binding.messageTabTitleBar.setTitleBarBackgroundColor(Color.WHITE);
        binding.messageTabTitleBar.setLeftImgOnClickListener(view -> finish());

        binding.messageTabLeft.setText(R.string.msg_tab_my_questions);
        binding.messageTabRight.setText(R.string.msg_tab_my_answers);
        binding.messageTabLeft.setOnClickListener(view -> selectTab(TAB_QUESTIONS));
        binding.messageTabRight.setOnClickListener(view -> selectTab(TAB_ANSWERS));

        binding.messageTabList.setLayoutManager(new LinearLayoutManager(this));
        binding.messageTabList.setAdapter(adapter);

        selectTab(TAB_QUESTIONS);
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
        if (newTab == tab) {
            return;
        }
        tab = newTab;
        styleTab(binding.messageTabLeft, tab == TAB_QUESTIONS);
        styleTab(binding.messageTabRight, tab == TAB_ANSWERS);
        // Clearing before loading keeps the old tab's rows from showing under the new tab while
        // its request runs.
        adapter.setNewData(null);
        load();
    }

    /**
     * Selected state, bold typeface and colour change together. Both labels are restyled on every
     * switch, so the previous tab loses its highlight.
     */
    private void styleTab(TextView view, boolean selected) {
        view.setSelected(selected);
        view.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        view.setTextColor(ContextCompat.getColor(this,
                selected ? R.color.message_tab_selected : R.color.message_text_main));
    }

    private void load() {
        final int serial = ++loadSerial;
        // Captured at request time, so the callback builds rows for the tab the request was made
        // for.
        final boolean answers = tab == TAB_ANSWERS;
        showState(R.string.msg_loading);
        int kind = answers ? UserPostRequest.KIND_ANSWER : UserPostRequest.KIND_QUESTION;
        boolean sent = new UserPostRequest().load(kind, new UserPostRequest.Callback() {
            @Override
            public void onLoaded(List<MessageWrapper> messages) {
                if (destroyed || serial != loadSerial) {
                    return;
                }
                List<MultiItemEntity> items = new ArrayList<>();
                for (MessageWrapper message : messages) {
                    items.add(answers ? new MyAnswerData(message) : new MyQuestionItem(message));
                }
                adapter.setNewData(items);
                if (items.isEmpty()) {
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
        // A request that was not sent shows the failed text at once. No serial check is needed,
        // since this runs inside the same load call.
        if (!sent) {
            showState(R.string.msg_load_failed);
        }
    }

    private void showState(int textRes) {
        binding.messageTabState.setText(textRes);
        binding.messageTabState.setVisibility(View.VISIBLE);
    }
}
