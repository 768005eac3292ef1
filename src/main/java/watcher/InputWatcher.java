package watcher;

/** The feedback form's text watcher (kind 3): DisplayTextWatcher under the name FeedbackFragment uses. */
public final class InputWatcher extends widget.DisplayTextWatcher {
    /**
     * kind becomes the selector, 3 for the feedback form, and target becomes its owner.
     */
    public InputWatcher(int kind, Object target) {
        super(kind, target);
    }
}
