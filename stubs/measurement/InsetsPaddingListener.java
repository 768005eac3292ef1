// Stand-in for Firebase internals (components, analytics connector, measurement client) that the
// first commit holds renamed (no registry serves them): called members only.
// The initialization parameters of the measurement client.
package measurement;

import android.os.Bundle;

public final class InsetsPaddingListener {
    public final long configurationTimestamp;
    public final long dynamiteVersion;
    public final boolean dataCollectionDefault;
    public final String origin;
    public final Bundle extras;

    public InsetsPaddingListener(long configurationTimestamp, long dynamiteVersion, boolean dataCollectionDefault, String origin, Bundle extras) {
        this.configurationTimestamp = configurationTimestamp;
        this.dynamiteVersion = dynamiteVersion;
        this.dataCollectionDefault = dataCollectionDefault;
        this.origin = origin;
        this.extras = extras;
    }
}
