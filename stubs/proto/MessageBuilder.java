// Stand-in for protobuf-javalite as Firebase In-App Messaging holds it renamed in package proto (its
// message internals are protected/package-private in the served library, and the shrinker inlined
// them into the callers), called members only. Messages are stored with Java serialization.
// GeneratedMessageLite.Builder: copyOnWrite copies the message again once build() handed it out.
package proto;

public abstract class MessageBuilder {
    public Message instance;
    public boolean isBuilt;

    public void copyOnWrite() {
        if (isBuilt) {
            instance = instance.copy();
            isBuilt = false;
        }
    }

    public Message build() {
        isBuilt = true;
        return instance;
    }
}
