// Stand-in for a holder that the first commit's merged measurement.FlagRunnable names but does not
// hold (its case only calls the members below).
package app;

public final class ToggleHolder {
    public final android.view.View toggle;

    public ToggleHolder(android.view.View toggle) {
        this.toggle = toggle;
    }
}
