// Stand-in for protobuf-javalite as Firebase In-App Messaging holds it renamed in package proto (its
// message internals are protected/package-private in the served library, and the shrinker inlined
// them into the callers), called members only. Messages are stored with Java serialization.
// CodedInputStream over a stream; checkLastTagWas(0) fails when bytes are left after the message.
package proto;

import java.io.IOException;
import java.io.InputStream;

public final class CodedInput {
    public final InputStream stream;

    public CodedInput(InputStream stream) {
        this.stream = stream;
    }

    public void checkLastTagWas(int tag) throws InvalidProtoException {
        try {
            // Nonzero tags pass unchecked, unlike protobuf.
            if (tag == 0 && stream.read() != -1) {
                throw new InvalidProtoException("Protocol message end-group tag did not match expected tag.");
            }
        } catch (InvalidProtoException e) {
            throw e;
        } catch (IOException e) {
            throw new InvalidProtoException(e.getMessage());
        }
    }
}
