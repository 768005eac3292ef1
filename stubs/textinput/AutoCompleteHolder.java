// Stand-in for material's TextInputLayout end-icon delegates (package-private in the served
// material 1.4.0) as the first commit holds them renamed, called members only: DropdownMenuEndIconDelegate (its watcher and the popup state).
package textinput;

import android.text.TextWatcher;

public final class AutoCompleteHolder {
    public final TextWatcher listener;
    public boolean popupShowing;
    public boolean iconChecked;

    public AutoCompleteHolder(TextWatcher listener) {
        this.listener = listener;
    }

    /** The end icon shows the popup state. */
    public void updatePopupShowing(boolean showing) {
        iconChecked = showing;
    }
}
