// Stand-in for androidx.transition internals that the first commit holds renamed in package
// app.transition (the served transition 1.3.0 keeps these members package-private, so its classes
// cannot be the supertypes): called members only, with plain behaviour and no animators.
// Transition: settings, targets, listeners, value capture, and a run that starts and ends at once.
package app.transition;

import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.PathMotion;
import androidx.transition.TransitionPropagation;

import java.util.ArrayList;

import valuemaps.TransitionValuesMaps;

public class Transition implements Cloneable {
    public TimeInterpolator interpolator;
    public long duration = -1L;
    public long startDelay = -1L;
    public ArrayList targets = new ArrayList();
    public TransitionSet parent;
    public TransitionPropagation propagation;
    public PathMotion pathMotion;
    public ArrayList listeners;
    public TransitionValuesMaps startValues = new TransitionValuesMaps();
    public TransitionValuesMaps endValues = new TransitionValuesMaps();

    public void setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setPathMotion(PathMotion pathMotion) {
        this.pathMotion = pathMotion;
    }

    public void setPropagation(TransitionPropagation propagation) {
        this.propagation = propagation;
    }

    /** setEpicenterCallback: this build keeps no epicenter. */
    public void applyEpicenter() {
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setStartDelay(long startDelay) {
        this.startDelay = startDelay;
    }

    public void addListener(TransitionListener listener) {
        if (listeners == null) {
            listeners = new ArrayList();
        }
        listeners.add(listener);
    }

    public void removeListener(TransitionListener listener) {
        if (listeners != null) {
            listeners.remove(listener);
            if (listeners.isEmpty()) {
                listeners = null;
            }
        }
    }

    public void addTarget(View view) {
        targets.add(view);
    }

    public void removeTarget(View view) {
        targets.remove(view);
    }

    public boolean isValidTarget(View view) {
        // This stub checks only the list of target views, while androidx also checks target IDs,
        // names and types.
        return targets.isEmpty() || targets.contains(view);
    }

    /**
     * androidx declares captureStartValues and captureEndValues abstract, but here both have empty
     * bodies, so a plain Transition records no property values.
     */
    public void captureStartValues(TransitionValues values) {
    }

    public void captureEndValues(TransitionValues values) {
    }

    public void captureCommonValues(TransitionValues values) {
    }

    /** Captures start (or end) values of the root and, when targets are set, of each target. */
    public void captureValues(ViewGroup sceneRoot, boolean start) {
        TransitionValuesMaps maps = start ? startValues : endValues;
        maps.viewValues.clear();
        ArrayList views = new ArrayList();
        if (targets.isEmpty()) {
            views.add(sceneRoot);
        } else {
            views.addAll(targets);
        }
        for (Object item : views) {
            View view = (View) item;
            TransitionValues values = new TransitionValues(view);
            if (start) {
                captureStartValues(values);
            } else {
                captureEndValues(values);
            }
            values.targetedTransitions.add(this);
            captureCommonValues(values);
            maps.viewValues.put(view, values);
        }
    }

    /** Adds the animators for the captured values to the lists (none in this build). */
    public void createAnimator(ViewGroup sceneRoot, TransitionValuesMaps startValues, TransitionValuesMaps endValues, ArrayList startValuesList, ArrayList endValuesList) {
    }

    public void playTransition(ViewGroup sceneRoot) {
        // In androidx the captured values produce animators that run for the set duration. Here
        // createAnimator adds none, and runAnimators calls start and then end straight away, so
        // listeners get both callbacks during this one call.
        createAnimator(sceneRoot, startValues, endValues, new ArrayList(), new ArrayList());
        runAnimators();
    }

    public void runAnimators() {
        start();
        end();
    }

    private void notifyListeners(int event) {
        if (listeners == null) {
            return;
        }
        for (Object item : new ArrayList(listeners)) {
            TransitionListener listener = (TransitionListener) item;
            switch (event) {
                case 0:
                    listener.onTransitionStart(this);
                    break;
                case 1:
                    listener.onTransitionEnd(this);
                    break;
                case 2:
                    listener.onTransitionCancel(this);
                    break;
                default:
                    listener.onTransitionPause(this);
                    break;
            }
        }
    }

    public void start() {
        notifyListeners(0);
    }

    public void end() {
        notifyListeners(1);
    }

    public void cancel() {
        notifyListeners(2);
    }

    public void pause(View sceneRoot) {
        notifyListeners(3);
    }

    @Override
    public Transition clone() {
        try {
            Transition clone = (Transition) super.clone();
            clone.targets = new ArrayList(targets);
            clone.listeners = null;
            clone.startValues = new TransitionValuesMaps();
            clone.endValues = new TransitionValuesMaps();
            return clone;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public String toString(String indent) {
        StringBuilder sb = new StringBuilder(indent).append(getClass().getSimpleName()).append("@")
                .append(Integer.toHexString(hashCode())).append(": ");
        if (duration != -1L) {
            sb.append("dur(").append(duration).append(") ");
        }
        if (startDelay != -1L) {
            sb.append("dly(").append(startDelay).append(") ");
        }
        if (interpolator != null) {
            sb.append("interp(").append(interpolator).append(") ");
        }
        if (!targets.isEmpty()) {
            sb.append("tgts(").append(targets).append(")");
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return toString("");
    }
}
