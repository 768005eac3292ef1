// Stand-in for a holder that the first commit's merged measurement.FlagRunnable names but does not
// hold (its case only calls the members below).
package app;

public final class SwitchHolder {
    public final android.widget.CompoundButton control;

    public SwitchHolder(android.widget.CompoundButton control) {
        this.control = control;
    }
}
