package com.ll.llgame.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import app.common.jump.ViewJumpManager;
import app.frame.AppInfoWrapper;

/**
 * A game row's action button. A direct-link game (type 103) shows "打开" and opens its page in the
 * web view; any other game shows "下载" and opens its detail page, where it is downloaded. The
 * click callback, if set, runs first.
 */
public class GameDownloadButton extends AppCompatTextView {

    public static final int TYPE_DIRECT_LINK = 103;

    private AppInfoWrapper softData;
    private View.OnClickListener clickCallback;

    public GameDownloadButton(Context context) {
        this(context, null);
    }

    public GameDownloadButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setOnClickListener(this::onButtonClick);
    }

    public void setData(AppInfoWrapper softData) {
        this.softData = softData;
        setText(softData.getBase().getType() == TYPE_DIRECT_LINK
                ? R.string.game_button_open : R.string.game_button_download);
    }

    public void setClickCallback(View.OnClickListener clickCallback) {
        this.clickCallback = clickCallback;
    }

    private void onButtonClick(View view) {
        if (softData == null) {
            return;
        }
        if (clickCallback != null) {
            clickCallback.onClick(view);
        }
        if (softData.getBase().getType() == TYPE_DIRECT_LINK) {
            ViewJumpManager.showWebViewSimple(getContext(), softData.getBase().getAppName(),
                    softData.getBase().getPackageFile().getUrl());
        } else {
            ViewJumpManager.openGameDetail(getContext(), softData.getBase().getAppName(),
                    softData.getBase().getPkgName(), softData.getId(), -1);
        }
    }
}
