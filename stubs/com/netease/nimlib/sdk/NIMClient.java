package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.standin.MessageStore;

/**
 * A plain stand-in of the NetEase NIM IM SDK's entry class (the IM service is not served, and the
 * SDK needs an app key and its server). It hands out the stand-in's services, which keep their
 * data in memory: MsgService is the in-memory {@link MessageStore}.
 */
public final class NIMClient {

    private NIMClient() {
    }

    /**
     * The service of this interface; a service the stand-in does not offer throws
     * IllegalArgumentException.
     */
    public static <T> T getService(Class<T> serviceClass) {
        if (serviceClass == MsgService.class) {
            return serviceClass.cast(MessageStore.getInstance());
        }
        throw new IllegalArgumentException("The IM stand-in offers no " + serviceClass.getName());
    }
}
