// Stand-in for the private Entry of Glide's EncoderRegistry (glide 4.12 does not expose it): an
// encoder with the data class it handles.
package W0;

import com.bumptech.glide.load.Encoder;

/**
 * Unlike Glide's Entry, this stub has no handles() check matching the data class by
 * isAssignableFrom.
 */
public final class LoaderEntry {
    public final Class dataClass;
    public final Encoder loader;

    public LoaderEntry(Class dataClass, Encoder loader) {
        this.dataClass = dataClass;
        this.loader = loader;
    }
}
