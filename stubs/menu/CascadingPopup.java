// Stand-in for appcompat's CascadingMenuPopup internals TypedHolder reads: its handler and the
// shown menus.
package menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class CascadingPopup {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final List entries = new ArrayList();
}
