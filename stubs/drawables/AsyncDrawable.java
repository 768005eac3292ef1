// Stand-in for Markwon's AsyncDrawable (its loading state and result are private in the served
// Markwon 4.6.2) as the first commit names it: a placeholder that shows the loaded drawable.
package drawables;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class AsyncDrawable extends Drawable {
    public boolean loading = true;
    public Drawable inner;

    /** Takes the loaded drawable's bounds and redraws. */
    public void refresh() {
        if (inner != null) {
            inner.setCallback(getCallback());
            inner.setBounds(getBounds());
        }
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (inner != null) {
            inner.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
