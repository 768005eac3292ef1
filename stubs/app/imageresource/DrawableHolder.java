// Stand-in for a library internal that app.core2.ComponentHolder (a merged multiplexer) names:
// called members only, as the first commit uses them. (Glide's DrawableResource: the drawable it holds.)
package app.imageresource;

public class DrawableHolder {
    public final android.graphics.drawable.Drawable drawable;

    public DrawableHolder(android.graphics.drawable.Drawable drawable) {
        this.drawable = drawable;
    }

    public Object get() {
        return drawable;
    }
}
