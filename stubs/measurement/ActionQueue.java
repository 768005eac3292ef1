// Stand-in for the Firebase measurement internals that the first commit holds renamed in package
// measurement (no registry serves them), called members only: the upload engine (zzkt): queued actions, its components and uploads.
package measurement;

import java.util.List;

public final class ActionQueue {
    public final AnalyticsCore core;
    public List<Runnable> pending;
    public UploadTask uploadTask;
    public RetryTask retryTask;
    public ReceiverTask receiverTask;
    public UploadHelper uploadHelper;
    public Object configProvider;
    public int expectedComponents = 3;
    public int initializedComponents;
    public boolean initialized;
    public boolean uploading;
    private final UploadStore store = new UploadStore();

    public ActionQueue(AnalyticsCore core) {
        this.core = core;
    }

    public void ensureRunning() {
        if (!initialized) {
            throw new IllegalStateException("UploadController is not initialized");
        }
    }

    public void checkThread() {
    }

    /** Runs the queued actions in order. */
    public void processPending() {
        if (pending == null) {
            return;
        }
        List<Runnable> actions = pending;
        pending = null;
        for (Runnable action : actions) {
            action.run();
        }
    }

    public UploadStore uploadStore() {
        return store;
    }

    public void startUploads() {
        uploading = true;
    }

    /** The upload database (zzam) made ready before uploads start. */
    public static final class UploadStore {
        public boolean prepared;

        public void prepare() {
            prepared = true;
        }
    }
}
