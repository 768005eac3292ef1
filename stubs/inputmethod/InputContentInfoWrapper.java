// Stand-in for core's InputContentInfoCompat impl as MultiRoleHolder reads it: delegates to the real
// InputContentInfoCompat.
package inputmethod;

import android.content.ClipDescription;
import android.net.Uri;

import androidx.core.view.inputmethod.InputContentInfoCompat;

public final class InputContentInfoWrapper {
    public final InputContentInfoCompat info;

    public InputContentInfoWrapper(InputContentInfoCompat info) {
        this.info = info;
    }

    public void requestPermission() {
        info.requestPermission();
    }

    public Object unwrap() {
        return info.unwrap();
    }

    public ClipDescription getDescription() {
        return info.getDescription();
    }

    public Uri getContentUri() {
        return info.getContentUri();
    }

    public Uri getLinkUri() {
        return info.getLinkUri();
    }
}
