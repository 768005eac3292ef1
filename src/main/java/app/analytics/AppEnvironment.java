/*
 * Holds device environment facts for the analytics runtime. updateLocale refreshes two of them
 * together: the current UTC offset in minutes and a lowercase language-country tag. A separate
 * Boolean records whether the Google Play services package is installed; it is looked up on the
 * first hasPlayServices call and cached in this instance after that.
 */
package app.analytics;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class AppEnvironment extends BaseComponent
{
    public Boolean playServicesInstalled;
    public long timezoneOffsetMinutes;
    public String localeTag;

    @Override
    public final boolean updateLocale()
    {
        Calendar calendar = Calendar.getInstance();
        // Calendar field 15 is ZONE_OFFSET and 16 is DST_OFFSET, both in milliseconds. A zone one
        // hour ahead of UTC during summer time gives 3600000 + 3600000 ms, which converts to 120
        // minutes.
        timezoneOffsetMinutes = TimeUnit.MINUTES.convert(calendar.get(15) + calendar.get(16), TimeUnit.MILLISECONDS);
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage().toLowerCase(Locale.ENGLISH);
        String country = locale.getCountry().toLowerCase(Locale.ENGLISH);
        StringBuilder stringbuilder = new StringBuilder(androidx.fragment.app.p_2.k(country, androidx.fragment.app.p_2.k(language, 1)));
        // Produces tags such as en-us; an empty country still leaves the hyphen, giving en-.
        stringbuilder.append(language).append("-").append(country);
        localeTag = stringbuilder.toString();
        return false;
    }

    public final boolean hasPlayServices(Context context)
    {
        if (playServicesInstalled == null)
        {
            checkInitialized();
            // Set to false before the lookup, so a null PackageManager or an absent package caches
            // false instead of staying null.
            playServicesInstalled = Boolean.FALSE;
            
            try
            {
                PackageManager pm = context.getPackageManager();
                if (pm != null)
                {
                    // Throws NameNotFoundException when the package is absent, which skips the
                    // TRUE assignment.
                    pm.getPackageInfo("com.google.android.gms", PackageManager.GET_META_DATA);
                    playServicesInstalled = Boolean.TRUE;
                }
                
            }catch (android.content.pm.PackageManager.NameNotFoundException _ex) { }
        }
        
        return playServicesInstalled.booleanValue();
    }

    public AppEnvironment(AnalyticsRuntime runtime)
    {
        super(runtime);
    }
}
