// Stand-in for protobuf-javalite as Firebase In-App Messaging holds it renamed in package proto (its
// message internals are protected/package-private in the served library, and the shrinker inlined
// them into the callers), called members only. Messages are stored with Java serialization.
// GeneratedMessageLite.DefaultInstanceBasedParser and the empty extension registry.
package proto;

public final class DefaultParser implements MessageParser {
    public static final Object emptyRegistry = new Object();
    public final Message defaultInstance;

    public DefaultParser(Message defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
