// Stand-in for appcompat's ActionMenuView with the package-private fields TypedHolder reads (the
// menu-item click listener A and the menu builder callback v).
package actionbar;

import android.content.Context;

public class ActionMenuView extends androidx.appcompat.widget.ActionMenuView {
    public app.task3.MenuClickListener A;
    public menu.PrefsHelper v;

    public ActionMenuView(Context context) {
        super(context);
    }
}
