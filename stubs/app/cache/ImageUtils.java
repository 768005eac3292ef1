// Stand-in for a library internal that app.core2.ComponentHolder (a merged multiplexer) names:
// called members only, as the first commit uses them. (Glide's Util: bitmap byte size and the hex digits of a digest.)
package app.cache;

import android.graphics.Bitmap;

public class ImageUtils {
    public static final char[] hexChars = "0123456789abcdef".toCharArray();
    public static final char[] hexBuffer = new char[64];

    /**
     * No recycled check; Glide's Util throws.
     */
    public static int getBitmapByteSize(Bitmap bitmap) {
        return bitmap.getAllocationByteCount();
    }
}
