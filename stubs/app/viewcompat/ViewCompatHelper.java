// Stand-in for a library internal that app.core2.ComponentHolder (a merged multiplexer) names:
// called members only, as the first commit uses them. (ViewCompat.getLayoutDirection.)
package app.viewcompat;

import android.view.View;

public class ViewCompatHelper {
    public static int getLayoutDirection(View view) {
        return view.getLayoutDirection();
    }
}
