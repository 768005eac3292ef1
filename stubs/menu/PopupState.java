// Stand-in for appcompat's ActionMenuPresenter internals (package-private in the served appcompat
// 1.3.1) as the first commit holds them renamed (package menu), called members only: MenuBuilder (its callback).
package menu;

public final class PopupState {
    public PopupListener listener;
}
