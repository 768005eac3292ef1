// Stand-in for the Firebase measurement (analytics) internals that the first commit holds renamed
// (no registry serves them), called members only: the measurement preferences (zzew): the timestamp of the campaign last logged.
package app.analytics;

public final class AnalyticsPrefs {
    public final LongValue loggedCampaignTimestamp = new LongValue();

    /** A long preference value. */
    public static final class LongValue {
        private long value;

        public synchronized long get() {
            return value;
        }

        public synchronized void set(long value) {
            this.value = value;
        }
    }
}
