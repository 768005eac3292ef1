// Stand-in for appcompat's ActionMenuPresenter internals (package-private in the served appcompat
// 1.3.1) as the first commit holds them renamed (package menu), called members only: MenuBuilder.Callback's menu-mode change.
package menu;

public interface PopupListener {
    void onStateChanged(PopupState state);
}
