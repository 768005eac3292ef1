// Stand-in for material's AppBarLayout with the members TypedHolder's insets listener reads (the
// last insets g, the status-bar foreground o and the top inset).
package appbar;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class AppBarLayout extends com.google.android.material.appbar.AppBarLayout {
    public viewcompat.WindowInsetsWrapper g;
    public Drawable o;

    public AppBarLayout(Context context) {
        super(context);
    }

    public int getTopInset() {
        return g != null ? g.getSystemTop() : 0;
    }
}
