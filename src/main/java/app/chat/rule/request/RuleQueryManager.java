/*
 * The two public queries differ only in the type they send: 1 for announcements and 2 for rules.
 * These numbers are not the same as AnnounceListParam's popup kinds (111 and 333). query builds
 * the request and sends it to UrlConfig.msgInfoUrl. It answers through one of four callback
 * routes: a nonzero errCode, a network error, a refused send, or the converted list.
 */
package app.chat.rule.request;

import com.veltevio.chat_v2.R;

import java.util.ArrayList;

import app.chat.rule.callback.RuleQueryCallback;
import app.chat.rule.proto.AnnouncementProto;
import app.chat.rule.proto.RuleQueryReq;
import app.chat.rule.proto.RuleQueryRsp;
import app.config.UrlConfig;
import app.frame.net.NetManager;
import app.frame.net.Response;
import app.frame.net.ResponseCallback;
import app.init.BaseLoader;
import app.utils.ApplicationUtils;
import common.chat.shared.module.announcement.model.AnnouncementItem;

/**
 * Asks the backend for a chat group's announcements or rules (command {@link #COMMAND}) and hands
 * the list, or the error, to the callback on the main thread.
 */
public final class RuleQueryManager extends BaseLoader {

    public static final int COMMAND = 1801;

    public static final int TYPE_ANNOUNCE = 1;

    public static final int TYPE_RULE = 2;

    public void queryAnnounceList(long groupId, RuleQueryCallback callback) {
        query(groupId, TYPE_ANNOUNCE, callback);
    }

    public void queryAnnounceRule(long groupId, RuleQueryCallback callback) {
        query(groupId, TYPE_RULE, callback);
    }

    private void query(long groupId, int type, RuleQueryCallback callback) {
        RuleQueryReq request = RuleQueryReq.newBuilder().setGroupId(groupId).setType(type).build();
        // The command and the encoded request go to BaseLoader's buildRequest, and its result is
        // encoded again as the request body.
        byte[] body = buildRequest(COMMAND, request.toByteArray()).toByteArray();
        boolean sent = NetManager.getInstance().sendRequest(UrlConfig.msgInfoUrl, body, new ResponseCallback() {
            @Override
            public void onSuccess(Response response) {
                RuleQueryRsp reply = (RuleQueryRsp) response.getData();
                // Any nonzero errCode goes to onError with the server's own message; only 0 leads
                // to a list.
                if (reply.getErrCode() != 0) {
                    callback.onError(reply.getErrCode(), reply.getErrMsg());
                    return;
                }
                ArrayList<AnnouncementItem> list = new ArrayList<>();
                // Each item keeps its title, content, post text, post URL and expanded flag. An
                // empty items list reaches onResult as an empty list, not as an error.
                for (AnnouncementProto item : reply.getItemsList()) {
                    list.add(new AnnouncementItem(item.getTitle(), item.getContent(), item.getPostText(),
                            item.getPostUrl(), item.getExpanded()));
                }
                callback.onResult(list);
            }

            @Override
            public void onError(Response response) {
                callback.onError(response.getCode(), networkError());
            }
        });
        // A refused send is reported as code -1 with the same localized failure text as a network
        // error.
        if (!sent) {
            callback.onError(-1, networkError());
        }
    }

    private static String networkError() {
        return ApplicationUtils.getContext().getString(R.string.chat_rule_query_failed);
    }
}
