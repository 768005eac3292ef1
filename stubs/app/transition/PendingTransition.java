// Stand-in for a library internal that app.core2.ComponentHolder (a merged multiplexer) names:
// called members only, as the first commit uses them. (a pending transition that can be cancelled.)
package app.transition;

public class PendingTransition {
    public boolean cancelled;

    public void cancel() {
        cancelled = true;
    }
}
