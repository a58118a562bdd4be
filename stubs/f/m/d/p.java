package f.m.d;

import com.google.protobuf.ByteString;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * Replacement of the obfuscated protobuf-lite runtime (an outside library that no registry
 * serves), written from its callers in app/frame. UnmodifiableLazyStringList: a read-only view of
 * a {@link j_2}; every change throws UnsupportedOperationException.
 */
public class p extends AbstractList<String> implements j_2, RandomAccess {

    private final j_2 list;

    public p(j_2 list) {
        this.list = list;
    }

    @Override
    public String get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public ByteString f(int index) {
        return list.f(index);
    }

    @Override
    public void a(ByteString element) {
        throw new UnsupportedOperationException();
    }
}
