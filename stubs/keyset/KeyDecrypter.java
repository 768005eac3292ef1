// Stand-in for a library internal that app.location.ui.TaggedWrapper (a merged multiplexer) names:
// called members only, as the first commit uses them.
package keyset;

public class KeyDecrypter {
    /** Decrypts with associated data (Tink's Aead); the stand-in has no key and refuses. */
    public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws java.security.GeneralSecurityException {
        throw new java.security.GeneralSecurityException("decryption failed");
    }
}
