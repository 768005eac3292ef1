// Stand-in for fragment's DefaultSpecialEffectsController.SpecialEffectsInfo (package-private in fragment 1.3.6, held renamed by the first commit); only AnimatorTransitionHolder's unused view-transition role names it. a() = completeSpecialEffect.
package androidx.fragment.app;

public interface h_2 {
    void a();
}
