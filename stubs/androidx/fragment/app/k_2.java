// Stand-in for fragment's DefaultSpecialEffectsController.AnimationInfo (package-private in fragment 1.3.6, held renamed by the first commit); only AnimatorTransitionHolder's unused view-transition role names it.
package androidx.fragment.app;

public interface k_2 {
}
