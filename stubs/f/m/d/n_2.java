package f.m.d;

/**
 * Replacement of the obfuscated protobuf-lite runtime (an outside library that no registry
 * serves), written from its callers in app/frame. Parser: {@link #c} reads one message from a
 * coded stream without checking required fields (parsePartialFrom).
 */
public interface n_2<T> {

    T c(d_2 input, f_2 extensionRegistry) throws h_2;

    T parseFrom(byte[] data) throws h_2;
}
