// Stand-in for material's TextInputLayout end-icon delegates (package-private in the served
// material 1.4.0) as the first commit holds them renamed, called members only: a delegate with its text watcher.
package textinput;

import android.text.TextWatcher;

public final class TextWatcherHolder {
    public final TextWatcher listener;

    public TextWatcherHolder(TextWatcher listener) {
        this.listener = listener;
    }
}
