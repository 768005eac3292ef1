/*
 * Callback that receives a row position and the view that was tapped.
 */
package app.ledger;

import android.view.View;

/**
 * 列表项操作回调
 */
public interface OnItemActionListener {
    void onItemAction(int position, View view);
}
