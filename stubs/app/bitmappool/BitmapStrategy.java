// Stand-in for a library internal that app.core2.ComponentHolder (a merged multiplexer) names:
// called members only, as the first commit uses them. (Glide's LruPoolStrategy as merged.)
package app.bitmappool;

import android.graphics.Bitmap;

public interface BitmapStrategy {
    String describeBitmapSize(int width, int height, Bitmap.Config config);

    int getBitmapSize(Bitmap bitmap);

    Bitmap getBitmap2(int width, int height, Bitmap.Config config);

    void putBitmap(Bitmap bitmap);

    String describeBitmapOf(Bitmap bitmap);

    Bitmap removeLast();
}
