/*
 * Builds the task list page and hands the list to TaskPresenterBridge. The adapter is wrapped in a
 * TaskListLoader, which reports status changes back to onStatusChanged. The bridge gets this
 * activity as its view, then the loader and a tips string through showTaskList. The activity is
 * also its own RequestOwner through getRequestOwner.
 */
package com.ll.llgame.module.small_game.view.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ll.llgame.databinding.ActivitySmallGameTaskListBinding;
import com.ll.llgame.module.small_game.adapter.SmallGameTaskListAdapter;
import com.ll.llgame.view.activity.BaseActivity;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import java.util.Collections;

import app.adapter.TaskListLoader;
import app.frame.net.RequestOwner;
import app.game.presenter.TaskPresenterBridge;
import app.smallgame.ipc.contract.CallbackProvider;
import app.smallgame.ipc.model.TaskTipsItem;

/**
 * Small game task list page: the player's tasks with their progress, loaded through
 * {@link TaskPresenterBridge}. With no tasks, or when they cannot be loaded, one row says so.
 */
public class SmallGameTaskListActivity extends BaseActivity implements CallbackProvider, RequestOwner {

    public ActivitySmallGameTaskListBinding binding;

    public SmallGameTaskListAdapter adapter;

    public TaskListLoader<MultiItemEntity> loader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySmallGameTaskListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        onContentViewSet();
        binding.title.setTitle(getString(R.string.small_game_task_title));
        binding.title.setOnBackClickListener(view -> finish());

        // The adapter is given the page's NestedScrollView.
        adapter = new SmallGameTaskListAdapter(binding.nestedScrollView);
        loader = new TaskListLoader<>(adapter, this::onStatusChanged);
        TaskPresenterBridge bridge = new TaskPresenterBridge();
        // The view is attached before the bridge is asked to show the list.
        bridge.attachView(this);
        bridge.showTaskList(loader, getString(R.string.small_game_task_tips));
    }

    @Nullable
    @Override
    public RequestOwner getRequestOwner() {
        return this;
    }

    /**
     * Only the empty and error statuses change the list here; any other status leaves the rows to
     * the loader.
     */
    private void onStatusChanged(int status) {
        if (status == TaskListLoader.STATUS_EMPTY || status == TaskListLoader.STATUS_ERROR) {
            TaskTipsItem tips = new TaskTipsItem();
            tips.setTips(getString(status == TaskListLoader.STATUS_EMPTY
                    ? R.string.small_game_task_empty : R.string.small_game_task_error));
            // Replaces whatever rows were shown with the single tips row, so an error after a
            // partial load shows only the message.
            adapter.setNewData(Collections.singletonList(tips));
        }
    }
}
