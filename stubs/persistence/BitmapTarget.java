// Stand-in for Glide's Downsampler.DecodeCallbacks (internals held renamed in the first commit):
// told the decoded bitmap; rethrows the stream's exception after giving the bitmap back.
package persistence;

import android.graphics.Bitmap;

import bitmap.ResourceCallback;

import java.io.IOException;

public interface BitmapTarget {
    void deliverBitmap(Bitmap bitmap, ResourceCallback resourceCallback) throws IOException;
}
