/*
 * Lets a game page receive JS strings to run and a signal to close over Binder, in the shape AIDL
 * generates. A caller wraps a received IBinder with Stub.asInterface: in the same process it gets
 * the Stub object itself, otherwise a Proxy that writes each call into a Parcel and sends it with
 * transact. On the receiving end, Stub.onTransact checks the interface token, reads the arguments
 * in the order the Proxy wrote them and calls the matching method. Both sides must agree on the
 * transaction codes and the argument order.
 */
package app.smallgame.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The game page's side of the small-game bridge, written by hand the way an AIDL interface is
 * generated: the host sends it JS strings to run in the page ({@link #onMessage}) and tells it
 * when the game should close ({@link #onFinished}). {@link Stub} is the local Binder; across
 * processes {@link Stub#asInterface} gives a proxy that sends the calls as transactions.
 */
public interface SmallGameJsCallback extends IInterface {

    void onMessage(String jsString) throws RemoteException;

    void onFinished() throws RemoteException;

    abstract class Stub extends Binder implements SmallGameJsCallback {

        /**
         * Written as the interface token by every Proxy call and checked by enforceInterface in
         * onTransact; if the two ends use different strings, the receiving side rejects the call.
         */
        static final String DESCRIPTOR = "app.smallgame.ipc.SmallGameJsCallback";

        /**
         * Codes start at FIRST_CALL_TRANSACTION so they stay clear of system codes such as
         * INTERFACE_TRANSACTION; onMessage takes the first code and onFinished the next, and the
         * Proxy and onTransact must use the same numbers.
         */
        static final int TRANSACTION_onMessage = IBinder.FIRST_CALL_TRANSACTION;

        static final int TRANSACTION_onFinished = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface on it returns the
            // object itself; that is how asInterface recognises a caller in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        public static SmallGameJsCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // Non-null only when the binder was attached under DESCRIPTOR in this process; calls
            // then go straight to the object with no parcelling.
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof SmallGameJsCallback) {
                return (SmallGameJsCallback) local;
            }
            // A binder from another process: each call is marshalled and sent through it.
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                // Answers the framework's descriptor query with the interface name.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onMessage:
                    // Throws when the caller wrote a different token, before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    onMessage(data.readString());
                    // Marks the call as successful; the Proxy's readException reads this marker
                    // first.
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onFinished:
                    data.enforceInterface(DESCRIPTOR);
                    onFinished();
                    reply.writeNoException();
                    return true;
                default:
                    // Codes not handled here go to Binder, which handles the system transactions
                    // and returns false for the rest.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static final class Proxy implements SmallGameJsCallback {

            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onMessage(String jsString) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(jsString);
                    // Flags 0 make this a blocking call: the caller waits until the remote
                    // onMessage has returned.
                    remote.transact(TRANSACTION_onMessage, data, reply, 0);
                    // Rethrows on this side any exception the remote end wrote into the reply.
                    reply.readException();
                } finally {
                    // Both parcels go back to the pool even if transact threw, and neither may be
                    // used after this.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onFinished() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_onFinished, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
