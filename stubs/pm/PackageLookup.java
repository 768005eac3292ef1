// Stand-in for Play services' PackageManagerWrapper: package info through the context's
// PackageManager.
package pm;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageLookup {
    public final PackageManager packageManager;

    public PackageLookup(PackageManager packageManager) {
        this.packageManager = packageManager;
    }

    public PackageInfo getPackageInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, flags);
    }
}
