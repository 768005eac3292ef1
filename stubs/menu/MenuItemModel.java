// Stand-in for appcompat's MenuItemImpl as TypedHolder's hover callback receives it.
package menu;

public interface MenuItemModel extends android.view.MenuItem {
}
