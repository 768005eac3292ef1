// Stand-in for a library internal that app.core2.ComponentHolder (a merged multiplexer) names:
// called members only, as the first commit uses them. (Glide's BitmapResource: a bitmap and the pool it returns to.)
package app.bitmapresource;

import android.graphics.Bitmap;

import app.bitmappool.BitmapPool;

public class BitmapResource {
    public final Bitmap bitmap;
    public final BitmapPool pool;

    public BitmapResource(Bitmap bitmap, BitmapPool pool) {
        this.bitmap = bitmap;
        this.pool = pool;
    }
}
