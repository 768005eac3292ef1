// Stand-in for core's TypefaceCompat statics (its private impl, typeface cache and resource key),
// as app.util.MultiRoleHolder's font role reads them.
package typeface;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.LruCache;

public final class TypefaceLoader {
    public static final app.util.MultiRoleHolder impl = new app.util.MultiRoleHolder(6);
    public static final LruCache<String, Typeface> cache = new LruCache<>(16);

    private TypefaceLoader() {
    }

    public static String createResourceKey(Resources resources, int id, String path, int cookie, int style) {
        return resources.getResourcePackageName(id) + '-' + path + '-' + cookie + '-' + id + '-' + style;
    }
}
