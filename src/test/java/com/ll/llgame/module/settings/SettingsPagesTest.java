/*
 * Robolectric tests for the settings page and the about page reached from it, run against a
 * backend started once for the class. They check the rows and links shown, the update check's
 * request and dialog, the server switch that shows only when Switches.verboseLog is set, and the
 * serial-number line signed in and out. The @After step resets sign-in, the log flag and the
 * server choice, since each is static and would carry into the next test.
 */
package com.ll.llgame.module.settings;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.ll.llgame.module.settings.view.activity.AboutUsActivity;
import com.ll.llgame.module.settings.view.activity.FeedbackActivity;
import com.ll.llgame.module.settings.view.activity.SettingActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import app.common.jump.ViewJumpManager;
import app.config.UrlConfig;
import app.proto.model.AppUpdateRequest;
import app.smallgame.storage.Switches;
import backend.BackendServer;
import backend.SeenRequest;
import launch.Pages;
import lib.game.app.widget.span.LinkSpan;

import static launch.Pages.assertWebPage;
import static launch.Pages.nextStarted;
import static launch.Pages.openStarted;
import static launch.Pages.pumpUntil;
import static launch.Pages.signIn;
import static launch.Pages.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings page opened by ViewJumpManager.openSettings, its rows, and the about page it
 * opens, with its user line and agreement/privacy links.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsPagesTest {

    /**
     * Class-wide backend; the update test reads its request log.
     */
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() {
        backend = BackendServer.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @After
    public void signOut() {
        Pages.signOut();
        // Switches.verboseLog and UrlConfig's server are static, so the server-switch test's
        // changes are undone here before the next test.
        Switches.verboseLog = false;
        UrlConfig.switchServer(false);
    }

    @Test
    public void settingsShowsItsRowsAndOpensAboutAndFeedback() {
        SettingActivity settings = openSettings();
        List<String> texts = texts(settings.getWindow().getDecorView());
        // Collects every text under the decor view; the failure message is the whole list, showing
        // what was there when an entry is missing.
        assertTrue(texts.toString(), texts.containsAll(List.of("设置", "关于我们", "检查更新", "V1.0", "意见反馈")));
        // Hidden because verboseLog is false here; the server-switch test sets it before opening
        // to make the row show.
        assertEquals(View.GONE, settings.binding.moreSwitchUrl.getVisibility());

        settings.binding.moreAboutUs.performClick();
        nextStarted(AboutUsActivity.class);

        settings.binding.settingFeedbackSuggest.performClick();
        nextStarted(FeedbackActivity.class);

        // The title bar's first child acts as back and finishes the page.
        settings.binding.moreTitleBar.getChildAt(0).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void updateRowOffersTheBackendsNewerVersion() {
        SettingActivity settings = openSettings();
        settings.binding.moreUpdate.performClick();
        // Polls for the latest dialog that is showing with the new-version title, since it appears
        // only after the backend answers.
        assertTrue(pumpUntil(() -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            return dialog != null && dialog.isShowing()
                    && "发现新版本 V1.2.0".contentEquals(shadowOf(dialog).getTitle());
        }, 10000));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("1. 账单页支持分页查看\n2. 修复已知问题", shadowOf(dialog).getMessage().toString());

        AppUpdateRequest request = null;
        // The loop keeps the last request with command 1811, so with several update checks in the
        // log the most recent is the one checked.
        for (SeenRequest seen : backend.requests()) {
            if (seen.command == 1811) {
                request = (AppUpdateRequest) seen.message;
            }
        }
        assertNotNull(request);
        // The app sends its own version name, the same 1.0 the settings row shows as V1.0.
        assertEquals("1.0", request.getVersionName());

        // The positive button starts a VIEW intent whose data is the download URL from the
        // backend's answer.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent download = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://download.playhub.example/app/llgame-1.2.0.apk", download.getDataString());
    }

    @Test
    public void serverSwitchStoresAndAppliesTheChoiceInVerboseBuilds() {
        // Set before the page opens so the switch row shows.
        Switches.verboseLog = true;
        SettingActivity settings = openSettings();
        assertEquals(View.VISIBLE, settings.binding.moreSwitchUrl.getVisibility());
        assertEquals("当前：正式环境", settings.binding.moreSwitchUrlText.getText().toString());
        assertEquals("https://pay.api.playhub.example/user_pay_info", UrlConfig.payInfoUrl);

        // Each tap flips the label and UrlConfig.payInfoUrl together; the second tap brings back
        // the first URL.
        settings.binding.moreSwitchUrlTb.performClick();
        assertEquals("当前：测试环境", settings.binding.moreSwitchUrlText.getText().toString());
        assertEquals("https://pay.api.testing.playhub-test.example/user_pay_info", UrlConfig.payInfoUrl);
        settings.binding.moreSwitchUrlTb.performClick();
        assertEquals("https://pay.api.playhub.example/user_pay_info", UrlConfig.payInfoUrl);
    }

    @Test
    public void aboutShowsAppVersionUinAndOpensTheAgreementAndPrivacyPages() {
        signIn("10001:key:Player");
        AboutUsActivity about = openAbout();

        assertEquals("LLGame", about.binding.appName.getText().toString());
        assertEquals("版本号：V1.0", about.binding.aboutUsVersion.getText().toString());
        assertEquals(View.VISIBLE, about.binding.userUin.getVisibility());
        // Signed in, the line is the prefix, a dash and uin 10001; the signed-out test shows the
        // prefix alone.
        assertEquals("序列号: c383091-10001", about.binding.userUin.getText().toString());
        assertEquals("关于我们", about.binding.titleBar.getMidTitle().getText().toString());

        TextView copyright = about.binding.aboutUsCopyright;
        Spanned text = (Spanned) copyright.getText();
        LinkSpan[] links = text.getSpans(0, text.length(), LinkSpan.class);
        assertEquals(2, links.length);
        assertEquals("《用户协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());

        // Calling onClick directly runs each link as a tap would; assertWebPage then checks the
        // web page started for its URL.
        links[0].onClick(copyright);
        assertWebPage("https://www.playhub.example/zawan/agreement.html");

        links[1].onClick(copyright);
        assertWebPage("https://www.playhub.example/zawan/conceal.html");
    }

    @Test
    public void aboutShowsTheChannelAloneWhenLoggedOut() {
        AboutUsActivity about = openAbout();
        assertEquals(View.VISIBLE, about.binding.userUin.getVisibility());
        assertEquals("序列号: c383091", about.binding.userUin.getText().toString());
    }

    /** Opens the settings page the way ViewJumpManager.openSettings starts it. */
    private static SettingActivity openSettings() {
        ViewJumpManager.openSettings();
        SettingActivity settings = openStarted(SettingActivity.class);
        pumpUntil(() -> true, 0);
        return settings;
    }

    /** Opens the about page from the settings page's row. */
    private static AboutUsActivity openAbout() {
        SettingActivity settings = openSettings();
        // Reached from the settings row as a user would, so every about test first opens the
        // settings page.
        settings.binding.moreAboutUs.performClick();
        return openStarted(AboutUsActivity.class);
    }
}
