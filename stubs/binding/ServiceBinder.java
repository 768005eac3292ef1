// Stand-in for Play services' ConnectionTracker (no registry used here serves it): binds a service
// connection through the context.
package binding;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

public final class ServiceBinder {
    private static final ServiceBinder INSTANCE = new ServiceBinder();

    public static ServiceBinder getInstance() {
        return INSTANCE;
    }

    public static boolean bind(Context context, Intent intent, ServiceConnection connection, int flags) {
        return context.bindService(intent, connection, flags);
    }
}
