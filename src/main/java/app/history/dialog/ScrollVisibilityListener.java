/*
 * Shows or hides a view in response to a RecyclerView's scroll state changes.
 */
package app.history.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollVisibilityListener extends RecyclerView.OnScrollListener
{
    public final View target;

    public ScrollVisibilityListener(View target)
    {
        this.target = target;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState)
    {
        View target = this.target;
        // Hides the target only when scrolling has stopped, the list cannot scroll further up and
        // the target is visible; in any other case a hidden target is made visible.
        if (newState == 0 && !recyclerView.canScrollVertically(-1) && target.getVisibility() == 0)
        {
            target.setVisibility(8);
        }
        else if (target.getVisibility() == 8)
        {
            target.setVisibility(0);
        }
    }
}
