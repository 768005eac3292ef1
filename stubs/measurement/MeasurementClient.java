// Stand-in for Firebase internals (components, analytics connector, measurement client) that the
// first commit holds renamed (no registry serves them): called members only.
// The measurement client (one per process) and the API the connector wraps.
package measurement;

import android.content.Context;

public final class MeasurementClient {
    private static MeasurementClient instance;
    public final MeasurementService api;
    public final InsetsPaddingListener params;

    private MeasurementClient(Context context, InsetsPaddingListener params) {
        this.api = new MeasurementService(context);
        this.params = params;
        if (params.extras != null && params.extras.containsKey("dataCollectionDefaultEnabled")) {
            api.defaultDataCollection = params.extras.getBoolean("dataCollectionDefaultEnabled");
        }
    }

    public static synchronized MeasurementClient getInstance(Context context, InsetsPaddingListener params) {
        if (instance == null) {
            instance = new MeasurementClient(context.getApplicationContext() != null ? context.getApplicationContext() : context, params);
        }
        return instance;
    }
}
