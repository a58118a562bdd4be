package com.ll.llgame.module.settings.view.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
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
        // From API 23 the light-status-bar flag gives dark icons over the white bar; earlier
        // versions keep the default style. setSystemUiVisibility replaces any other UI flags with
        // this single one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    public final void setupCopyrightText() {
        SpannableString ss = new SpannableString(getString(R.string.gp_game_about_us_copyright_dec));
        ss.setSpan(new LinkSpan(getResources().getColor(R.color.tips_color), false,
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        ViewJumpManager.showWebViewSimple(AboutUsActivity.this, "", UrlConfig.agreementUrl);
                    }
                }), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ss.setSpan(new LinkSpan(getResources().getColor(R.color.tips_color), false,
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        ViewJumpManager.showWebViewSimple(AboutUsActivity.this, "", UrlConfig.concealUrl);
                    }
                }), 7, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView textView = binding.aboutUsCopyright;
        textView.setText(ss);
        // LinkMovementMethod lets the LinkSpans receive taps, and the transparent highlight hides
        // the tap highlight behind a link.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);

        binding.aboutUsVersion.setText(StringUtil
                .format(getString(R.string.gp_game_about_us_version), ApplicationUtils
                        .getVersionName(this)));
    }

    public final void initTitleBar() {
        binding.appName.setText(getString(R.string.app_name));

        GPGameTitleBar titleBar = binding.titleBar;
        titleBar.getMidTitle().setText(getString(R.string.gp_game_about_us));
        titleBar.setTitleBarBackgroundColor(titleBar.getResources().getColor(android.R.color.white));
        // The left image of the title bar closes this screen.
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
        // Logged-in users get the line made visible, holding the app id and uin. Otherwise its
        // visibility stays as the layout sets it, and the text holds only the app id after a fixed
        // prefix.
        if (userInfo.isLogined()) {
            binding.userUin.setVisibility(View.VISIBLE);
            binding.userUin.setText(
                    StringUtil.format(getString(R.string.about_us_uin), String.valueOf(AppConfig
                            .appId), String
                            .valueOf(UserInfoManager.getUserInfo().getUin())));
        } else {
            binding.userUin.setText(StringUtil.format("序列号: c%s", String.valueOf(AppConfig
                    .appId)));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // binding must be assigned before initViews, because every init step reads its views
        // through this field.
        binding = ActivityAboutUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initViews();
    }

}
