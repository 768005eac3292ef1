package marker;

import android.view.View;

/**
 * Fills a chart's marker view for the entry at a position.
 */
public interface MarkerViewCallback {
    /**
     * view is the marker to fill, and position is the entry's x as an int.
     */
    void onItemAction(int position, View view);
}
