package f.m.d;

import java.io.IOException;

/**
 * Replacement of the obfuscated protobuf-lite runtime (an outside library that no registry
 * serves), written from its callers in app/frame. InvalidProtocolBufferException: carries the
 * partly parsed message, set with {@link #g}.
 */
public class h_2 extends IOException {

    private static final long serialVersionUID = 1L;

    private g_2 unfinishedMessage;

    public h_2(String description) {
        super(description);
    }

    public h_2 g(g_2 unfinishedMessage) {
        this.unfinishedMessage = unfinishedMessage;
        return this;
    }

    public g_2 getUnfinishedMessage() {
        return unfinishedMessage;
    }
}
