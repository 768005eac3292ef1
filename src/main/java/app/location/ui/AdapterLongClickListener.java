/*
 * Handles a long press on a saved-location row's delete button. It passes that row's coordinate to
 * the ItemActionListener stored in the adapter's mSecondaryTag, then returns true so the press is
 * consumed.
 */
package app.location.ui;

import android.view.View;

import app.coordinate.Coordinate;

public final class AdapterLongClickListener implements View.OnLongClickListener {
    public final LocationItemAdapter mAdapter;
    public final LocationItemViewHolder mHolder;
    public final Coordinate mItem;

    public AdapterLongClickListener(final LocationItemAdapter mAdapter, final Coordinate mItem, final LocationItemViewHolder mHolder) {
        this.mAdapter = mAdapter;
        this.mItem = mItem;
        this.mHolder = mHolder;
    }

    @Override
    public final boolean onLongClick(final View view) {
        // mSecondaryTag must already hold an ItemActionListener, or the cast fails.
        final ItemActionListener itemActionListener = (ItemActionListener) this.mAdapter.mSecondaryTag;
        this.mHolder.getBindingAdapterPosition();
        itemActionListener.onItemLongClick(this.mItem);
        return true;
    }
}
