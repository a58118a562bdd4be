/*
 * Inflates the settings layout through its view binding and wires each row's click. The server
 * switch is set up only when Switches.verboseLog is on. Its toggle starts from the stored
 * KEY_TEST_SWITCH_URL value, and each change stores the value, calls UrlConfig.switchServer and
 * updates the label.
 */
package com.ll.llgame.module.settings.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ll.llgame.databinding.ActivitySettingBinding;
import com.ll.llgame.module.settings.model.UpdateChecker;
import com.ll.llgame.view.activity.BaseActivity;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import app.common.jump.ViewJumpManager;
import app.config.UrlConfig;
import app.smallgame.storage.Switches;
import app.util.base.prefs.PrefsStore;
import app.utils.ApplicationUtils;

/**
 * Settings page: about us, the update check (with the running version beside it) and feedback.
 * In a verbose-log build it also shows the server switch, which stores the choice that
 * UrlConfig.switchServer reads and applies it at once. The other developer rows stay hidden.
 */
public class SettingActivity extends BaseActivity {

    /**
     * Stored boolean; true shows the test-server label, and a missing value counts as false.
     */
    static final String KEY_TEST_SWITCH_URL = "KEY_TEST_SWITCH_URL";

    public ActivitySettingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.moreTitleBar.getMidTitle().setText(R.string.setting_title);
        binding.moreTitleBar.setTitleBarBackgroundColor(getResources().getColor(android.R.color.white));
        binding.moreTitleBar.setLeftImgOnClickListener(view -> finish());

        binding.moreAboutUs.setOnClickListener(
                view -> startActivity(new Intent(this, AboutUsActivity.class)));
        // Shows the running version name beside the update row.
        binding.moreUpdate.setIndicateText(
                getString(R.string.setting_version, ApplicationUtils.getVersionName(this)));
        // Each tap makes a fresh UpdateChecker, so a second tap sends a second request.
        binding.moreUpdate.setOnClickListener(view -> new UpdateChecker().check(this));
        binding.settingFeedbackSuggest.setOnClickListener(
                view -> ViewJumpManager.openFeedback(this, null));

        initServerSwitch();
    }

    private void initServerSwitch() {
        if (!Switches.verboseLog) {
            binding.moreSwitchUrl.setVisibility(View.GONE);
            return;
        }
        binding.moreSwitchUrl.setVisibility(View.VISIBLE);
        boolean test = PrefsStore.getBoolean(KEY_TEST_SWITCH_URL, false);
        // Set before the listener is attached, so restoring the stored state on open neither
        // stores it again nor calls switchServer.
        binding.moreSwitchUrlTb.setChecked(test);
        showServer(test);
        binding.moreSwitchUrlTb.setOnCheckedChangeListener((button, checked) -> {
            // Stored before switchServer is called, so anything it reads from PrefsStore already
            // sees the new choice.
            PrefsStore.putBoolean(KEY_TEST_SWITCH_URL, checked);
            UrlConfig.switchServer(false);
            showServer(checked);
        });
    }

    private void showServer(boolean test) {
        binding.moreSwitchUrlText.setText(test ? R.string.setting_url_test : R.string.setting_url_release);
    }
}
