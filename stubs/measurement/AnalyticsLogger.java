// Stand-in for the Firebase measurement internals that the first commit holds renamed in package
// measurement (no registry serves them), called members only: the measurement log (zzeh) with its levels.
package measurement;

import logging.MessageLog;

public final class AnalyticsLogger {
    public final MessageLog error = new MessageLog(android.util.Log.ERROR);
    public final MessageLog info = new MessageLog(android.util.Log.INFO);
    public final MessageLog debug = new MessageLog(android.util.Log.DEBUG);
    public final MessageLog verbose = new MessageLog(android.util.Log.VERBOSE);
}
