// Stand-in for the type of ActionMenuView's menu-item click listener field as TypedHolder reads it.
package app.task3;

public interface MenuClickListener {
}
