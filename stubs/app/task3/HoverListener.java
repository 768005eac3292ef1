// Stand-in for appcompat's MenuItemHoverListener as merged into TypedHolder.
package app.task3;

public interface HoverListener {
    void onHoverEnter(menu.MenuModel menu, menu.MenuItemModel item);

    void onHoverExit(menu.MenuModel menu, android.view.MenuItem item);
}
