// Stand-in for LitePal's LitePalApplication (org.litepal), which no registry serves: an Application
// that keeps itself as the context the database helpers open their file with.
package org.litepal;

import android.app.Application;
import android.content.Context;

public class LitePalApplication extends Application {
    static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
    }

    public static Context getContext() {
        if (sContext == null) {
            // LitePal itself throws GlobalException here instead.
            throw new IllegalStateException("LitePalApplication has not been created");
        }
        return sContext;
    }
}
