// Stand-in for a library internal that app.location.ui.TaggedWrapper (a merged multiplexer) names:
// called members only, as the first commit uses them.
package keyset;

public class PrimitiveRegistry {
    public static final java.util.Map wrappers = new java.util.HashMap();

    /** Creates the primitive of a key; none is registered on this build. */
    public static Object getPrimitive(String typeUrl, com.google.crypto.tink.shaded.protobuf.l_2 value, Class primitiveClass) throws java.security.GeneralSecurityException {
        throw new java.security.GeneralSecurityException("No key manager found for key type " + typeUrl);
    }
}
