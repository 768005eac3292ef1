/*
 * Reuses one set of untyped fields for four unrelated jobs, each set up by its own constructor:
 * tracking animators, holding scope objects, holding the BMI DAO's parts, and ending a view's
 * transition on cancel. trackAnimator needs the no-argument setup and onCancel needs the View and
 * ViewGroup setup. On any other setup, their casts or calls fail.
 */
package app.weight.support;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.example.simplecalculate.data.MultiEntityInsertionAdapter;
import com.example.simplecalculate.ui.weight.BmiDatabase;

import java.util.ArrayList;

import anim.AnimatorEventListener;
import androidx.core.os.CancellationSignal;
import handling.ResultHandler;
import scope.ScopeOwner;
import scope.ScopeState;
import statelist.AnimatorTuple;

// The fields hold different objects depending on which constructor was used.
public final class AnimatorTransitionHolder implements CancellationSignal.OnCancelListener {
    public Object items;
    public Object host;
    public Object target;
    public Object listener;
    // The BMI DAO's parts (set by the BmiDatabase constructor)
    public Object database;
    public Object insertAdapter;
    public Object deleteAdapter;
    public Object updateAdapter;

    public AnimatorTransitionHolder() {
        this.items = new ArrayList();
        this.host = null;
        this.target = null;
        this.listener = new AnimatorEventListener(5, this);
    }

    public AnimatorTransitionHolder(ScopeOwner owner, ScopeState state, ResultHandler handler) {
        this.items = owner;
        this.host = "";
        this.target = state;
        this.listener = handler;
    }

    /**
     * Passes this holder itself to the insertion adapter. The other two adapters share the
     * database, with mode 0 for delete and 1 for update.
     */
    public AnimatorTransitionHolder(BmiDatabase bmiDatabase) {
        this.database = bmiDatabase;
        this.insertAdapter = new MultiEntityInsertionAdapter(this, bmiDatabase, 4);
        this.deleteAdapter = new BmiRecordDeleteUpdateAdapter(bmiDatabase, 0);
        this.updateAdapter = new BmiRecordDeleteUpdateAdapter(bmiDatabase, 1);
    }

    public AnimatorTransitionHolder(View view, ViewGroup viewGroup, androidx.fragment.app.h_2 endCallback,
            androidx.fragment.app.k_2 animationInfo) {
        this.listener = animationInfo;
        this.items = view;
        this.host = viewGroup;
        this.target = endCallback;
    }

    /**
     * Each call appends a tuple in call order and adds the shared listener to the animator, so one
     * listener hears every tracked animator.
     */
    public final void trackAnimator(int[] states, ValueAnimator valueAnimator) {
        AnimatorTuple tuple = new AnimatorTuple(states, valueAnimator);
        valueAnimator.addListener((Animator.AnimatorListener) this.listener);
        ((ArrayList) this.items).add(tuple);
    }

    /**
     * Order matters here: the view's animation is cleared and the parent's transition for it is
     * ended before the end callback runs.
     */
    @Override
    public final void onCancel() {
        ((View) this.items).clearAnimation();
        ((ViewGroup) this.host).endViewTransition((View) this.items);
        ((androidx.fragment.app.h_2) this.target).a();
    }
}
