// Stand-in for androidx.transition internals that the first commit holds renamed in package
// app.transition (the served transition 1.3.0 keeps these members package-private, so its classes
// cannot be the supertypes): called members only, with plain behaviour and no animators.
// TransitionManager.MultiListener: on the root's first pre-draw it captures end values and plays
// the transition; if the root is detached first, the pending transition is dropped.
package app.transition;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

public final class AttachStateListener implements View.OnAttachStateChangeListener, ViewTreeObserver.OnPreDrawListener {
    public Transition transition;
    public ViewGroup sceneRoot;

    private void removeListeners() {
        sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
        sceneRoot.removeOnAttachStateChangeListener(this);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        removeListeners();
        // androidx also resumes running transitions and clears values; this stub doesn't.
        TransitionManager.sPendingTransitions.remove(sceneRoot);
    }

    @Override
    public boolean onPreDraw() {
        removeListeners();
        if (!TransitionManager.sPendingTransitions.remove(sceneRoot)) {
            return true;
        }
        ArrayList running = (ArrayList) TransitionManager.getRunningTransitions().get(sceneRoot);
        if (running == null) {
            running = new ArrayList();
            TransitionManager.getRunningTransitions().put(sceneRoot, running);
        }
        running.add(transition);
        final ArrayList list = running;
        transition.addListener(new TransitionListenerAdapter() {
            @Override
            public void onTransitionEnd(Transition t) {
                list.remove(t);
                t.removeListener(this);
            }
        });
        // Earlier running transitions stay unresumed, unlike androidx.
        transition.captureValues(sceneRoot, false);
        transition.playTransition(sceneRoot);
        return true;
    }
}
