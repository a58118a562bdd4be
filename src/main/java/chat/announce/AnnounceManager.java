/*
 * Caches the latest still-valid announcement notification for each chat session and drives the
 * announcement and rule popups. queryAnnounceStatus checks the newest local notification, or
 * remote history when nothing is stored locally, through checkAndCacheAnnounce. That method adds
 * unexpired, unread messages to announceMessages via addOrReplaceMessage. removeSession drops a
 * session's cached message, stamps it with a read marker so later checks reject it, and notifies
 * registered observers. showAnnounceDialog calls removeSession after it shows the announcement
 * popup. One shared instance comes from Companion.getInstance.
 */
package chat.announce;

import android.content.Context;
import android.text.TextUtils;

import com.galrirex.module.contact.view.pop_up.AnnounceAndRulePopup;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.chat.contact.ContactStatusObserver;
import app.chat.history.MsgHistoryRepo;
import app.chat.rule.callback.RuleQueryCallback;
import app.chat.rule.model.AnnounceListParam;
import common.chat.shared.module.announcement.model.AnnouncementItem;
import app.chat.rule.request.RuleQueryManager;
import app.lib.stat.report.Analytics;
import chat.message.callback.AnnounceStatusCallback;
import common.popup.param.AnnouncePopupParam;
import app.utils.TimeUtils;
import base.utils.ToastUtil;

