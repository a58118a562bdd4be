package f.m.d;

/**
 * Replacement of the protobuf-lite 2.x runtime that app/frame's messages call (the served
 * protobuf-javalite 3 has other members), written from its callers. MessageLiteOrBuilder: a marker
 * that messages and their builders implement.
 */
public interface MessageLiteOrBuilder {
}
