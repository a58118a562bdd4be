package com.tencent.qqmini.sdk.launcher.ui;

import com.tencent.qqmini.sdk.launcher.core.IMiniAppContext;

/**
 * Part of a plain stand-in of the Tencent QQ mini-game SDK. Told which more-menu item the user
 * picked (a {@link MoreItem} id).
 */
public interface OnMoreItemSelectedListener {

    void onMoreItemSelected(IMiniAppContext context, int id);
}
