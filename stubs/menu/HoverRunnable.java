// Stand-in for appcompat's CascadingMenuPopup hover runnable (opens the hovered item's submenu
// after the delay): it keeps what it was given.
package menu;

public class HoverRunnable implements Runnable {
    public final Object owner;
    public final MenuEntry next;
    public final MenuItemModel item;
    public final MenuModel menu;
    public final int kind;

    public HoverRunnable(Object owner, MenuEntry next, MenuItemModel item, MenuModel menu, int kind) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (item != null && item.isEnabled() && item.hasSubMenu()) {
            menu.performIdentifierAction(item.getItemId(), 0);
        }
    }
}
