// Stand-in for Firebase In-App Messaging internals that the first commit holds renamed (no registry
// serves them under these names), called members only:
// ApiClient (what a campaign fetch needs: collection flag, instance id, provider installer,
// gRPC client provider, Firebase app and context).
package campaign;

import android.content.Context;
import appcore.AppInstance;
import com.google.firebase.iid.FirebaseInstanceId;
import javax.inject.Provider;

public final class ApiClient {
    public final DataCollection dataCollection;
    public final FirebaseInstanceId instanceId;
    public final SecurityUpdater providerInstaller;
    public final Provider clientProvider;
    public final AppInstance app;
    public final Context context;

    public ApiClient(DataCollection dataCollection, FirebaseInstanceId instanceId, SecurityUpdater providerInstaller, Provider clientProvider, AppInstance app, Context context) {
        this.dataCollection = dataCollection;
        this.instanceId = instanceId;
        this.providerInstaller = providerInstaller;
        this.clientProvider = clientProvider;
        this.app = app;
        this.context = context;
    }
}
