package com.ll.llgame.module.main.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import app.common.jump.InitManager;
import app.floatingwidget.FullScreenAd;
import app.floatingwidget.SmallGameEntrance;

/**
 * The main screen.
 */
public class LLMainActivity extends AppCompatActivity {

    public static LLMainActivity instance;

    /** The campaign whose full-screen ad the main screen shows. */
    private static final long FULL_SCREEN_AD_ACTIVITY_ID = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_main);
        FullScreenAd.Companion.getInstance().requestAd(FULL_SCREEN_AD_ACTIVITY_ID, new FullScreenAd.ToufangCallback() {
            @Override
            public void onSuccess(String adPicUrl, String adH5Url) {
                View ad = FullScreenAd.Companion.getInstance().showAd(adPicUrl, adH5Url);
                if (ad != null) {
                    addContentView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
            }

            @Override
            public void onFailed() {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        SmallGameEntrance.Companion.getInstance().show(this, InitManager.sdkState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SmallGameEntrance.Companion.getInstance().removeOverlay(this);
    }
}
