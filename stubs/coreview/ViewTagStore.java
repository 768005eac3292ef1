// Stand-in for core's ViewCompat content-receiving entry point as MultiRoleHolder calls it: hands
// the payload to ViewCompat.performReceiveContent and returns what the view did not consume.
package coreview;

import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

public final class ViewTagStore {
    private ViewTagStore() {
    }

    public static ContentPayload performReceiveContent(View view, ContentPayload payload) {
        ContentInfoCompat rest = ViewCompat.performReceiveContent(view, payload.info);
        return rest == null ? null : new ContentPayload(rest);
    }
}
