package com.ll.llgame.util;

import android.content.Context;
import android.text.TextUtils;

import app.common.jump.ViewJumpManager;
import app.proto.model.BannerItemProto;
import app.utils.ApplicationUtils;

/**
 * Opens what an entrance or banner picture points at: its jump address, in the app's web page
 * titled with the entrance's title. An entrance without an address opens nothing.
 */
public final class EntranceJumper {

    private EntranceJumper() {
    }

    public static void jump(Context context, BannerItemProto item) {
        if (item == null || TextUtils.isEmpty(item.getJumpUrl())) {
            return;
        }
        ViewJumpManager.showWebViewSimple(context != null ? context : ApplicationUtils.getContext(),
                item.getTitle(), item.getJumpUrl());
    }
}
