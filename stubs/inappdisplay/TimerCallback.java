// Stand-in for a library interface that app.location.ui.TaggedWrapper (a merged multiplexer)
// implements under this name: the member it overrides. (in-app messaging's RenewableTimer.Callback.)
package inappdisplay;

public interface TimerCallback {
    void onImpressionTimerFinish();
}
