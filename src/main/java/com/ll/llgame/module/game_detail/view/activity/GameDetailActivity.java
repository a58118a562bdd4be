/*
 * Reads the game's id, package name and name from the intent, sets up the title bar and a spaced
 * post list, and loads posts with GamePostListRequest. A single gap value, 10dp in pixels, gives
 * the space above each card and is also passed as the cards' side margin. The reply may rename the
 * title and replaces the adapter's items. destroyed, set in onDestroy, keeps a late reply from
 * touching the views.
 */
package com.ll.llgame.module.game_detail.view.activity;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ll.llgame.databinding.ActivityGameDetailBinding;
import com.ll.llgame.module.game_detail.request.GamePostListRequest;
import com.ll.llgame.module.game_detail.view.adapter.GameDetailPostAdapter;
import com.ll.llgame.view.activity.BaseActivity;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import java.util.List;

import app.basic.util.DensityUtil;
import app.frame.AppInfoWrapper;

/**
 * Game detail page (ViewJumpManager.openGameDetail): the game's community posts from the backend,
 * one card per post (activity, question, rebate, survey), under a title bar with the game's name.
 * The game is named by the extras INTENT_KEY_ID and INTENT_KEY_PKG_NAME; INTENT_KEY_APP_NAME is the
 * title until the backend names the game. A hint stands over the list while it loads, when there
 * are no posts and when loading failed.
 */
public class GameDetailActivity extends BaseActivity {

    /**
     * Extra keys read in onCreate. A missing id reads as 0 and missing names as null, which
     * GamePostListRequest turns into empty strings.
     */
    public static final String INTENT_KEY_ID = "INTENT_KEY_ID";
    public static final String INTENT_KEY_PKG_NAME = "INTENT_KEY_PKG_NAME";
    public static final String INTENT_KEY_APP_NAME = "INTENT_KEY_APP_NAME";

    public ActivityGameDetailBinding binding;

    public final GameDetailPostAdapter adapter = new GameDetailPostAdapter();

    private boolean destroyed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGameDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String appName = getIntent().getStringExtra(INTENT_KEY_APP_NAME);
        binding.gameDetailTitleBar.getMidTitle().setText(appName);
        binding.gameDetailTitleBar.setTitleBarBackgroundColor(Color.WHITE);
        binding.gameDetailTitleBar.setLeftImgOnClickListener(view -> finish());

        // 10dp converted to pixels for this screen; it serves as both the top offset of each row
        // and the cards' side margin.
        final int gap = DensityUtil.dip2px(this, 10f);
        binding.gameDetailPostList.setLayoutManager(new LinearLayoutManager(this));
        // Adds the gap above every row, including the first, so the first card is also set apart
        // from the title bar.
        binding.gameDetailPostList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                    @NonNull RecyclerView.State state) {
                outRect.top = gap;
            }
        });
        binding.gameDetailPostList.setAdapter(adapter);

        loadPosts(getIntent().getLongExtra(INTENT_KEY_ID, 0L), appName,
                getIntent().getStringExtra(INTENT_KEY_PKG_NAME), gap);
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }

    private void loadPosts(long gameId, String appName, String pkgName, int sideMargin) {
        // The hint covers the list until the reply arrives, then shows the empty or failure text,
        // or is hidden.
        showState(R.string.game_detail_posts_loading);
        boolean sent = new GamePostListRequest().load(gameId, appName, pkgName, sideMargin,
                new GamePostListRequest.Callback() {
                    @Override
                    public void onLoaded(AppInfoWrapper game, List<MultiItemEntity> items) {
                        if (destroyed) {
                            return;
                        }
                        // The backend's name replaces the intent's name only when it is non-empty;
                        // an empty name keeps the title set in onCreate.
                        if (!TextUtils.isEmpty(game.getBase().getAppName())) {
                            binding.gameDetailTitleBar.getMidTitle().setText(game.getBase().getAppName());
                        }
                        adapter.setNewData(items);
                        if (items.isEmpty()) {
                            showState(R.string.game_detail_posts_empty);
                        } else {
                            binding.gameDetailState.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        if (!destroyed) {
                            showState(R.string.game_detail_posts_failed);
                        }
                    }
                });
        // A false return means the request was not sent, so the failure hint is shown at once.
        if (!sent) {
            showState(R.string.game_detail_posts_failed);
        }
    }

    private void showState(int textRes) {
        binding.gameDetailState.setText(textRes);
        binding.gameDetailState.setVisibility(View.VISIBLE);
    }
}
