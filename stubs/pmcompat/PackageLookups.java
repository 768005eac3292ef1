// Stand-in for Play services' Wrappers.packageManager(context).
package pmcompat;

import android.content.Context;
import android.content.pm.PackageManager;

import pm.PackageLookup;

/**
 * Unlike Play services, this stub builds a fresh wrapper per call instead of caching one.
 */
public final class PackageLookups {
    private PackageLookups() {
    }

    public static PackageLookup forContext(Context context) {
        PackageManager packageManager = context.getPackageManager();
        return packageManager == null ? null : new PackageLookup(packageManager);
    }
}
