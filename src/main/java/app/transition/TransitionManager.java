/*
 * Starts transitions that animate a scene root's next layout change. beginDelayedTransition
 * captures start values on a clone of the given or default transition. It then hooks a listener
 * carrying that clone onto the root's attach state and pre-draw. A static list of pending roots
 * stops a root being scheduled twice, and each thread keeps its own map of running transitions.
 */
package app.transition;

import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.core.view.ViewCompat;

import com.example.simplecalculate.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

import scene.SceneUtils;


public abstract class TransitionManager {
    /**
     * Plays in sequence a Fade built with 2, a ChangeBounds and a Fade built with 1.
     */
    public static final DefaultTransitionSet sDefaultTransition;
    public static final ThreadLocal sRunningTransitions;
    /**
     * Roots with a transition already scheduled; one static list shared by all threads, unlike
     * sRunningTransitions.
     */
    public static final ArrayList sPendingTransitions;

    static {
        final DefaultTransitionSet set = new DefaultTransitionSet();
        set.mPlayTogether = false;
        set.addTransition(new Fade(2));
        set.addTransition(new ChangeBounds());
        set.addTransition(new Fade(1));
        sDefaultTransition = set;
        sRunningTransitions = new ThreadLocal();
        sPendingTransitions = new ArrayList();
    }

    public static void beginDelayedTransition(final ViewGroup viewGroup, Transition transition) {
        final ArrayList sPendingTransitions = TransitionManager.sPendingTransitions;
        // A root that is already pending, or not yet laid out, gets nothing and the call returns
        // silently.
        if (!sPendingTransitions.contains(viewGroup)) {
            WeakHashMap tagMap = null;
            if (ViewCompat.isLaidOut(viewGroup)) {
                sPendingTransitions.add(viewGroup);
                if (transition == null) {
                    transition = TransitionManager.sDefaultTransition;
                }
                // Cloning keeps the shared default, or the caller's transition, from holding this
                // root's captured values.
                final Transition clone = transition.clone();
                final ArrayList list = (ArrayList) getRunningTransitions().getOrDefault(viewGroup, null);
                if (list != null && list.size() > 0) {
                    final Iterator<Transition> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        // Transitions already running on this root are paused before new start
                        // values are captured.
                        iterator.next().pause(viewGroup);
                    }
                }
                if (clone != null) {
                    clone.captureValues(viewGroup, true);
                }
                SceneUtils.checkScene(viewGroup.getTag(R.id.transition_current_scene));
                viewGroup.setTag(R.id.transition_current_scene, null);
                if (clone != null) {
                    final AttachStateListener mViewAttachStateListener = new AttachStateListener();
                    mViewAttachStateListener.transition = clone;
                    mViewAttachStateListener.sceneRoot = viewGroup;
                    viewGroup.addOnAttachStateChangeListener(mViewAttachStateListener);
                    viewGroup.getViewTreeObserver().addOnPreDrawListener(mViewAttachStateListener);
                }
            }
        }
    }

    public static ArrayMap getRunningTransitions() {
        final ThreadLocal sRunningTransitions = TransitionManager.sRunningTransitions;
        // The map is held through a WeakReference, so once it is collected a new empty map is made
        // and stored for this thread.
        final WeakReference value = (WeakReference) sRunningTransitions.get();
        ArrayMap runningTransitions;
        if (value != null) {
            runningTransitions = (ArrayMap) value.get();
        } else {
            runningTransitions = null;
        }
        if (runningTransitions == null) {
            runningTransitions = new ArrayMap();
            sRunningTransitions.set(new WeakReference(runningTransitions));
        }
        return runningTransitions;
    }
}
