// Stand-in for appcompat's ActionMenuPresenter internals (package-private in the served appcompat
// 1.3.1) as the first commit holds them renamed (package dispatch), called members only: the overflow MenuPopupHelper (its anchor and tryShow).
package dispatch;

public abstract class PendingShow {
    public Object pending;

    public abstract boolean isShowing();

    public abstract boolean start(int x, int y, boolean useOffsets, boolean showTitle);
}
