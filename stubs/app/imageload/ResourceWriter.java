// Stand-in for a library internal that app.core2.ComponentHolder (a merged multiplexer) names:
// called members only, as the first commit uses them. (Glide's ResourceEncoder as merged: the encode strategy and writing a resource to a file.)
package app.imageload;

import java.io.File;

public interface ResourceWriter {
    int encode(EncodeOptions options);

    boolean encodeToFile(Object resource, File file, EncodeOptions options);
}
