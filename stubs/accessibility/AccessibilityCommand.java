// Stand-in for the accessibility command interface the shrinker merged into app.util.MultiRoleHolder
// (core's AccessibilityViewCommand as ViewPager2 uses it for "page forward"): runs on a view and
// reports whether it handled the action.
package accessibility;

public interface AccessibilityCommand {
    boolean advancePage(android.view.View view);
}
