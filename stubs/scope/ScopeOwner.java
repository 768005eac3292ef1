// Stand-in for a coroutine-scope internal the first commit holds renamed; only AnimatorTransitionHolder's unused scope role names it.
package scope;

public interface ScopeOwner {
}
