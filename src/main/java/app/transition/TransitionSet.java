/*
 * Groups child transitions and runs them together or in order, as mPlayTogether says. Setting an
 * interpolator, epicenter, path motion or propagation forwards it to current children and records
 * a bit in mFlags. addTransition then replays those settings, and the start delay, onto later
 * children. Capture, pause, cancel, target and clone calls fan out to the children. runAnimators
 * ends the set through a TransitionCounterListener once the last child finishes.
 */
package app.transition;

import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

import androidx.transition.PathMotion;
import androidx.transition.TransitionPropagation;

import valuemaps.TransitionValuesMaps;

public class TransitionSet extends Transition {
    /**
     * Children not yet ended in the current run; runAnimators sets it to the child count and
     * TransitionCounterListener lowers it.
     */
    public int mActiveChildCount;
    // Bits of the settings made on the set that are passed on to added transitions
    public int mFlags;
    public ArrayList mTransitions;
    /**
     * True by default; false chains the children so each runs after the one before.
     */
    public boolean mPlayTogether;
    /**
     * Keeps the set from starting more than once per run; TransitionCounterListener sets and
     * clears it.
     */
    public boolean mStarted;

    public TransitionSet() {
        this.mTransitions = new ArrayList();
        this.mPlayTogether = true;
        this.mStarted = false;
        this.mFlags = 0;
    }

    @Override
    public final void setInterpolator(final TimeInterpolator interpolator) {
        // The bit is set even when there are no children, so children added later still get this
        // interpolator.
        this.mFlags |= 0x1;
        if (this.mTransitions != null) {
            for (int size = this.mTransitions.size(), i = 0; i < size; ++i) {
                ((Transition) this.mTransitions.get(i)).setInterpolator(interpolator);
            }
        }
        this.interpolator = interpolator;
    }

    @Override
    public final void setPathMotion(final PathMotion pathMotion) {
        super.setPathMotion(pathMotion);
        this.mFlags |= 0x4;
        if (this.mTransitions != null) {
            for (int i = 0; i < this.mTransitions.size(); ++i) {
                ((Transition) this.mTransitions.get(i)).setPathMotion(pathMotion);
            }
        }
    }

    @Override
    public final void setPropagation(final TransitionPropagation propagation) {
        this.propagation = propagation;
        this.mFlags |= 0x8;
        for (int size = this.mTransitions.size(), i = 0; i < size; ++i) {
            ((Transition) this.mTransitions.get(i)).setPropagation(propagation);
        }
    }

    @Override
    public final void applyEpicenter() {
        this.mFlags |= 0x2;
        for (int size = this.mTransitions.size(), i = 0; i < size; ++i) {
            ((Transition) this.mTransitions.get(i)).applyEpicenter();
        }
    }

    @Override
    public final void setDuration(final long duration) {
        // Only the set's own duration is stored; children receive it later in createAnimator.
        this.duration = duration;
    }

    @Override
    public final void setStartDelay(final long startDelay) {
        this.startDelay = startDelay;
        // A negative delay is stored on the set but not pushed to children.
        if (startDelay >= 0L && this.mTransitions != null) {
            for (int size = this.mTransitions.size(), i = 0; i < size; ++i) {
                ((Transition) this.mTransitions.get(i)).setStartDelay(startDelay);
            }
        }
    }
    
    @Override
    public final String toString(String s) {
        String str = super.toString(s);
        for (int i = 0; i < this.mTransitions.size(); ++i) {
            final StringBuilder sb = new StringBuilder();
            sb.append(str);
            sb.append("\n");
            final Transition transition = (Transition) this.mTransitions.get(i);
            final StringBuilder sb2 = new StringBuilder();
            sb2.append(s);
            sb2.append("  ");
            sb.append(transition.toString(sb2.toString()));
            str = sb.toString();
        }
        return str;
    }

    public final void addTransition(final Transition transition) {
        this.mTransitions.add(transition);
        // The child is reparented before settings are replayed: start delay when non-negative,
        // then each flagged setting in bit order.
        transition.parent = this;
        if (this.startDelay >= 0L) {
            transition.setStartDelay(this.startDelay);
        }
        if ((this.mFlags & 0x1) != 0x0) {
            transition.setInterpolator(this.interpolator);
        }
        if ((this.mFlags & 0x2) != 0x0) {
            transition.applyEpicenter();
        }
        if ((this.mFlags & 0x4) != 0x0) {
            transition.setPathMotion(this.pathMotion);
        }
        if ((this.mFlags & 0x8) != 0x0) {
            transition.setPropagation(this.propagation);
        }
    }

    @Override
    public final void addListener(final TransitionListener transitionListener) {
        super.addListener(transitionListener);
    }

    @Override
    public final void addTarget(final View view) {
        // Targets go to every child as well as the set, so target checks at both levels agree.
        for (int i = 0; i < this.mTransitions.size(); ++i) {
            ((Transition) this.mTransitions.get(i)).addTarget(view);
        }
        this.targets.add(view);
    }

    @Override
    public final void cancel() {
        super.cancel();
        for (int size = this.mTransitions.size(), i = 0; i < size; ++i) {
            ((Transition) this.mTransitions.get(i)).cancel();
        }
    }

