/*
 * Serves one SmallGameBinder, created on the first bind and returned to later binds, until
 * onDestroy releases it.
 */
package com.ll.llgame.module.small_game.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import lib.game.app.module.smallgame.ipc.binder.SmallGameBinder;

public final class SmallGameService extends Service {

    public SmallGameBinder binder;

    @Override
    public IBinder onBind(Intent intent) {
        if (binder == null) {
            binder = new SmallGameBinder();
        }
        return binder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check covers a service that is destroyed without ever being bound.
        if (binder != null) {
            binder.release();
        }
        binder = null;
    }
}
