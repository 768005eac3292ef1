// Stand-in for the Firebase measurement (analytics) internals that the first commit holds renamed
// (no registry serves them), called members only: the Install Referrer service connection (zzfh): its connector and package name.
package app.analytics;

import referrer.ReferrerConnector;

public final class ReferrerServiceConnection {
    public final ReferrerConnector connector;
    public final String packageName;

    public ReferrerServiceConnection(ReferrerConnector connector, String packageName) {
        this.connector = connector;
        this.packageName = packageName;
    }
}
