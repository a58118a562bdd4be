package com.ll.llgame.module.settings.view.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ll.llgame.databinding.ActivityAboutUsBinding;
import com.ll.llgame.model.UserInfo;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import app.config.AppConfig;
import app.config.UrlConfig;
import app.common.jump.UserInfoManager;
import app.common.jump.ViewJumpManager;
import lib.game.app.widget.span.LinkSpan;
import app.utils.ApplicationUtils;
import lib.util.common.StringUtil;

public final class AboutUsActivity extends BaseActivity {

    public ActivityAboutUsBinding binding;

    @Override
    public void setStatusBarStyle() {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23. Below that the status bar keeps its
        // default style, so the white color is set only with dark icons.
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = getWindow();
            View view = window.getDecorView();
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

            Window window1 = getWindow();
            window1.setStatusBarColor(Color.WHITE);
        }
    }

    public final void setupCopyrightText() {
        SpannableString ss = new SpannableString(getString(R.string.gp_game_about_us_copyright_dec));
        ss.setSpan(new LinkSpan(getResources().getColor(R.color.tips_color), false,
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // 248: bitmask of the parameters left at their default values
                        ViewJumpManager.openWebView$default(AboutUsActivity.this, "", UrlConfig
                                .agreementUrl, false, null, false, 0, null, 248, null);
                    }
                }), 0, 6, 33);

        ss.setSpan(new LinkSpan(getResources().getColor(R.color.tips_color), false,
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        ViewJumpManager.openWebView$default(AboutUsActivity.this, "", UrlConfig
                                .concealUrl, false, null, false, 0, null, 248, null);
                    }
                }), 7, ss.length(), 33);

        TextView textView = binding.aboutUsCopyright;
        textView.setText(ss);
        // Clickable spans only receive taps with LinkMovementMethod. The transparent highlight
        // hides the pressed-link background.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);

        TextView versionTv = binding.aboutUsVersion;
        versionTv.setText(StringUtil
                .format(getString(R.string.gp_game_about_us_version), ApplicationUtils
                        .getVersionName(this)));
    }

    public final void initTitleBar() {
        TextView textView = binding.appName;
        textView.setText(getString(R.string.app_name));

        GPGameTitleBar titleBar = binding.titleBar;
        TextView titleView = titleBar.getMidTitle();
        titleView.setText(getString(R.string.gp_game_about_us));
        titleBar.setTitleBarBackgroundColor(titleBar.getResources().getColor(android.R.color.white));
        titleBar.setLeftImgOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AboutUsActivity.this.finish();
            }
        });
    }

    /**
     * 初始化View
     */
    public final void initViews() {
        initTitleBar();
        setupCopyrightText();
        updateUserInfo();
    }

    public final void updateUserInfo() {
        UserInfo userInfo = UserInfoManager.getUserInfo();
        // Logged in shows both app id and uin. Logged out shows only the app id with a "c" prefix.
        if (userInfo.isLogined()) {
            TextView uinTv = binding.userUin;
            uinTv.setVisibility(View.VISIBLE);
            TextView uin = binding.userUin;
            uin.setText(
                    StringUtil.format(getString(R.string.about_us_uin), String.valueOf(AppConfig
                            .appId), String
                            .valueOf(UserInfoManager.getUserInfo().getUin())));
        } else {
            TextView uinTv = binding.userUin;
            uinTv.setText(StringUtil.format("序列号: c%s", String.valueOf(AppConfig
                    .appId)));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before initViews, since every setup step reads the binding.
        binding = ActivityAboutUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initViews();
    }

}
