package host;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeystoreProbeTest {
    @Test
    public void encryptedPrefsRoundTrip() throws Exception {
        TestKeyStore.install();
        Context c = RuntimeEnvironment.getApplication();
        MasterKey key = new MasterKey.Builder(c).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build();
        SharedPreferences p = EncryptedSharedPreferences.create(c, "preferences_info", key,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        p.edit().putString("password", "123456").commit();
        assertEquals("123456", p.getString("password", ""));
    }
}
