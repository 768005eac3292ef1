package listener;

/**
 * What WaveView keeps as its animation listener: MainActivity gives it a DispatchCallback of kind 7
 * whose target is the layout params the wave moves. The view reads the target; no method is called.
 */
public interface WaveAnimationListener {
}
