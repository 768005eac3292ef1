// Stand-in for a library internal that app.core2.ComponentHolder (a merged multiplexer) names:
// called members only, as the first commit uses them.
package app.analytics;

import java.util.ArrayList;

public class UploadService {
    public void checkOnWorkerThread() {
    }
    public void checkInitialized() {
    }
    public ArrayList pendingRowIds;
    public ServiceHub services;
    public void scheduleUpload() {
    }
    public QueueStore queueStore() {
        return null;
    }
    public ArrayList retainedRowIds;
    public HttpConnectionHelper connection;
    public static void ensureInitialized(HttpConnectionHelper a0) {
    }
    public boolean hasQueuedData() {
        return false;
    }
    public void uploadNow() {
    }
    public long nextUploadTime;
    public long uploadDisabledAt;
    public boolean uploading;
    public void onUploadFinished() {
    }
}
