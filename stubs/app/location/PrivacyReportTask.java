// Stand-in for the AMap location SDK internals that the first commit holds renamed (no registry
// serves AMap): called members only. The system LocationManager path stays the app's own.
// The privacy-state report; this stand-in sends nothing anywhere.
package app.location;

import android.content.Context;

import org.json.JSONObject;

public class PrivacyReportTask implements Runnable {
    public final boolean pending;
    public final Context context;
    public final long updateTime;
    public final JSONObject report;

    public PrivacyReportTask(boolean pending, Context context, long updateTime, JSONObject report) {
        this.pending = pending;
        this.context = context;
        this.updateTime = updateTime;
        this.report = report;
    }

    @Override
    public void run() {
    }
}
