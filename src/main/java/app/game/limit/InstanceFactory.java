/*
 * Zero-argument initializer for CallbackBroadcaster's lazy holder; each invoke builds a new
 * broadcaster, but the holder calls it only once.
 */
package app.game.limit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InstanceFactory extends Lambda<CallbackBroadcaster> implements Function0<CallbackBroadcaster> {

    public static final InstanceFactory INSTANCE = new InstanceFactory();

    public InstanceFactory() {
        super(0);
    }

    @Override
    public final CallbackBroadcaster invoke() {
        return new CallbackBroadcaster();
    }
}
