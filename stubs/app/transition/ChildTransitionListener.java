// Stand-in for androidx.transition internals that the first commit holds renamed in package
// app.transition (the served transition 1.3.0 keeps these members package-private, so its classes
// cannot be the supertypes): called members only, with plain behaviour and no animators.
// The merged listener of TransitionSet: kind 2 runs the next child when one child ends.
package app.transition;

public final class ChildTransitionListener extends TransitionListenerAdapter {
    public final TransitionSet set;
    public final int kind;
    public final Transition next;

    public ChildTransitionListener(TransitionSet set, int kind, Transition next) {
        this.set = set;
        this.kind = kind;
        this.next = next;
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        if (kind == 2) {
            next.runAnimators();
            transition.removeListener(this);
        }
    }
}
