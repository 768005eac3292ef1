// Stand-in for appcompat's MenuBuilder as TypedHolder's menu callbacks receive it: a Menu.
package menu;

public interface MenuModel extends android.view.Menu {
}
