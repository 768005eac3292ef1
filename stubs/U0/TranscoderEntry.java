// Stand-in for the private Entry of Glide's TranscoderRegistry (glide 4.12 does not expose it): a
// transcoder with the classes it converts from and to.
package U0;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

/**
 * Unlike Glide's Entry, this stub has no handles() check matching the classes by isAssignableFrom.
 */
public final class TranscoderEntry {
    public final Class fromClass;
    public final Class toClass;
    public final ResourceTranscoder transcoder;

    public TranscoderEntry(Class fromClass, Class toClass, ResourceTranscoder transcoder) {
        this.fromClass = fromClass;
        this.toClass = toClass;
        this.transcoder = transcoder;
    }
}
