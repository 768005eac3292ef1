// Stand-in for a library internal that app.core2.ComponentHolder (a merged multiplexer) names:
// called members only, as the first commit uses them.
package app.analytics;

public class UploadPrefs {
    public final LongPref lastSuccessTime = new LongPref();
    public final LongPref lastFailureTime = new LongPref();
    public final LongPref lastRetryableFailureTime = new LongPref();

    /** A stored long preference. */
    public static final class LongPref {
        private long value;

        public long get() {
            return value;
        }

        public void set(long value) {
            this.value = value;
        }
    }
}
