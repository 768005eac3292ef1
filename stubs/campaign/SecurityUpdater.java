// Stand-in for Firebase In-App Messaging internals that the first commit holds renamed (no registry
// serves them under these names), called members only:
// ProviderInstaller's holder (the context it updates the security provider with).
package campaign;

import android.content.Context;

public final class SecurityUpdater {
    public final Context context;

    public SecurityUpdater(Context context) {
        this.context = context;
    }
}
