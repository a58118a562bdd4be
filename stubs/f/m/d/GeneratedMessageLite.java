package f.m.d;

import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;

/**
 * Replacement of the protobuf-lite 2.x runtime that app/frame's messages call (the served
 * protobuf-javalite 3 has other members), written from its callers. GeneratedMessageLite: a
 * message with no fields unless a subclass overrides {@link #writeTo}, {@link #getSerializedSize}
 * and {@link #isInitialized}. Unknown fields are skipped and dropped, as protobuf-lite 2.x did.
 */
public abstract class GeneratedMessageLite implements MessageLiteOrBuilder {

    protected GeneratedMessageLite() {
    }

    protected GeneratedMessageLite(Builder<?, ?> builder) {
    }

    public boolean isInitialized() {
        return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
    }

    public int getSerializedSize() {
        return 0;
    }

    protected boolean parseUnknownField(CodedInputStream input,
            ExtensionRegistryLite extensionRegistry, int tag) throws IOException {
        return input.skipField(tag);
    }

    protected void makeExtensionsImmutable() {
    }

    public byte[] toByteArray() {
        byte[] result = new byte[getSerializedSize()];
        CodedOutputStream output = CodedOutputStream.newInstance(result);
        try {
            writeTo(output);
            output.checkNoSpaceLeft();
        } catch (IOException e) {
            throw new IllegalStateException("Serializing to a byte array threw an IOException", e);
        }
        return result;
    }

    public abstract static class Builder<M extends GeneratedMessageLite, B extends Builder<M, B>>
            implements MessageLiteOrBuilder {

        protected Builder() {
        }
    }
}
