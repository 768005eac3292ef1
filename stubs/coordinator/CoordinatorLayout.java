// Stand-in for CoordinatorLayout with the private fields TypedHolder's insets listener sets (the
// last insets n and the draw-status-bar flag o).
package coordinator;

import android.content.Context;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    /**
     * These fields belong to this subclass, so CoordinatorLayout's own insets and status-bar
     * drawing ignore them.
     */
    public viewcompat.WindowInsetsWrapper n;
    public boolean o;

    public CoordinatorLayout(Context context) {
        super(context);
    }
}
