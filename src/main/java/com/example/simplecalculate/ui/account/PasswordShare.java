/*
 * Lazily creates one process-wide wrapper around EncryptedSharedPreferences, using the file
 * preferences_info and a MasterKey with the AES256_GCM scheme, and writes string values to it.
 * Once a call succeeds, its instance is returned to every later call, whatever context is passed.
 */
package com.example.simplecalculate.ui.account;

import timber.log.Timber;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

public final class PasswordShare {

    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    /**
     * Assigned only after the encrypted preferences were created without an exception.
     */
    public static PasswordShare instance;

    public static PasswordShare getInstance(Context context) {
        if (instance == null) {
            // The application context is used so the stored instance does not keep an Activity
            // alive.
            final Context context1 = context.getApplicationContext();

            PasswordShare share = new PasswordShare();
            try {
                MasterKey.Builder masterKeyBuilder = new MasterKey.Builder(context1);
                masterKeyBuilder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM);
                share.preferences = EncryptedSharedPreferences.create(context1, "preferences_info", masterKeyBuilder.build(), EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);

            } catch (Exception e) {
                // When creation fails, the instance is not stored, so the next call tries again.
                e.printStackTrace();
                Timber.tag("account.PasswordShare").d("PasswordShare构造函数执行异常 ");
                // The returned object still has a null preferences field in this case.
                return share;
            }
            instance = share;

        }

        return instance;
    }

    public final void saveString(String key, String value) {
        // 只在需要写入时获取编辑器
        if (editor == null) {
            // The editor is created on the first write and reused by later calls.
            editor = preferences.edit();
        }
        editor.putString(key, value);
        // 异步提交，不阻塞当前线程
        editor.apply();
    }

}
