/*
 * A LinearLayoutManager that shrinks, and optionally fades, each child by its horizontal distance
 * from the middle of the list. It rescales after every layout pass and every horizontal scroll.
 */
package com.example.simplecalculate.widget;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PickerLayoutManager extends LinearLayoutManager {

    public float scaleFactor;
    public float distanceRatio;
    public boolean fadeEnabled;

    public PickerLayoutManager(int orientation) {
        super(null, orientation, false);
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        scaleChildren();
    }

    @Override
    public final void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);

    }

    @Override
    public final int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int orientation = this.getOrientation();
        if (orientation == HORIZONTAL) {
            int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
            scaleChildren();
            return scrolled;
        } else {
            // In vertical orientation horizontal scrolling is refused, and vertical scrolling does
            // not rescale children.
            return 0;
        }
    }

    public final void scaleChildren() {
        // 水平居中
        float mid = (float) this.getWidth() / 2.0f;
        float threshold = (this.distanceRatio * mid);
        for (int i = 0; i < this.getChildCount(); i++) {
            View child = this.getChildAt(i);
            if (child == null) {
                continue;
            }
            float childMid = (this.getDecoratedLeft(child) + this.getDecoratedRight(child)) / 2.0f;
            float distanceToCenter = Math.abs(mid - childMid);
            float clamped = Math.min(threshold, distanceToCenter);
            // Scale falls linearly from 1 at the center to 1 minus scaleFactor at threshold and
            // stays there beyond it. For example, width 1000, distanceRatio 0.5 and scaleFactor
            // 0.4 give a threshold of 250. A child centered at 700 is 200 away and scales to 0.68;
            // one at 900 is capped at 250 and scales to 0.6. distanceRatio and width must be
            // positive, since a threshold of 0 makes this division NaN.
            float scale = -1 * this.scaleFactor * clamped / threshold + 1;
            child.setScaleX(scale);
            child.setScaleY(scale);
            if (this.fadeEnabled) {
                child.setAlpha(scale);
            }
        }
    }
}
