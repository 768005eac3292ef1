/*
 * Sets each value produced by a ValueAnimator as the view's height in pixels, so the animator must
 * produce Integer values.
 */
package com.example.simplecalculate.ui.activity;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.LinearLayout;

public final class HeightAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
       public final View view;

public HeightAnimatorUpdateListener(LinearLayout view) {
    this.view = view;
}

@Override
public final void onAnimationUpdate(ValueAnimator animation) {
    this.view.getLayoutParams().height = (Integer) animation.getAnimatedValue();
    // Changing the layout params alone does not re-measure the view; requestLayout applies the new
    // height.
    this.view.requestLayout();
}
}
