// Stand-in for appcompat's ActionMenuView.OnMenuItemClickListener as TypedHolder casts it.
package actionbar;

public interface MenuItemClickHandler {
    boolean onMenuItemClick(android.view.MenuItem item);
}
