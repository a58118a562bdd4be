package f.m.d;

/**
 * Replacement of the obfuscated protobuf-lite runtime (an outside library that no registry
 * serves), written from its callers in app/frame. AbstractParser: subclasses supply {@link #c},
 * the buffer entry point and the required-field check live here.
 */
public abstract class b<T extends g_2> implements n_2<T> {

    @Override
    public abstract T c(d_2 input, f_2 extensionRegistry) throws h_2;

    @Override
    public T parseFrom(byte[] data) throws h_2 {
        d_2 input = d_2.newInstance(data);
        T message = c(input, f_2.EMPTY);
        try {
            input.checkLastTagWas(0);
        } catch (h_2 e) {
            throw e.g(message);
        }
        if (!message.d()) {
            throw new h_2("Message was missing required fields.").g(message);
        }
        return message;
    }
}
