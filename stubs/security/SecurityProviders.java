// Stand-in for Play services' ProviderInstaller (no registry used here serves it) as the first commit
// names it: without Play services there is no provider to install, so the platform's stays.
package security;

import android.content.Context;
import playservices.NotAvailableException;
import playservices.RepairableException;

public final class SecurityProviders {
    /**
     * Returns without installing, where ProviderInstaller throws when Play services is missing.
     */
    public static void installIfNeeded(Context context) throws RepairableException, NotAvailableException {
        if (context == null) {
            throw new IllegalArgumentException("Context must not be null");
        }
    }
}
