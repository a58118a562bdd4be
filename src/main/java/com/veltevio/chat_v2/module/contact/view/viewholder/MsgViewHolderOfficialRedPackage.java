/*
 * Red-package holder that keeps every base default: the attachment's text as greeting, the opened
 * or not-opened state, and the fixed official sender line.
 */
package com.veltevio.chat_v2.module.contact.view.viewholder;

import com.veltevio.chat_v2.base.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * Red packages from the app's operators.
 */
public final class MsgViewHolderOfficialRedPackage extends MsgViewHolderRedPackageBase {

    public MsgViewHolderOfficialRedPackage(BaseMultiItemFetchLoadAdapter<?, ?> adapter) {
        super(adapter);
    }
}
