// Stand-in for a library internal that app.core2.ComponentHolder (a merged multiplexer) names:
// called members only, as the first commit uses them. (Cancellable.)
package app.functions;

public interface CancelAction {
    void cancelPending();
}
