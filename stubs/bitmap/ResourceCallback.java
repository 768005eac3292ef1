// Stand-in for Glide's BitmapPool.put (internals held renamed in the first commit): takes a
// bitmap back for reuse.
package bitmap;

import android.graphics.Bitmap;

public interface ResourceCallback {
    void onResourceReady(Bitmap bitmap);
}
