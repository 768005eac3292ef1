// Stand-in for the library interfaces the shrinker merged into app.ui.ValueHolder's library roles:
// a size getter (POI's array header) and material BottomSheetBehavior's accessibility command
// (AccessibilityViewCommand.perform, here onClick(View): sets the sheet state, returns true).
package app.view;

import android.view.View;

public interface Sized {
    int getSize();

    boolean onClick(View view);
}
