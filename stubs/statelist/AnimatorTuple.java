// Stand-in for StateListAnimator.Tuple of material (a package-private library internal the first commit holds renamed); only AnimatorTransitionHolder's unused animator role names it.
package statelist;

import android.animation.ValueAnimator;

public final class AnimatorTuple {
    public final int[] specs;
    public final ValueAnimator animator;

    public AnimatorTuple(int[] specs, ValueAnimator animator) {
        this.specs = specs;
        this.animator = animator;
    }
}