import kotlin.collections.CollectionsKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public final class AnnounceManager {

    /**
     * Holds the cached unexpired announcements, and addOrReplaceMessage keeps at most one per
     * session id; the copy-on-write list lets hasAnnounceForSession iterate without taking the
     * lock.
     */
    public final CopyOnWriteArrayList<IMMessage> announceMessages = new CopyOnWriteArrayList<>();
    /**
     * Listeners receive onAnnounceRemoved whenever removeSession drops a cached announcement;
     * addObserver keeps each observer in the list at most once.
     */
    public final CopyOnWriteArrayList<ContactStatusObserver> observers = new CopyOnWriteArrayList<>();
    /**
     * Uses one worker thread, so the status queries submitted by queryAnnounceStatus run one after
     * another in submission order.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public AnnounceManager() {
    }

    public static final void removeSessionStatic(AnnounceManager manager, String sessionId) {

        manager.removeSession(sessionId);


    }


    /**
     * Finds the index of the first cached message with the same session id, or -1 if none, then
     * overwrites it in place or appends. Example: with sessions [A, B] cached, a message for B
     * gives index 1 and replaces that entry, while a message for C leaves -1 and becomes the third
     * entry. Being synchronized keeps the search and the write from interleaving with
     * removeSession.
     */
    public final synchronized void addOrReplaceMessage(final IMMessage announceMsg) {

        Iterator<IMMessage> iterator = this.announceMessages.iterator();
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            IMMessage item = iterator.next();
            if (Intrinsics.areEqual(item.getSessionId(), announceMsg.getSessionId())) {
                break;
            }
            ++index;
        }

        if (index == -1) {

            this.announceMessages.add(announceMsg);

        } else {
            this.announceMessages.set(index, announceMsg);
        }

    }

    /**
     * Reports through callback whether sessionId has a valid announcement and caches it along the
     * way; callback may be null and is invoked asynchronously, from the executor thread or from
     * the remote query's callback.
     */
    public final void queryAnnounceStatus(final String sessionId, final AnnounceStatusCallback callback) {

        this.executor.submit(new Runnable() {
            public final void run() {
                // Reads only the newest locally stored notification message; if one exists its
                // result is final, so an expired or already read local message yields false
                // without asking the server.
                ArrayList<IMMessage> localMessages = MsgHistoryRepo.INSTANCE.queryLocalMessages(sessionId, 1, CollectionsKt.arrayListOf(new MsgTypeEnum[]{MsgTypeEnum.notification}));
                if (!localMessages.isEmpty()) {

                    boolean hasAnnounce = AnnounceManager.this.checkAndCacheAnnounce(localMessages.get(0));
                    if (callback != null) {
                        callback.onStatusResult(hasAnnounce);
                    }
                } else {

                    // Remote history is consulted only when nothing is stored locally; the first
                    // valid message is cached and ends the scan, the result code is not checked,
                    // and a null list reports false.
                    MsgHistoryRepo.INSTANCE.queryRemoteMessages(sessionId, new RequestCallbackWrapper<List<IMMessage>>() {

                        @Override
                        public void onResult(int code, List<IMMessage> result, Throwable exception) {

                            boolean hasAnnounce = false;
                            if (result != null) {

                                for (IMMessage it : result) {
                                    if (AnnounceManager.this.checkAndCacheAnnounce(it)) {
                                        hasAnnounce = true;
                                        break;
                                    }
                                }
                            }

                            if (callback != null) {
                                callback.onStatusResult(hasAnnounce);
                            }

                        }
                    });
                }

            }
        });
    }

    /**
     * Returns true and caches message only if its end time lies in the future. Any local extension
     * marks it as already read, since removeSession sets one.
     */
    public final boolean checkAndCacheAnnounce(IMMessage message) {

        boolean isValid = false;
        if (message == null) {
            return false;
        } else if (message.getLocalExtension() != null) {
            return false;
        } else {
            // The attachment holds JSON nested three deep: a top-level data string holds an attach
            // string, which holds end_time in seconds; a null string, a missing key or any parse
            // error lands in the catch and returns false.
            String envJson = message.getAttachStr();
            long endTime;

            try {
                String data = (new JSONObject(envJson)).optString("data");
                JSONObject dataJson = new JSONObject(data);
                String attach = dataJson.optString("attach");
                JSONObject attachJson = new JSONObject(attach);
                endTime = Long.parseLong(attachJson.get("end_time").toString());
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }

            // end_time is turned into milliseconds before the expiry check, and zero means no
            // announcement; for example, end_time 5 becomes 5000 and is valid only if
            // TimeUtils.isNotExpired accepts 5000.
            if (endTime * (long)1000 != 0L && TimeUtils.isNotExpired(endTime * (long)1000)) {

                isValid = true;
            }


            if (isValid) {
                this.addOrReplaceMessage(message);
            }

            return isValid;
        }

    }

    /**
     * Scans the cached list by session id without locking, so it sees the list as it stood when
     * iteration began.
     */
    public final boolean hasAnnounceForSession(String sessionId) {

        for (IMMessage it : announceMessages) {
            if (Intrinsics.areEqual(it.getSessionId(), sessionId)) {
                return true;
            }
        }

        return false;
    }

    //移除群公告
    public final synchronized void removeSession(String  sessionId){


        // Uses the same index search as addOrReplaceMessage; when the session has no cached
        // message, nothing is updated and no observer is called.
        Iterator<IMMessage> iterator = this.announceMessages.iterator();
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            IMMessage item = iterator.next();
            if (Intrinsics.areEqual(item.getSessionId(), sessionId)) {
                break;
            }
            ++index;
        }


        if (index != -1){

            IMMessage hasReadAnnounce = this.announceMessages.remove(index) ;

            // This marker is what makes checkAndCacheAnnounce reject the message later, since any
            // local extension counts as read; the marked message is then handed to
            // MsgService.updateIMMessage, and observers run while the lock is still held.
            Map<String, Object> localExt = new HashMap<>();
            localExt.put("has_read_announce", "announce_has_read");
            hasReadAnnounce.setLocalExtension(localExt);
            NIMClient.getService(MsgService.class).updateIMMessage(hasReadAnnounce);
            final Iterator<ContactStatusObserver> observerIterator = this.observers.iterator();

            while(observerIterator.hasNext()) {

                observerIterator.next().onAnnounceRemoved(sessionId);
            }
        }




    }

    /**
     * Skips an observer that is already registered, so each one is notified once per removal.
     */
    public final void addObserver( ContactStatusObserver observer) {

        if (!this.observers.contains(observer)) {

            this.observers.add(observer);
        }
    }

    public final void removeObserver( ContactStatusObserver observer) {

        this.observers.remove(observer);
    }


    /**
     * Fetches the group's announcement list; on success it shows the list in a popup, marks the
     * session's cached announcement as read and reports the view, and on failure it only toasts a
     * non-empty error message.
     */
    public final void showAnnounceDialog( Context context, final long groupId, String  sessionId, final int popupType, final long gameId, String  groupName) {

        (new RuleQueryManager()).queryAnnounceList(groupId, new RuleQueryCallback() {


            @Override
            public void onError(int code, String errMsg) {
                if (!TextUtils.isEmpty(errMsg)) {
                    ToastUtil.show(errMsg);
                }

            }
            @Override
            public void onResult( ArrayList<AnnouncementItem> list) {

                AnnounceListParam announceListParam = new AnnounceListParam() ;
                announceListParam.setType(AnnounceListParam.TYPE_ANNOUNCE);
                announceListParam.setList(list);

                AnnouncePopupParam announcePopupParam = new AnnouncePopupParam() ;
                announcePopupParam.setAnnounceList(announceListParam);
                announcePopupParam.setGroupId(groupId);
                announcePopupParam.setPopupType(popupType);

                // The popup closes on an outside touch and is destroyed on dismiss, so each call
                // builds a fresh one.
                XPopup.Builder builder = new XPopup.Builder(context);
                builder.dismissOnTouchOutside(Boolean.TRUE);
                builder.isDestroyOnDismiss(true);
                BasePopupView v = new AnnounceAndRulePopup(context,announcePopupParam);
                builder.asCustom(v);
                v.show();


                // Runs only on success, so a failed query leaves the announcement cached and still
                // reported by hasAnnounceForSession.
                AnnounceManager.this.removeSession(sessionId);//移除公告
                //公告埋点----2824
                Analytics.AnalyticsBuilder track =  Analytics.getInstance().newBuilder();
                track.put("gameId", String.valueOf(gameId));
                track.put("groupName",groupName);
                track.report(2824);

            }
        });
    }

    //查询并展示规则
    public final void loadAndShowRule( Context context, final long groupId, final long gameId, String groupName) {


        (new RuleQueryManager()).queryAnnounceRule(groupId, new RuleQueryCallback() {

            @Override
            public void onError(int code, String errMsg) {

                if (!TextUtils.isEmpty(errMsg)) {
                    ToastUtil.show(errMsg);
                }

            }
            @Override
            public void onResult( ArrayList<AnnouncementItem> list) {

                // Unlike the announcement popup, the rule popup carries gameId and groupName, sets
                // no popup type, and marks nothing read and reports no event.
                AnnounceListParam announceListParam = new AnnounceListParam() ;
                announceListParam.setType(AnnounceListParam.TYPE_RULE);
                announceListParam.setList(list);

                AnnouncePopupParam announcePopupParam = new AnnouncePopupParam() ;
                announcePopupParam.setAnnounceList(announceListParam);
                announcePopupParam.setGroupId(groupId);


                announcePopupParam.setGameId(gameId);

                announcePopupParam.setGroupName(groupName);

                XPopup.Builder builder = new XPopup.Builder(context);
                builder.dismissOnTouchOutside(Boolean.TRUE);
                builder.isDestroyOnDismiss(true);
                BasePopupView v = new AnnounceAndRulePopup(context,announcePopupParam);
                builder.asCustom(v);
                v.show();


            }
        });
    }


    public static final Companion Companion = new Companion();

    public static final class Companion {

        public Companion() {
        }

        /**
         * Returns the one shared AnnounceManager, which lazyInstance builds through
         * InstanceInitializer on first use.
         */
        public final AnnounceManager getInstance() {
            return getLazyInstance().getValue();
        }
    }

    public static final Lazy<AnnounceManager> lazyInstance = LazyKt.lazy(InstanceInitializer.instance);

    public static final Lazy<AnnounceManager> getLazyInstance() {
        return lazyInstance;
    }



}
