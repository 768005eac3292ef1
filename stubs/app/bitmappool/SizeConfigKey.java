// Stand-in for a library internal that app.core2.ComponentHolder (a merged multiplexer) names:
// called members only, as the first commit uses them.
package app.bitmappool;

import android.graphics.Bitmap;

public class SizeConfigKey extends Poolable implements bitmap.FontSeekListener {
    public KeyPool pool;

    @Override
    public void release() {
        // Unbounded; Glide's key pool keeps 20 at most.
        if (pool != null) {
            ((java.util.Queue) pool.queue).offer(this);
        }
    }

    public int width;
    public int height;
    public android.graphics.Bitmap.Config config;
}
