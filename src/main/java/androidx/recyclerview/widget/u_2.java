package androidx.recyclerview.widget;

import android.view.View;

import com.example.simplecalculate.ui.financial.MoreFunListFragment;

/**
 * The app's scroll listeners, merged into one class; kind picks the list it serves.
 */
public final class u_2 extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Object target;

    public u_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Other kinds ignore scrolling.
        switch (kind) {
            case 5: {
                // The "more" list shows its footer once it is scrolled to the end.
                MoreFunListFragment fragment = (MoreFunListFragment) target;
                if (fragment.footerView != null) {
                    // canScrollVertically(1) is false at the bottom, and also when the list is too
                    // short to scroll, so the footer then shows. INVISIBLE keeps the footer's
                    // space so the layout doesn't jump.
                    fragment.footerView.setVisibility(recyclerView.canScrollVertically(1) ? View.INVISIBLE : View.VISIBLE);
                }
                break;
            }
            default:
                break;
        }
    }
}
