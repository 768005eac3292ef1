// Stand-in for a fragment-lifecycle interface the shrinker listed on TypedHolder (no member called).
package fragments;

public interface FragmentListener {
}
