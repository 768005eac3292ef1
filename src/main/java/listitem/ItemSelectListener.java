package listitem;

import android.view.View;

/**
 * A second row-action callback with app.ledger.OnItemActionListener's shape, which the ledger's
 * row listeners (FilterItem*Listener) and TypedHolder also implement.
 */
public interface ItemSelectListener {
    /**
     * It has the same signature as OnItemActionListener's method, so one method in a class can
     * implement both interfaces.
     */
    void onItemAction(int position, View view);
}
