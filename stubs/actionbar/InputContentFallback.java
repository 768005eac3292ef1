// Stand-in for core's InputContentInfoCompat base implementation (below API 25): the content uri,
// its description and the link uri.
package actionbar;

import android.content.ClipDescription;
import android.net.Uri;

public class InputContentFallback {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;
    public final int kind;

    public InputContentFallback(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
        this.kind = kind;
    }
}
