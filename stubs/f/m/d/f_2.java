package f.m.d;

/**
 * Replacement of the obfuscated protobuf-lite runtime (an outside library that no registry
 * serves), written from its callers in app/frame. ExtensionRegistryLite: the messages here declare
 * no extensions, so the registry is only handed along.
 */
public final class f_2 {

    public static final f_2 EMPTY = new f_2();
}
