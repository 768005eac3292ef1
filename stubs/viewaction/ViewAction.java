// Stand-in for a library interface that app.location.ui.TaggedWrapper (a merged multiplexer)
// implements under this name: the member it overrides. (core's AccessibilityViewCommand as material's SwipeDismissBehavior uses it.)
package viewaction;

import android.view.View;

public interface ViewAction {
    boolean canSwipeDismiss(android.view.View view);
}
