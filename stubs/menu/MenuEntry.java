// Stand-in for appcompat's CascadingMenuPopup.CascadingMenuInfo: the menu it shows.
package menu;

public class MenuEntry {
    public MenuModel menu;
}
