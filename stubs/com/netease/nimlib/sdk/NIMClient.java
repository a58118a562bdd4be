package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.standin.MessageStore;
import com.netease.nimlib.standin.TeamStore;

/**
 * A plain stand-in of the NetEase NIM IM SDK's entry class (the IM service is not served, and the
 * SDK needs an app key and its server). It hands out the stand-in's services, which keep their
 * data in memory: MsgService and MsgServiceObserve are the in-memory {@link MessageStore},
 * TeamService and UserService the in-memory {@link TeamStore}.
 */
public final class NIMClient {

    private NIMClient() {
    }

    public static <T> T getService(Class<T> serviceClass) {
        if (serviceClass == MsgService.class || serviceClass == MsgServiceObserve.class) {
            return serviceClass.cast(MessageStore.getInstance());
        }
        if (serviceClass == TeamService.class || serviceClass == UserService.class) {
            return serviceClass.cast(TeamStore.getInstance());
        }
        throw new IllegalArgumentException("The IM stand-in offers no " + serviceClass.getName());
    }
}
