package f.m.d;

/**
 * Replacement of the obfuscated protobuf-lite runtime (an outside library that no registry
 * serves), written from its callers in app/frame. MessageLiteOrBuilder: a marker that messages and
 * their builders implement.
 */
public interface m_2 {
}
