/*
 * Shows the small-game landing screen. onCreate starts SmallGamePreLoadService, inflates the
 * layout, wires the buttons and creates a GameTaskPresenter that loads the game state. The
 * presenter calls back into this activity as its TaskView: onInfoLoaded stores the share URL and
 * may replace the rank URL, showGameState hands the game URL to InitManager, onStartSuccess opens
 * the game container, and showSeasonEndTip shows a dialog leading to the rank page. The start
 * button asks the presenter to start the game, logging the user in first if needed. rankUrl and
 * shareUrl are read only when a click happens, so each click uses the latest loaded values.
 */
package com.ll.llgame.module.small_game.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.jump.InitManager;
import app.core.data.GameDetail;
import app.common.login.LoginManager;
import app.common.jump.UserInfoManager;
import app.common.jump.ViewJumpManager;
import app.config.UrlConfig;
import app.frame.net.RequestOwner;
import app.smallgame.ipc.contract.TaskPresenter;
import app.smallgame.ipc.contract.TaskView;
import app.game.presenter.GameTaskPresenter;
import app.game.main.module.smallgame.widget.dialog.SeasonEndDialog;
import app.lib.stat.report.Analytics;
import app.widget.base.core.view.status.BaseStatusHelper;
import com.ll.llgame.databinding.ActivitySmallGameBinding;
import com.ll.llgame.model.UserInfo;
import com.ll.llgame.module.small_game.service.SmallGamePreLoadService;
import com.ll.llgame.view.activity.BaseActivity;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

public final class SmallGameActivity extends BaseActivity implements TaskView, RequestOwner {

    /**
     * Created in initPresenter during onCreate; the start button and onDestroy both use it, so
     * they rely on onCreate having run.
     */
    public TaskPresenter presenter;

    public ActivitySmallGameBinding binding;

    /**
     * Starts as the configured default and is replaced only by a non-empty rank URL from the
     * loaded game detail.
     */
    public String rankUrl = UrlConfig.INSTANCE.getGameRankUrl();

    /**
     * Empty until onInfoLoaded copies the share URL from the loaded game detail.
     */
    public String shareUrl = "";

    /**
     * The view is attached before loadGameState is called, so any result the load reports can
     * reach this activity.
     */
    public final void initPresenter() {
        presenter = new GameTaskPresenter();
        presenter.attachView(this);
        presenter.loadGameState();
    }

    public final void bindClickListeners() {
        binding.ivStart.setOnClickListener(view -> {
            // A logged-in user starts the game at once; otherwise the game starts only if the
            // login callback reports code 0. Event 1405 is reported whatever the login outcome.
            UserInfo info = UserInfoManager.getUserInfo();
            if (info.isLogined()) {
                presenter.startGame();
            } else {
                LoginManager.getInstance().login(SmallGameActivity.this, code -> {
                    if (code == 0) {
                        presenter.startGame();
                    }
                });
            }
            Analytics.getInstance().newBuilder().report(1405);
        });
        binding.ivTask.setOnClickListener(RankClickListener.INSTANCE);
        binding.ivSmallGameExit.setOnClickListener(view -> onBackPressed());
        binding.ivMyTalent.setOnClickListener(v -> {
            ViewJumpManager.INSTANCE.openTalentShare(SmallGameActivity.this, "小游戏介绍页");
            Analytics.getInstance().newBuilder().report(1407);
        });
        binding.ivRank.setOnClickListener(view -> {
            // Passes rankUrl unchanged; only the season-end dialog fills a "%s" placeholder before
            // opening the page.
            ViewJumpManager.openWebViewWithLogin(SmallGameActivity.this, "排行榜", rankUrl, true, shareUrl);
            Analytics.getInstance().newBuilder().report(1408);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The preload service is started before the layout is inflated and does not wait for any
        // presenter result.
        startPreloadService();
        binding = ActivitySmallGameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        onContentViewSet();
        // Listeners are bound before the presenter exists; their lambdas read presenter only when
        // clicked, by which time initPresenter has run.
        bindClickListeners();
        initPresenter();
        Analytics.getInstance().newBuilder().report(1404);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    public final void startPreloadService() {
        Intent intent = new Intent(this, SmallGamePreLoadService.class);
        intent.setPackage(getPackageName());
        startService(intent);
    }

    @Override
    public void onStartSuccess() {
        // Called by the presenter after startGame succeeds; it opens the full-screen game
        // container activity.
        ViewJumpManager.INSTANCE.openSmallGameContainer(this);
    }

    @Nullable
    @Override
    public RequestOwner getRequestOwner() {
        // Returns this activity as the owner of the requests the presenter makes.
        return this;
    }

    @Override
    public void setTalentUrl(@NonNull String myTalentUrl) {
    }

    @Override
    public void showSeasonEndTip(@NonNull String tip) {
        // Title and confirm text come from string resources, and the message is the tip text
        // supplied by the presenter.
        SeasonEndDialog dialog = new SeasonEndDialog(this);
        dialog.setTitle(getString(R.string.small_game_season_end_title));
        dialog.setMessage(tip);
        dialog.setConfirmText(getString(R.string.small_game_season_end_go_to_rank));
        dialog.setOnConfirmClickListener(view -> {
            // A "%s" in rankUrl is replaced by "false"; other percent signs, such as encoded
            // characters, stay as they are. Without a placeholder the URL is used as is.
            String url = rankUrl.replace("%s", "false");
            ViewJumpManager.openWebViewWithLogin(SmallGameActivity.this, "小游戏V2排行榜", url, true, shareUrl);
        });
        dialog.show();
    }

    @Override
    public void showError(@NonNull String errorMsg) {
    }

    @Override
    public void onInfoLoaded(@Nullable GameDetail res, int errorCode) {
        // A null detail leaves both URLs unchanged, and errorCode is not read.
        if (res == null) return;
        // shareUrl is replaced unconditionally, while rankUrl changes only when the detail's rank
        // URL is non-empty, so an empty value keeps the current one.
        shareUrl = res.getShareInfo().getUrl();
        if (!TextUtils.isEmpty(res.getIntro().getRankUrl())) {
            rankUrl = res.getIntro().getRankUrl();
        }
    }

    @Override
    public void showGameState(@Nullable String gameUrl, int state) {
        // The content state carries the game's URL, which the game container opens.
        if (state == BaseStatusHelper.STATUS_CONTENT && !TextUtils.isEmpty(gameUrl)) {
            InitManager.instance.setBaseUrl(gameUrl);
        }
    }
}
