/*
 * Holds the views of one saved-coordinate row; LocationItemAdapter fills these fields right after
 * construction, so they are null until then.
 */
package app.location.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class LocationItemViewHolder extends RecyclerView.ViewHolder {
    public TextView mAddressView;
    public TextView mCoordinatesView;
    public TextView mNameView;
    public ImageButton mDeleteButton;
    public View mItemView;

    public LocationItemViewHolder(final View view) {
        super(view);
    }


}
