/*
 * Tracks the children of a running TransitionSet: the first child to start starts the set, and
 * when mActiveChildCount reaches zero the set is marked stopped and ended. Each child drops this
 * listener when it ends, so a later run is not counted twice.
 */
package app.transition;

public final class TransitionCounterListener extends TransitionListenerAdapter {
    public TransitionSet transitionSet;

    @Override
    public final void onTransitionEnd(final Transition transition) {
        final TransitionSet transitionSet = this.transitionSet;
        transitionSet.mActiveChildCount--;
        if (transitionSet.mActiveChildCount == 0) {
            transitionSet.mStarted = false;
            transitionSet.end();
        }
        transition.removeListener((TransitionListener)this);
    }

    @Override
    public final void onTransitionStart(final Transition transition) {
        final TransitionSet transitionSet = this.transitionSet;
        if (!transitionSet.mStarted) {
            transitionSet.start();
            transitionSet.mStarted = true;
        }
    }
}
