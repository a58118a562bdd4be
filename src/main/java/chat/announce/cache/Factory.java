/*
 * Supplies AnnounceCache's lazy singleton: invoke returns a new AnnounceCache, not yet
 * initialized, and the lazy holder calls it only once.
 */
package chat.announce.cache;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Creates the instance held by AnnounceCache.instanceLazy.
public final class Factory extends Lambda<AnnounceCache> implements Function0<AnnounceCache> {
    public static final Factory INSTANCE = new Factory();

    public Factory() {
        super(0);
    }

    @Override
    public final AnnounceCache invoke() {
        return new AnnounceCache();
    }
}
