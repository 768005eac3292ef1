// Stand-in for protobuf-javalite as Firebase In-App Messaging holds it renamed in package proto (its
// message internals are protected/package-private in the served library, and the shrinker inlined
// them into the callers), called members only. Messages are stored with Java serialization.
// GeneratedMessageLite. dynamicMethod 1 is the is-initialized check (the message, or null when a
// required field is missing), 4 makes a new builder.
package proto;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public abstract class Message implements SerializableMessage, message.RequestMessage, Serializable {
    public abstract Object dynamicMethod(int method, Object arg0, Object arg1);

    /** A builder holding a copy of this message. */
    public MessageBuilder createBuilder() {
        MessageBuilder builder = (MessageBuilder) dynamicMethod(4, null, null);
        builder.instance = copy();
        return builder;
    }

    @Override
    public byte[] toByteArray() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(this);
        } catch (IOException e) {
            throw new RuntimeException("Serializing to a byte array threw an IOException (should never happen).", e);
        }
        return bytes.toByteArray();
    }

    public Message copy() {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(toByteArray()))) {
            return (Message) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static ProtoList mutableCopy(ProtoList list) {
        return new ProtoArrayList(list, true);
    }

    /** Reads one message of the default instance's type from the input. */
    public static Message parsePartialFrom(Message defaultInstance, CodedInput input, Object registry) throws InvalidProtoException {
        try {
            Object read = new ObjectInputStream(input.stream).readObject();
            if (!defaultInstance.getClass().isInstance(read)) {
                throw new InvalidProtoException("Protocol message had the wrong type.");
            }
            return (Message) read;
        } catch (InvalidProtoException e) {
            throw e;
        } catch (IOException | ClassNotFoundException e) {
            throw new InvalidProtoException(e.getMessage());
        }
    }
}
