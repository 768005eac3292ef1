// Stand-in for appcompat's ToolbarActionBar internals as TypedHolder's tag-1 menu callback reads
// them: the window callback and the toolbar wrapper.
package actionbar;

import android.view.Window;

public class ActionBarHost {
    public Window.Callback windowCallback;
    public ToolbarWrapper toolbarWrapper;

    /** appcompat's ToolbarWidgetWrapper: the toolbar it wraps. */
    public static class ToolbarWrapper {
        public ToolbarView toolbar;
    }

    /** The toolbar as the wrapper asks it whether its overflow menu shows. */
    public static class ToolbarView extends androidx.appcompat.widget.Toolbar {
        public ToolbarView(android.content.Context context) {
            super(context);
        }

        public boolean isMenuShowing() {
            return isOverflowMenuShowing();
        }
    }
}
