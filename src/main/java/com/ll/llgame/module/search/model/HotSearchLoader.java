/*
 * Sends one hot-search request and turns its reply into HotGameData rows for a callback. load()
 * wraps an empty HotSearchRequest in the command message. Both response callbacks check the
 * PageHost first, so a closed page gets nothing. A nonzero return code goes through the error
 * path, and that path and a failed send both deliver an empty list instead of rows. The callback
 * therefore always receives a list, never null.
 */
package com.ll.llgame.module.search.model;

import java.util.ArrayList;
import java.util.List;

import app.chat.packet.ChatMessage;
import app.config.UrlConfig;
import app.frame.HotGameData;
import app.frame.HotSearchItem;
import app.frame.HotSearchReply;
import app.frame.HotSearchRequest;
import app.frame.net.NetManager;
import app.frame.net.Response;
import app.frame.net.ResponseCallback;
import app.init.BaseLoader;
import core.frame.base.host.PageHost;
import lib.utils.core.log.LogUtils;

/**
 * Asks the backend (command {@link #COMMAND} to UrlConfig.searchUrl) for the search page's hot
 * list. The rows reach the callback on the main thread while the page is active; a failure hands
 * over an empty list.
 */
public class HotSearchLoader extends BaseLoader {

    public static final int COMMAND = 1332;

    private static final String TAG = "HotSearchLoader";

    public interface Callback {

        void onLoaded(List<HotGameData> rows);
    }

    public void load(PageHost host, Callback callback) {
        ChatMessage message = buildRequest(COMMAND, HotSearchRequest.newBuilder().build().toByteArray());
        boolean sent = NetManager.getInstance().sendRequest(UrlConfig.searchUrl, message.toByteArray(),
                new ResponseCallback() {
                    @Override
                    public void onSuccess(Response response) {
                        // Dropped when the host is no longer active, so the callback never touches
                        // a closed page.
                        if (!host.isActive()) {
                            return;
                        }
                        HotSearchReply reply = (HotSearchReply) response.getData();
                        // A reply with a nonzero code is handled as an error: it is logged and
                        // passed on as an empty list.
                        if (reply.getRetCode() != 0) {
                            onError(response);
                            return;
                        }
                        List<HotGameData> rows = new ArrayList<>();
                        for (HotSearchItem item : reply.getItemList()) {
                            rows.add(new HotGameData(item));
                        }
                        callback.onLoaded(rows);
                    }

                    @Override
                    public void onError(Response response) {
                        if (!host.isActive()) {
                            return;
                        }
                        LogUtils.e(TAG, "hot list failed, code " + response.getCode());
                        callback.onLoaded(new ArrayList<>());
                    }
                });
        // When the request cannot be sent, the empty list is handed over at once, within this call
        // and without the host check.
        if (!sent) {
            callback.onLoaded(new ArrayList<>());
        }
    }
}
