// Stand-in for the Firebase measurement internals that the first commit holds renamed in package
// measurement (no registry serves them), called members only: IMeasurementService's current-screen call.
package measurement;

import android.os.RemoteException;

public interface ScreenService {
    void setCurrentScreen(String name, String className, String packageName, long id) throws RemoteException;
}
