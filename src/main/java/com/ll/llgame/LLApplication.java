package com.ll.llgame;

import android.app.Application;

/**
 * The app's Application: sets up at start what the rest of the app reads.
 */
public class LLApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
