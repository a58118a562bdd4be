/*
 * Keeps messages in memory per session in two maps, a server history and a device history, each
 * holding its own copies keyed by uuid; deliver and putServerHistory fill them, and the answers of
 * sendMessage and pullMessageHistory are posted to the main looper instead of coming from the IM
 * server.
 */
package com.netease.nimlib.standin;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A plain stand-in of the NetEase NIM IM service (not served): an in-memory message store in two
 * parts, the server's history and this device's history, kept per session. The service side is
 * MsgService; the server side ({@link #deliver}, {@link #putServerHistory}, {@link #clear}) is how
 * the stand-in's server, and tests, put messages in; a delivered message also goes to the
 * observers of MsgServiceObserve. Both parts keep their own copies of the messages. Asynchronous
 * answers arrive on the main thread, as the SDK delivers them.
 */
public class MessageStore implements MsgService, MsgServiceObserve {

    private static final MessageStore INSTANCE = new MessageStore();

    private static final Comparator<IMMessage> NEWEST_FIRST =
            (a, b) -> Long.compare(b.getTime(), a.getTime());

    private final Map<String, Map<String, IMMessage>> server = new LinkedHashMap<>();
    private final Map<String, Map<String, IMMessage>> local = new LinkedHashMap<>();
    private static Handler mainHandler() {
        return new Handler(Looper.getMainLooper());
    }
    private final List<Observer<List<IMMessage>>> receivers = new CopyOnWriteArrayList<>();
    private MsgAttachmentParser parser;

    protected MessageStore() {
    }

    public static MessageStore getInstance() {
        return INSTANCE;
    }

    public void deliver(IMMessage message) {
        synchronized (this) {
            put(server, message);
            put(local, message);
        }
        List<IMMessage> arrived = Collections.singletonList(new StoredMessage(message));
        List<Observer<List<IMMessage>>> observers = new ArrayList<>(receivers);
        if (observers.isEmpty()) {
            return;
        }
        mainHandler().post(() -> {
            for (Observer<List<IMMessage>> observer : observers) {
                observer.onEvent(arrived);
            }
        });
    }

    public synchronized void putServerHistory(IMMessage message) {
        put(server, message);
    }

    public synchronized void clear() {
        server.clear();
        local.clear();
    }

    @Override
    public synchronized void updateIMMessage(IMMessage message) {
        Map<String, IMMessage> session = local.get(message.getSessionId());
        IMMessage stored = session == null ? null : session.get(message.getUuid());
        if (stored != null) {
            stored.setLocalExtension(message.getLocalExtension());
        }
    }

    @Override
    public synchronized List<IMMessage> queryMessageListByTypesBlock(String sessionId, List<MsgTypeEnum> types,
                                                                     int limit) {
        List<IMMessage> found = new ArrayList<>();
        Map<String, IMMessage> session = local.get(sessionId);
        if (session != null) {
            for (IMMessage message : session.values()) {
                if (types == null || types.contains(message.getMsgType())) {
                    found.add(message);
                }
            }
        }
        return newest(found, limit);
    }

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        if (register) {
            receivers.add(observer);
        } else {
            receivers.remove(observer);
        }
    }

    @Override
    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        this.parser = parser;
    }

    public MsgAttachment parseAttachment(String attach) {
        MsgAttachmentParser current = parser;
        return current == null ? null : current.parse(attach);
    }

    /**
     * Unlike the SDK, which sends the message over the network, this only checks for a non-empty
     * session id: success gives code 200 and puts the message in both histories, otherwise the
     * code is 414; resend is ignored.
     */
    @Override
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        message.setStatus(MsgStatusEnum.sending);
        boolean sent = message.getSessionId() != null && !message.getSessionId().isEmpty();
        PendingCall<Void> call = new PendingCall<>(mainHandler());
        mainHandler().post(() -> {
            message.setStatus(sent ? MsgStatusEnum.success : MsgStatusEnum.fail);
            if (sent) {
                synchronized (this) {
                    put(server, message);
                    put(local, message);
                }
            }
            call.finish(sent ? 200 : 414, null);
        });
        return call;
    }

    /**
     * Reads the in-memory server map instead of asking the IM server; a limit of zero or less
     * returns every message, newest first.
     */
    @Override
    public InvocationFuture<List<IMMessage>> pullMessageHistory(String sessionId, int limit, boolean persist) {
        List<IMMessage> found;
        synchronized (this) {
            Map<String, IMMessage> session = server.get(sessionId);
            found = newest(session == null ? new ArrayList<>() : new ArrayList<>(session.values()), limit);
            if (persist) {
                for (IMMessage message : found) {
                    Map<String, IMMessage> mine = local.get(sessionId);
                    if (mine == null || !mine.containsKey(message.getUuid())) {
                        put(local, message);
                    }
                }
            }
        }
        return callback -> mainHandler().post(() -> {
            if (callback != null) {
                callback.onSuccess(found);
            }
        });
    }

    private static void put(Map<String, Map<String, IMMessage>> history, IMMessage message) {
        Map<String, IMMessage> session = history.get(message.getSessionId());
        if (session == null) {
            session = new LinkedHashMap<>();
            history.put(message.getSessionId(), session);
        }
        session.put(message.getUuid(), new StoredMessage(message));
    }

    private static List<IMMessage> newest(List<IMMessage> messages, int limit) {
        Collections.sort(messages, NEWEST_FIRST);
        List<IMMessage> copies = new ArrayList<>();
        for (IMMessage message : messages) {
            if (limit > 0 && copies.size() == limit) {
                break;
            }
            copies.add(new StoredMessage(message));
        }
        return copies;
    }
}
