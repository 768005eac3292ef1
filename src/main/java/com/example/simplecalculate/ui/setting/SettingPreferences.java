/*
 * Wraps one SharedPreferences store, chosen by mode in the constructor, and reads string values
 * from it. When the store could not be opened, prefs stays null and every read yields an empty
 * string.
 */
package com.example.simplecalculate.ui.setting;

import timber.log.Timber;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;


public final class SettingPreferences {
    public static SettingPreferences gmsInstance;
    public static SettingPreferences instance;
    public final int mode;
    public final SharedPreferences prefs;

    // mode 1 reads the ad flags of Google Play services, mode 2 the plain package preferences,
    // any other mode the encrypted settings file
    public SettingPreferences(Context context, int i) {
        this.mode = i;
        SharedPreferences sharedPreferences = null;
        // Each branch ends in exactly one assignment to the final prefs field. Modes other than 1
        // return early, and mode 1 reaches the last assignment.
        if (i != 1) {
            if (i != 2) {
                try {
                    // The master key uses AES256_GCM. In the "preferences_setting" file, keys are
                    // encrypted with AES256_SIV and values with AES256_GCM.
                    MasterKey.Builder masterKey = new MasterKey.Builder(context);
                    masterKey.setKeyScheme(MasterKey.KeyScheme.AES256_GCM);
                    sharedPreferences = EncryptedSharedPreferences.create(context, "preferences_setting", masterKey.build(), EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
                } catch (Exception e) {
                    // Any failure while building the key or the file is logged, and prefs is left
                    // null.
                    e.printStackTrace();
                    Timber.tag(" SettingShare").e(" SettingShare\u6784\u9020\u51fd\u6570\u6267\u884c\u5f02\u5e38 ");
                }
            } else {
                // Mode 2 opens the store named after the package name, in private mode 0.
                sharedPreferences = context.getSharedPreferences(context.getPackageName(), 0);
            }
            this.prefs = sharedPreferences;
            return;
        }
        try {
            Context remoteContext = null;
            try {
                // Flag 3 combines CONTEXT_INCLUDE_CODE and CONTEXT_IGNORE_SECURITY. If the package
                // is not installed, remoteContext stays null, so prefs stays null.
                remoteContext = context.createPackageContext("com.google.android.gms", 3);
            } catch (PackageManager.NameNotFoundException e2) {
            }
            if (remoteContext != null) {
                sharedPreferences = remoteContext.getSharedPreferences("google_ads_flags", 0);
            }
        } catch (Throwable th) {
            // Any other throwable while opening the remote store is logged and leaves prefs null.
            Log.w("GmscoreFlag", "Error while getting SharedPreferences ", th);
            sharedPreferences = null;
        }
        this.prefs = sharedPreferences;
    }

    public final String getString(String str) {
        // Mode 0 reads without a try block. Every other mode catches read errors and returns an
        // empty string, and a missing key also gives an empty string.
        switch (this.mode) {
            case 0:
                SharedPreferences prefs2 = this.prefs;
                return prefs2 != null ? prefs2.getString(str, "") : "";
            default:
                try {
                    SharedPreferences sharedPreferences = this.prefs;
                    return sharedPreferences != null ? sharedPreferences.getString(str, "") : "";
                } catch (Throwable th) {
                    Log.w("GmscoreFlag", "Error while reading from SharedPreferences ", th);
                    return "";
                }
        }
    }
}
