package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/**
 * Part of the plain stand-in of the NetEase NIM IM SDK (the IM service is not served): the
 * message events, got from NIMClient.getService(MsgServiceObserve.class).
 */
public interface MsgServiceObserve {

    void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register);
}
