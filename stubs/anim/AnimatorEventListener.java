// Stand-in for the animation listener of material's StateListAnimator (a library internal the first commit holds renamed); only AnimatorTransitionHolder's unused animator role names it.
package anim;

import android.animation.AnimatorListenerAdapter;

public final class AnimatorEventListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object owner;

    public AnimatorEventListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
