/*
 * Defines five calls that cross a Binder. On the serving side, the stub unpacks each transaction
 * and calls its own method. On the calling side, the proxy packs the arguments into a Parcel under
 * the matching transaction code. Both sides write and check the interface descriptor, and the
 * three invokeJs strings travel in the order command, param, callback. asInterface decides whether
 * the caller gets the stub itself or a proxy.
 */
package app.smallgame.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The host app's side of the small-game bridge, written by hand the way an AIDL interface is
 * generated. The game page registers a {@link SmallGameJsCallback} for the answers, and sends the
 * page's commands with {@link #invokeJs}; {@link #openMyGift} and {@link #openSmallGameTasks}
 * carry the page's "jumpToMyGift" and "jumpToTask" commands. {@link JsCallStub} is the local Binder
 * (the service's side); {@link JsCallStub#asInterface} gives the client its interface.
 */
public interface SmallGameJsCall extends IInterface {

    void registerCallback(SmallGameJsCallback callback) throws RemoteException;

    void unregisterCallback(SmallGameJsCallback callback) throws RemoteException;

    void openMyGift() throws RemoteException;

    void openSmallGameTasks() throws RemoteException;

    void invokeJs(String command, String param, String callback) throws RemoteException;

    abstract class JsCallStub extends Binder implements SmallGameJsCall {

        /**
         * Every proxy call writes this as the interface token, and onTransact checks it with
         * enforceInterface, so both sides must use the same string.
         */
        static final String DESCRIPTOR = "app.smallgame.ipc.SmallGameJsCall";

        /**
         * The five codes run consecutively from FIRST_CALL_TRANSACTION. The range check in
         * onTransact relies on that, and caller and service must agree on each number.
         */
        static final int TRANSACTION_registerCallback = IBinder.FIRST_CALL_TRANSACTION;

        static final int TRANSACTION_unregisterCallback = IBinder.FIRST_CALL_TRANSACTION + 1;

        static final int TRANSACTION_openMyGift = IBinder.FIRST_CALL_TRANSACTION + 2;

        static final int TRANSACTION_openSmallGameTasks = IBinder.FIRST_CALL_TRANSACTION + 3;

        static final int TRANSACTION_invokeJs = IBinder.FIRST_CALL_TRANSACTION + 4;

        public JsCallStub() {
            // attachInterface lets queryLocalInterface find this object when the binder lives in
            // the same process.
            attachInterface(this, DESCRIPTOR);
        }

        public static SmallGameJsCall asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // In the same process the stub itself is returned, so calls are plain method calls
            // with no Parcel. Otherwise a Proxy wraps the remote binder.
            if (local instanceof SmallGameJsCall) {
                return (SmallGameJsCall) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            // INTERFACE_TRANSACTION asks which interface the binder implements, and the answer is
            // the descriptor.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Codes outside this interface's range go to Binder's own handling.
            if (code < TRANSACTION_registerCallback || code > TRANSACTION_invokeJs) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_registerCallback:
                    // The callback arrives as a binder and is turned back into a
                    // SmallGameJsCallback before registerCallback sees it.
                    registerCallback(SmallGameJsCallback.Stub.asInterface(data.readStrongBinder()));
                    break;
                case TRANSACTION_unregisterCallback:
                    unregisterCallback(SmallGameJsCallback.Stub.asInterface(data.readStrongBinder()));
                    break;
                case TRANSACTION_openMyGift:
                    openMyGift();
                    break;
                case TRANSACTION_openSmallGameTasks:
                    openSmallGameTasks();
                    break;
                // After the range check, only TRANSACTION_invokeJs is left for this branch. Its
                // strings are read in the order the proxy wrote them.
                default:
                    invokeJs(data.readString(), data.readString(), data.readString());
                    break;
            }
            // Pairs with reply.readException() in the proxy, which then returns normally.
            reply.writeNoException();
            return true;
        }

        private static final class Proxy implements SmallGameJsCall {

            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void registerCallback(SmallGameJsCallback callback) throws RemoteException {
                call(TRANSACTION_registerCallback, callback, null);
            }

            @Override
            public void unregisterCallback(SmallGameJsCallback callback) throws RemoteException {
                call(TRANSACTION_unregisterCallback, callback, null);
            }

            @Override
            public void openMyGift() throws RemoteException {
                call(TRANSACTION_openMyGift, null, null);
            }

            @Override
            public void openSmallGameTasks() throws RemoteException {
                call(TRANSACTION_openSmallGameTasks, null, null);
            }

            @Override
            public void invokeJs(String command, String param, String callback)
                    throws RemoteException {
                call(TRANSACTION_invokeJs, null, new String[]{command, param, callback});
            }

            /**
             * Packs one call: the descriptor token, then a binder for the two callback calls only,
             * then any strings in order. Flag 0 makes transact wait for the reply.
             */
            private void call(int code, SmallGameJsCallback callback, String[] strings)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (code == TRANSACTION_registerCallback || code == TRANSACTION_unregisterCallback) {
                        // A null callback is written as a null binder.
                        data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    }
                    if (strings != null) {
                        for (String s : strings) {
                            data.writeString(s);
                        }
                    }
                    remote.transact(code, data, reply, 0);
                    // Rethrows on this side any exception the service wrote into the reply.
                    reply.readException();
                } finally {
                    // Both parcels came from Parcel.obtain() and are recycled even when transact
                    // or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
