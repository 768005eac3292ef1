// Stand-in for Firebase In-App Messaging display internals that the first commit holds renamed (no
// registry serves them under these names), called members only: the display's touch listeners (kind 2: a touch outside a message without background does not consume the event).
package touch;

import android.view.MotionEvent;
import android.view.View;

public final class TouchHandler implements View.OnTouchListener {
    public final int kind;
    public final Object owner;

    public TouchHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
