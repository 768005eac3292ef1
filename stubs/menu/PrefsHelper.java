// Stand-in for appcompat's MenuBuilder.Callback as merged into TypedHolder (onMenuItemSelected ->
// onItemSelected, onMenuModeChange -> onMenuStateChanged).
package menu;

public interface PrefsHelper {
    boolean onItemSelected(MenuModel menu, android.view.MenuItem item);

    void onMenuStateChanged(MenuModel menu);
}
