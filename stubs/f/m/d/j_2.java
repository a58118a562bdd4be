package f.m.d;

import com.google.protobuf.ByteString;

import java.util.List;

/**
 * Replacement of the obfuscated protobuf-lite runtime (an outside library that no registry
 * serves), written from its callers in app/frame. LazyStringList: a list of strings that keeps
 * each element's UTF-8 bytes, so a parsed string is written back byte for byte.
 */
public interface j_2 extends List<String> {

    ByteString f(int index);

    void a(ByteString element);
}
