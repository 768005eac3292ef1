// Stand-in for a library internal that app.location.ui.TaggedWrapper (a merged multiplexer) names:
// called members only, as the first commit uses them.
package viewcompat;

import android.view.View;

public class LayoutDirections {
    public static int getLayoutDirection(View a0) {
        return 0;
    }
}
