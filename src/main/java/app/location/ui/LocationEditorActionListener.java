/*
 * Submits the typed location when the keyboard's done action fires in LocationActivity's input
 * field.
 */
package app.location.ui;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.example.simplecalculate.ui.location.LocationActivity;

public final class LocationEditorActionListener implements TextView.OnEditorActionListener {
    public final LocationActivity mActivity;
    public final EditText mInput;

    public LocationEditorActionListener(final LocationActivity mActivity, final EditText mInput) {
        this.mActivity = mActivity;
        this.mInput = mInput;
    }

    @Override
    public final boolean onEditorAction(final TextView textView, int actionId, final KeyEvent keyEvent) {
        final LocationActivity mActivity = this.mActivity;
        boolean b = false;
        // 6 is EditorInfo.IME_ACTION_DONE. Only then is continuous locating stopped, the text
        // submitted, sequenceNumber advanced and true returned to consume the event.
        if (actionId == 6) {
            mActivity.keepLocating = false;
            mActivity.submitLocation(textView, mInput);
            ++mActivity.sequenceNumber;
            b = true;
        }
        else {
            final int defaultState = LocationActivity.DEFAULT_STATE;
            mActivity.getClass();
        }
        // Other actions return false, leaving them to the default editor handling.
        return b;
    }
}
