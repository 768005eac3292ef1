/*
 * Picks a view helper implementation once at class load: ViewUtilsApi29 on API 29 and later,
 * ViewUtilsImpl otherwise. setLeftTopRightBottom is routed through that helper.
 */
package app.transition;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import property.IndexedProperty;

public abstract class ViewUtils {
    public static ViewUtilsImpl sImpl;
    public static final IndexedProperty TRANSLATION_ALPHA;

    static {
        if (Build.VERSION.SDK_INT >= 29) {
            ViewUtils.sImpl = new ViewUtilsApi29();
        } else {
            ViewUtils.sImpl = new ViewUtilsImpl();
        }
        // Indexed property 6 animates a Float under the name translationAlpha.
        TRANSLATION_ALPHA = new IndexedProperty(Float.class, "translationAlpha", 6);
        new IndexedProperty(Rect.class, "clipBounds", 7);
    }

    public static void setLeftTopRightBottom(final View view, final int left, final int top, final int right, final int bottom) {
        ViewUtils.sImpl.setLeftTopRightBottom(view, left, top, right, bottom);
    }
}
