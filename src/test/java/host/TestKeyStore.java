package host;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

/**
 * The host's part for code that needs the Android keystore (EncryptedSharedPreferences' MasterKey,
 * Tink's AndroidKeystoreKmsClient): Robolectric has none, so this registers a JCA provider named
 * "AndroidKeyStore" that keeps AES keys in memory. KeyGenerator "AES" takes the
 * KeyGenParameterSpec the app passes and stores the key under its alias; KeyStore hands it back.
 * The keys themselves are plain JCE keys, so the default provider's AES/GCM cipher works on them.
 * Call {@link #install()} before the app first opens encrypted preferences (e.g. in @Before).
 */
public final class TestKeyStore {
    /**
     * Nothing here clears this map, so keys outlive a test, and a later key under the same alias
     * replaces the earlier one. As a ConcurrentHashMap, it throws NullPointerException for a null
     * alias or key.
     */
    static final Map<String, SecretKey> KEYS = new ConcurrentHashMap<>();

    private TestKeyStore() {
    }

    public static synchronized void install() {
        Provider existing = Security.getProvider("AndroidKeyStore");
        // A KeystoreProvider that is already registered makes repeat calls a no-op.
        if (existing != null && existing.getClass() == KeystoreProvider.class) {
            return;
        }
        // Security.addProvider does nothing when a provider of the same name is installed, so any
        // other holder of the name must be removed first.
        if (existing != null) {
            Security.removeProvider("AndroidKeyStore");
        }
        // The provider is added last in preference order, so an unnamed request for AES goes to
        // any earlier provider that offers it; only a request that names this provider reaches
        // AesGenerator.
        Security.addProvider(new KeystoreProvider());
    }

    public static final class KeystoreProvider extends Provider {
        public KeystoreProvider() {
            super("AndroidKeyStore", "1.0", "In-memory Android keystore for the Robolectric host");
            // The JCA creates each named class by reflection through a public no-argument
            // constructor, which is why these classes and constructors are public.
            put("KeyStore.AndroidKeyStore", Store.class.getName());
            put("KeyGenerator.AES", AesGenerator.class.getName());
            put("KeyGenerator.HmacSHA256", HmacGenerator.class.getName());
        }
    }

    public static class AesGenerator extends KeyGeneratorSpi {
        private final String algorithm;
        private String alias;
        private int keySize = 256;

        public AesGenerator() {
            this("AES");
        }

        AesGenerator(String algorithm) {
            this.algorithm = algorithm;
        }

        /**
         * Alias and key size stay unchanged here: without a spec, the key is 256 bits and is not
         * stored.
         */
        @Override
        protected void engineInit(SecureRandom random) {
        }

        /** Reads alias and key size from the KeyGenParameterSpec by name, whatever loaded it. */
        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            try {
                Method getAlias = params.getClass().getMethod("getKeystoreAlias");
                Method getSize = params.getClass().getMethod("getKeySize");
                alias = (String) getAlias.invoke(params);
                int size = (Integer) getSize.invoke(params);
                // Android's spec reports -1 when no size was set; such values keep the current
                // size, which is 256 by default.
                if (size > 0) {
                    keySize = size;
                }
            } catch (ReflectiveOperationException e) {
                // This covers a spec without these getters or a getter that fails; a null spec
                // fails earlier, at getClass, with NullPointerException.
                throw new IllegalArgumentException("Expected a KeyGenParameterSpec", e);
            }
        }

        @Override
        protected void engineInit(int keysize, SecureRandom random) {
            keySize = keysize;
        }

        @Override
        protected SecretKey engineGenerateKey() {
            try {
                // Naming SunJCE keeps the request from coming back to this provider, which also
                // registers AES; the result is an ordinary JCE key that default ciphers accept.
                KeyGenerator generator = KeyGenerator.getInstance(algorithm, "SunJCE");
                generator.init(keySize);
                SecretKey key = generator.generateKey();
                // Without an alias, the key is returned but not kept.
                if (alias != null) {
                    KEYS.put(alias, key);
                }
                return key;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static final class HmacGenerator extends AesGenerator {
        public HmacGenerator() {
            // HMAC keys get the same spec handling and 256-bit default as AES keys, and both kinds
            // share the alias names in KEYS.
            super("HmacSHA256");
        }
    }

    public static final class Store extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            // The password is ignored, and an unknown alias gives null.
            return KEYS.get(alias);
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            // This gives the time of the call, not the time the key was stored.
            return KEYS.containsKey(alias) ? new Date() : null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            // Only secret keys fit here; a private key throws ClassCastException.
            KEYS.put(alias, (SecretKey) key);
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineDeleteEntry(String alias) {
            KEYS.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            // The enumeration wraps the live key set, so it may show keys added or removed while
            // it is walked.
            return Collections.enumeration(KEYS.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return KEYS.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            // Every entry is a key entry, so this matches engineContainsAlias.
            return KEYS.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        /**
         * Storing and both loads are no-ops: nothing is written or read, and keys exist only in
         * KEYS for the life of the JVM. KeyStore still needs a load call before use.
         */
        @Override
        public void engineStore(OutputStream stream, char[] password) {
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }

        @Override
        public void engineLoad(KeyStore.LoadStoreParameter param) {
        }
    }
}
