// Stand-in for the Firebase measurement (analytics) internals that the first commit holds renamed
// (no registry serves them), called members only: IMeasurementService (the remote service's app instance id).
package app.analytics;

import android.os.RemoteException;

public interface MeasurementService {
    String getAppInstanceId(ContentSettings settings) throws RemoteException;
}
