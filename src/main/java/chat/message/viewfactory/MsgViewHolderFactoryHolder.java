/*
 * Keeps the app's single MsgViewHolderFactory behind a lazily created shared instance and forwards
 * holder lookups to it.
 */
package chat.message.viewfactory;

import chat.message.status.MsgViewHolderBase;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.List;

public final class MsgViewHolderFactoryHolder {

    public MsgViewHolderFactory factory;

    public MsgViewHolderFactoryHolder() {
    }

    public final List<Class<? extends MsgViewHolderBase>> getHolderClasses() {
        // Both lookups return null until setFactory supplies a factory, and again after it is set
        // to null.
        return factory != null ? factory.getAllHolderClasses() : null;
    }

    public final Class<? extends MsgViewHolderBase> getViewHolderClass(IMMessage message) {
        return factory != null ? factory.getViewHolderClass(message) : null;
    }

    /**
     * Replaces the factory that every later lookup on this holder uses.
     */
    public final void setFactory(MsgViewHolderFactory factory) {
        this.factory = factory;
    }

    public static final class Companion {

        public Companion() {
        }

        /**
         * Returns the same holder on every call, created on first use through InstanceInitializer.
         */
        public final MsgViewHolderFactoryHolder getInstance() {
            return getLazyInstance().getValue();
        }
    }

    public static final Companion Companion = new Companion();

    public static final Lazy<MsgViewHolderFactoryHolder> lazyInstance = LazyKt.lazy(InstanceInitializer.instance);

    public static final Lazy<MsgViewHolderFactoryHolder> getLazyInstance() {
        return lazyInstance;
    }
}
