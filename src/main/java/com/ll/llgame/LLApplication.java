/*
 * onCreate sets up app-wide services in a fixed order: application utils, activity tracking,
 * server config, the announcement cache, then chat row rendering and attachment parsing, and the
 * InitLoader last.
 */
package com.ll.llgame;

import android.app.Application;

import app.common.jump.ActivityStack;
import app.config.UrlConfig;
import app.init.InitLoader;
import app.utils.ApplicationUtils;

/**
 * The app's Application: sets up at start what the rest of the app reads.
 */
public class LLApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ApplicationUtils.init(this);
        registerActivityLifecycleCallbacks(ActivityStack.Companion.getInstance());
        UrlConfig.switchServer(false);
        chat.announce.cache.AnnounceCache.Companion.getInstance().initialize(this);
        // MessageTypeRegistry reads row classes through this factory, and it is installed here
        // before any activity is created.
        chat.message.viewfactory.MsgViewHolderFactoryHolder.Companion.getInstance().setFactory(new chat.message.viewfactory.DefaultMsgViewHolderFactory());
        // NIM uses this parser for custom message attachments.
        com.netease.nimlib.sdk.NIMClient.getService(com.netease.nimlib.sdk.msg.MsgService.class).registerCustomAttachmentParser(new app.chat.util.AttachmentParser());
        new InitLoader().start();
    }
}
