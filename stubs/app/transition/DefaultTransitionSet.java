// Stand-in for androidx.transition internals that the first commit holds renamed in package
// app.transition (the served transition 1.3.0 keeps these members package-private, so its classes
// cannot be the supertypes): called members only, with plain behaviour and no animators.
// AutoTransition: the set TransitionManager fills with its default children.
package app.transition;

/**
 * Empty here; androidx AutoTransition adds its own children.
 */
public class DefaultTransitionSet extends TransitionSet {
}
