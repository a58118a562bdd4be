package f.m.d;

import com.google.protobuf.ByteString;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.RandomAccess;

/**
 * Replacement of the obfuscated protobuf-lite runtime (an outside library that no registry
 * serves), written from its callers in app/frame. LazyStringArrayList: each element is held as a
 * String or as ByteString and turned into the other form when asked; a String made from bytes that
 * are not valid UTF-8 is not cached, so those bytes stay what {@link #f} returns.
 */
public class i_2 extends AbstractList<String> implements j_2, RandomAccess {

    public static final j_2 b = new p(new i_2());

    private final List<Object> list;

    public i_2() {
        list = new ArrayList<Object>();
    }

    public i_2(j_2 from) {
        list = new ArrayList<Object>(from.size());
        for (int i = 0; i < from.size(); i++) {
            list.add(from.f(i));
        }
    }

    @Override
    public String get(int index) {
        Object o = list.get(index);
        if (o instanceof String) {
            return (String) o;
        }
        ByteString bytes = (ByteString) o;
        String s = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            list.set(index, s);
        }
        return s;
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public String set(int index, String s) {
        return asString(list.set(index, s));
    }

    @Override
    public void add(int index, String element) {
        list.add(index, element);
        modCount++;
    }

    @Override
    public String remove(int index) {
        Object o = list.remove(index);
        modCount++;
        return asString(o);
    }

    @Override
    public void clear() {
        list.clear();
        modCount++;
    }

    @Override
    public void a(ByteString element) {
        list.add(element);
        modCount++;
    }

    @Override
    public ByteString f(int index) {
        Object o = list.get(index);
        if (o instanceof ByteString) {
            return (ByteString) o;
        }
        ByteString bytes = ByteString.copyFromUtf8((String) o);
        list.set(index, bytes);
        return bytes;
    }

    private static String asString(Object o) {
        return o instanceof String ? (String) o : ((ByteString) o).toStringUtf8();
    }
}
