/*
 * Sets up the entry page's buttons and a GameTaskPresenter that loads the game state and reports
 * back through the TaskView methods. A start tap calls presenter.startGame, right away when logged
 * in or after a successful login, and onStartSuccess then opens the game container. showGameState
 * stores the game address in InitManager, and showSeasonEndTip offers the rank page. The presenter
 * is created at the end of onCreate and destroyed in onDestroy.
 */
package com.ll.llgame.module.small_game.view.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ll.llgame.databinding.ActivitySmallGameV2Binding;
import com.ll.llgame.view.activity.BaseActivity;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import app.common.jump.InitManager;
import app.common.jump.UserInfoManager;
import app.common.jump.ViewJumpManager;
import app.common.login.LoginManager;
import app.config.UrlConfig;
import app.frame.net.RequestOwner;
import app.game.main.module.smallgame.widget.dialog.SeasonEndDialog;
import app.game.presenter.GameTaskPresenter;
import app.smallgame.ipc.contract.TaskPresenter;
import app.smallgame.ipc.contract.TaskView;
import app.widget.base.core.view.status.BaseStatusHelper;

/**
 * Small game entry page for the v2 game SDK. Like {@link SmallGameActivity}: start (after a login
 * when logged out) opens the game container, rank the rank page and exit leaves; share opens the
 * share page (1001). The game's state loads through {@link GameTaskPresenter}.
 */
public class SmallGameV2Activity extends BaseActivity implements TaskView, RequestOwner {

    public TaskPresenter presenter;

    public ActivitySmallGameV2Binding binding;

    /**
     * Read once when the activity is constructed; openRank uses this value.
     */
    public String rankUrl = UrlConfig.INSTANCE.getGameRankUrl();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySmallGameV2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        onContentViewSet();

        // The buttons are wired before the presenter exists, but a tap can only arrive after
        // onCreate has assigned it.
        binding.ivStart.setOnClickListener(view -> {
            if (UserInfoManager.getUserInfo().isLogined()) {
                presenter.startGame();
            } else {
                LoginManager.getInstance().login(this, code -> {
                    // Any code other than 0 leaves the game unstarted.
                    if (code == 0) {
                        presenter.startGame();
                    }
                });
            }
        });
        // Exit acts as a back press rather than calling finish() directly.
        binding.ivSmallGameExit.setOnClickListener(view -> onBackPressed());
        binding.ivSmallGameShare.setOnClickListener(view ->
                ViewJumpManager.INSTANCE.openTaskShare(this, "小游戏V2介绍页"));
        binding.ivRank.setOnClickListener(view -> openRank());

        presenter = new GameTaskPresenter();
        presenter.attachView(this);
        presenter.loadGameState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    private void openRank() {
        ViewJumpManager.openWebViewWithLogin(this, "小游戏V2排行榜", rankUrl, true, "");
    }

    @Nullable
    @Override
    public RequestOwner getRequestOwner() {
        return this;
    }

    @Override
    public void setTalentUrl(@NonNull String talentUrl) {
    }

    @Override
    public void showError(@NonNull String errorMsg) {
    }

    @Override
    public void showGameState(@Nullable String gameUrl, int state) {
        // Only a content state with a non-empty address is stored; any other state, or an empty
        // address, leaves InitManager's base URL as it was.
        if (state == BaseStatusHelper.STATUS_CONTENT && !TextUtils.isEmpty(gameUrl)) {
            InitManager.instance.setBaseUrl(gameUrl);
        }
    }

    @Override
    public void onStartSuccess() {
        ViewJumpManager.INSTANCE.openSmallGameContainer(this);
    }

    /**
     * The dialog's confirm button opens the same rank page as the rank button.
     */
    @Override
    public void showSeasonEndTip(@NonNull String tip) {
        SeasonEndDialog dialog = new SeasonEndDialog(this);
        dialog.setTitle(getString(R.string.small_game_season_end_title));
        dialog.setMessage(tip);
        dialog.setConfirmText(getString(R.string.small_game_season_end_go_to_rank));
        dialog.setOnConfirmClickListener(view -> openRank());
        dialog.show();
    }
}
