/*
 * Both red-package pages use this, so they handle errors the same way. Each callback is dropped
 * once the page is finishing, so nothing is set on the adapter of a page that is closing.
 */
package com.veltevio.chat_v2.module.red_package.view;

import android.app.Activity;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.veltevio.chat_v2.module.red_package.api.RedPackageApi;
import com.veltevio.chat_v2.module.red_package.model.RedPackageNoData;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import app.common.login.LoginManager;
import app.frame.RedPackageRsp;
import base.utils.ToastUtil;

/**
 * Loads a red-package page's reply: a signed-out answer (1001) signs in and asks once more; any
 * other error shows its message; each error shows the page's empty state.
 */
final class RedPackageLoader {

    private RedPackageLoader() {
    }

    static void load(Activity page, long gameId, Consumer<RedPackageRsp> shown, Runnable failed) {
        load(page, gameId, shown, failed, false);
    }

    /**
     * signedInNow limits the retry to one. The retried call passes true, so a second 1001 goes to
     * the message branch instead of signing in again. For example: 1001, sign-in result 0, retry;
     * another 1001 then shows its message.
     */
    private static void load(Activity page, long gameId, Consumer<RedPackageRsp> shown, Runnable failed,
                             boolean signedInNow) {
        boolean sent = RedPackageApi.requestList(gameId, new RedPackageApi.Callback() {
            @Override
            public void onResult(RedPackageRsp reply) {
                if (!page.isFinishing()) {
                    shown.accept(reply);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (page.isFinishing()) {
                    return;
                }
                // Runs before sign-in starts, so the page shows its empty state while the player
                // signs in; a successful retry then replaces it.
                failed.run();
                if (code == RedPackageApi.CODE_NOT_LOGGED_IN && !signedInNow) {
                    LoginManager.getInstance().login(page, result -> {
                        // Only a sign-in result of 0 retries; any other result leaves the empty
                        // state on screen.
                        if (result == 0) {
                            load(page, gameId, shown, failed, true);
                        }
                    });
                } else if (!TextUtils.isEmpty(message)) {
                    ToastUtil.show(message);
                }
            }
        });
        // A request that was not sent shows the empty state at once.
        if (!sent) {
            failed.run();
        }
    }

    static List<MultiItemEntity> noData() {
        List<MultiItemEntity> items = new ArrayList<>();
        items.add(new RedPackageNoData());
        return items;
    }
}
