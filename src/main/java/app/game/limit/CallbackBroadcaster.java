/*
 * Keeps one process-wide list of SmallGameJsCallback binder callbacks and sends messages to all of
 * them: a JavaScript string through onMessage, or a finish signal through onFinished. The single
 * instance is built on first use by the lazy holder and reached through Companion.getInstance.
 * Callers register and unregister callbacks, and each broadcast walks the list between
 * beginBroadcast and finishBroadcast. After release the list is killed and dropped, so broadcasts
 * and unregister do nothing until the next register builds a new list.
 */
package app.game.limit;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import app.smallgame.ipc.SmallGameJsCallback;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackBroadcaster {
    /**
     * Built by InstanceFactory on the first getValue call, and later calls return the same object;
     * LazyKt.lazy with only an initializer locks during creation, so two threads asking at once
     * still get one broadcaster.
     */
    public static final Lazy<CallbackBroadcaster> lazyInstance = LazyKt.lazy(InstanceFactory.INSTANCE);
    public static final Companion Companion = new Companion();
    /**
     * Becomes null only through release; register puts a new list back.
     */
    public RemoteCallbackList<SmallGameJsCallback> callbacks = new RemoteCallbackList<>();

    public CallbackBroadcaster() {
    }

    public static final Lazy<CallbackBroadcaster> getLazyInstance() {
        return lazyInstance;
    }

    public final void broadcastJs(String jsString) {
        Intrinsics.checkNotNullParameter(jsString, "jsString");
        RemoteCallbackList<SmallGameJsCallback> remoteCallbackList = this.callbacks;
        if (remoteCallbackList == null) {
            return;
        }
        Intrinsics.checkNotNull(remoteCallbackList);
        // beginBroadcast takes a snapshot of the live callbacks and returns their count, so an
        // empty list gives 0 and the loop is skipped; finishBroadcast must still follow, because a
        // second beginBroadcast while one is open throws.
        int beginBroadcast = remoteCallbackList.beginBroadcast();
        for (int i = 0; i < beginBroadcast; i++) {
            RemoteCallbackList<SmallGameJsCallback> remoteCallbackList2 = this.callbacks;
            Intrinsics.checkNotNull(remoteCallbackList2);
            SmallGameJsCallback item = remoteCallbackList2.getBroadcastItem(i);
            if (item != null) {
                try {
                    item.onMessage(jsString);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
        RemoteCallbackList<SmallGameJsCallback> remoteCallbackList3 = this.callbacks;
        Intrinsics.checkNotNull(remoteCallbackList3);
        remoteCallbackList3.finishBroadcast();
    }

    public final void broadcastFinish() {
        if (this.callbacks == null) {
            return;
        }
        RemoteCallbackList<SmallGameJsCallback> remoteCallbackList = this.callbacks;
        Intrinsics.checkNotNull(remoteCallbackList);
        int beginBroadcast = remoteCallbackList.beginBroadcast();
        for (int i = 0; i < beginBroadcast; i++) {
            RemoteCallbackList<SmallGameJsCallback> remoteCallbackList2 = this.callbacks;
            Intrinsics.checkNotNull(remoteCallbackList2);
            SmallGameJsCallback item = remoteCallbackList2.getBroadcastItem(i);
            if (item != null) {
                try {
                    // Same walk as broadcastJs, but each client gets a completion signal and no
                    // payload.
                    item.onFinished();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
        RemoteCallbackList<SmallGameJsCallback> remoteCallbackList3 = this.callbacks;
        Intrinsics.checkNotNull(remoteCallbackList3);
        remoteCallbackList3.finishBroadcast();
    }

    public final void release() {
        RemoteCallbackList<SmallGameJsCallback> remoteCallbackList = this.callbacks;
        if (remoteCallbackList != null) {
            // kill unregisters every callback and leaves the old list refusing new registrations,
            // which is why register builds a new list instead of reusing this one.
            remoteCallbackList.kill();
        }
        this.callbacks = null;
    }

    public final void register(SmallGameJsCallback smallGameJsCallback) {
        if (this.callbacks == null) {
            this.callbacks = new RemoteCallbackList<>();
        }
        RemoteCallbackList<SmallGameJsCallback> remoteCallbackList = this.callbacks;
        if (remoteCallbackList == null) {
            return;
        }
        // The list is keyed by the callback's binder, so registering the same callback twice keeps
        // a single entry and it is called once per broadcast.
        remoteCallbackList.register(smallGameJsCallback);
    }

    public final void unregister(SmallGameJsCallback smallGameJsCallback) {
        RemoteCallbackList<SmallGameJsCallback> remoteCallbackList = this.callbacks;
        if (remoteCallbackList == null) {
            return;
        }
        remoteCallbackList.unregister(smallGameJsCallback);
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Every call returns the same lazily built broadcaster.
         */
        public final CallbackBroadcaster getInstance() {
            return CallbackBroadcaster.getLazyInstance().getValue();
        }
    }
}
