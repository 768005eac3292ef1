// Stand-in for material's SwipeDismissBehavior with the members TaggedWrapper's accessibility
// dismiss action reads: s(view) = canSwipeDismissView, c = the swipe direction.
package behavior;

import android.view.View;

public class SwipeDismissBehavior<V extends View> extends com.google.android.material.behavior.SwipeDismissBehavior<V> {
    public int c;

    public boolean s(View view) {
        return canSwipeDismissView(view);
    }

    @Override
    public void setSwipeDirection(int direction) {
        super.setSwipeDirection(direction);
        c = direction;
    }
}
