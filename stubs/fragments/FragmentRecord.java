// Stand-in for the fragment record TypedHolder's tag-14 toString prints.
package fragments;

public class FragmentRecord {
}
