// Stand-in for CoordinatorLayout.LayoutParams with its package-private behavior field.
package coordinator;

public class ChildParams extends androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams {
    /**
     * Setting this field attaches no behavior; CoordinatorLayout uses only the one set through
     * setBehavior.
     */
    public androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior behavior;

    public ChildParams(int width, int height) {
        super(width, height);
    }
}
