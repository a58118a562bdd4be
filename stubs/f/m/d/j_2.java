package f.m.d;

import com.google.protobuf.ByteString;

import java.util.List;

/**
 * Replacement of the obfuscated protobuf-lite runtime (an outside library that no registry
 * serves), written from its callers in app/frame. LazyStringList: a list of strings that keeps
 * each element's UTF-8 bytes, so a parsed string is written back byte for byte.
 */
public interface j_2 extends List<String> {

    /** getByteString: the element's bytes, as read or as UTF-8 of the string set. */
    ByteString f(int index);

    /** add(ByteString): appends an element given as its bytes. */
    void a(ByteString element);
}
