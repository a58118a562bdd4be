/*
 * Supplies the function that AnnounceManager's lazy holder calls once to build its single shared
 * AnnounceManager.
 */
package chat.announce;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InstanceInitializer extends Lambda<AnnounceManager> implements Function0<AnnounceManager> {
    public static final InstanceInitializer instance = new InstanceInitializer();

    @Override
    public final AnnounceManager invoke() {
        return new AnnounceManager();
    }

    public InstanceInitializer() {
        super(0);
    }
}
