// Stand-in for appcompat's ActionMenuPresenter internals (package-private in the served appcompat
// 1.3.1) as the first commit holds them renamed (package dispatch), called members only: ActionMenuPresenter (menu, menu view, overflow popup, posted open runnable).
package dispatch;

public final class PrefsHelper {
    public menu.PopupState popupState;
    public Object anchorView;
    public PendingShow pendingShow;
    public Runnable showRunnable;
}
