// Stand-in for core's ContentInfoCompat as MultiRoleHolder's content role passes it: wraps the
// real ContentInfoCompat.
package coreview;

import androidx.core.view.ContentInfoCompat;

public final class ContentPayload {
    public final ContentInfoCompat info;

    public ContentPayload(ContentInfoCompat info) {
        this.info = info;
    }
}
