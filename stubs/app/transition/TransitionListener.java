// Stand-in for androidx.transition internals that the first commit holds renamed in package
// app.transition (the served transition 1.3.0 keeps these members package-private, so its classes
// cannot be the supertypes): called members only, with plain behaviour and no animators.
// Transition.TransitionListener.
package app.transition;

public interface TransitionListener {
    void onTransitionStart(Transition transition);

    void onTransitionEnd(Transition transition);

    void onTransitionCancel(Transition transition);

    void onTransitionPause(Transition transition);

    void onTransitionResume(Transition transition);
}