    @Override
    public final void captureStartValues(final TransitionValues transitionValues) {
        // Only children that also target the view capture it, and each is recorded in
        // targetedTransitions; nothing is captured when the set does not target the view.
        if (this.isValidTarget(transitionValues.view)) {
            for (final Transition transition : (ArrayList<Transition>) this.mTransitions) {
                if (transition.isValidTarget(transitionValues.view)) {
                    transition.captureStartValues(transitionValues);
                    transitionValues.targetedTransitions.add(transition);
                }
            }
        }
    }

    @Override
    public final void captureCommonValues(final TransitionValues transitionValues) {
        // Common values go to every child with no target check.
        for (int size = this.mTransitions.size(), i = 0; i < size; ++i) {
            ((Transition) this.mTransitions.get(i)).captureCommonValues(transitionValues);
        }
    }

    @Override
    public final void captureEndValues(final TransitionValues transitionValues) {
        if (this.isValidTarget(transitionValues.view)) {
            for (final Transition transition : (ArrayList<Transition>) this.mTransitions) {
                if (transition.isValidTarget(transitionValues.view)) {
                    transition.captureEndValues(transitionValues);
                    transitionValues.targetedTransitions.add(transition);
                }
            }
        }
    }


    @Override
    public final Transition clone() {
        // Children are cloned one by one and reparented to the new set, so the copy shares no
        // child with the original.
        final TransitionSet set = (TransitionSet) super.clone();
        set.mTransitions = new ArrayList();
        for (int size = this.mTransitions.size(), i = 0; i < size; ++i) {
            final Transition clone = ((Transition) this.mTransitions.get(i)).clone();
            set.mTransitions.add(clone);
            clone.parent = set;
        }
        return set;
    }

    @Override
    public final void createAnimator(final ViewGroup viewGroup, final TransitionValuesMaps startValues, final TransitionValuesMaps endValues, final ArrayList list, final ArrayList list2) {
        // With mPlayTogether, the set's duration adds to each child's own; in sequence, it adds to
        // the first child only. With 300 on the set, a child of 200 gets 500 and a child of 0 gets
        // 300. A set duration of 0 leaves children alone.
        long duration = this.duration;
        for (int size = this.mTransitions.size(), i = 0; i < size; ++i) {
            final Transition transition = (Transition) this.mTransitions.get(i);
            if (duration > 0L && (this.mPlayTogether || i == 0)) {
                final long duration2 = transition.duration;
                if (duration2 > 0L) {
                    transition.setDuration(duration2 + duration);
                }
                else {
                    transition.setDuration(duration);
                }
            }
            transition.createAnimator(viewGroup, startValues, endValues, list, list2);
        }
    }

    @Override
    public final void pause(final View view) {
        super.pause(view);
        for (int size = this.mTransitions.size(), i = 0; i < size; ++i) {
            ((Transition) this.mTransitions.get(i)).pause(view);
        }
    }

    @Override
    public final void removeListener(final TransitionListener transitionListener) {
        super.removeListener(transitionListener);
    }

    @Override
    public final void removeTarget(final View view) {
        for (int i = 0; i < this.mTransitions.size(); ++i) {
            ((Transition) this.mTransitions.get(i)).removeTarget(view);
        }
        this.targets.remove(view);
    }

    @Override
    public final void playTransition(final ViewGroup viewGroup) {
        super.playTransition(viewGroup);
        for (int size = this.mTransitions.size(), i = 0; i < size; ++i) {
            ((Transition) this.mTransitions.get(i)).playTransition(viewGroup);
        }
    }

    
    @Override
    public final void runAnimators() {
        // An empty set starts and ends at once, so its listeners still get both callbacks.
        if (this.mTransitions.isEmpty()) {
            this.start();
            this.end();
            return;
        }
        // One shared counter listener goes on every child before any child runs, so no start or
        // end is missed.
        final TransitionCounterListener transitionSet = new TransitionCounterListener();
        transitionSet.transitionSet = this;
        final Iterator iterator = this.mTransitions.iterator();
        while (iterator.hasNext()) {
            ((Transition)iterator.next()).addListener((TransitionListener)transitionSet);
        }
        this.mActiveChildCount = this.mTransitions.size();
        if (!this.mPlayTogether) {
            // In sequence mode each child gets a ChildTransitionListener holding the next child,
            // and only child 0 is run here. With three children, child 0's listener holds 1 and
            // child 1's holds 2.
            for (int i = 1; i < this.mTransitions.size(); ++i) {
                final Transition transition = (Transition) this.mTransitions.get(i - 1);
                final Transition transition2 = (Transition) this.mTransitions.get(i);
                transition.addListener((TransitionListener)new ChildTransitionListener(this, 2, transition2));
            }
            final Transition transition3 = (Transition) this.mTransitions.get(0);
            if (transition3 != null) {
                transition3.runAnimators();
            }
        }
        else {
            // Together mode runs every child at once.
            final Iterator iterator2 = this.mTransitions.iterator();
            while (iterator2.hasNext()) {
                ((Transition)iterator2.next()).runAnimators();
            }
        }
    }
}
