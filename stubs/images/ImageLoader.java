// Stand-in for Markwon's AsyncDrawableLoader implementation (package-private in the served Markwon
// 4.6.2) as the first commit names it: the drawables still loading.
package images;

import java.util.HashMap;

public final class ImageLoader {
    public final HashMap pending = new HashMap();
}
