/*
 * Backs a RecyclerView in one of two modes fixed at construction: view type 0 lists saved
 * coordinates, and any other value lists weight records held as PlaceData. onCreateViewHolder
 * inflates the matching row and wires listeners that receive only the holder. onBindViewHolder
 * fills the row from mItems and attaches delete-button listeners tied to that row's item. Listener
 * classes reach back into the adapter through its public fields.
 */
package app.location.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.coordinate.Coordinate;
import app.ledger.BillLongClickListener;
import app.listener.MultiClickListener;
import app.weight.data.PlaceData;
import app.weight.support.WeightItemClickListener;
import app.weight.support.WeightItemLongClickListener;
import app.weight.support.WeightItemViewHolder;

import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.account.SharedClickListener;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.List;
import java.util.Locale;

import text.StringUtils;

public final class LocationItemAdapter extends RecyclerView.Adapter {
    public Object mPrimaryTag;
    /**
     * Read by AdapterLongClickListener as the ItemActionListener for coordinate rows.
     */
    public Object mSecondaryTag;

    public final int mViewType;
    /**
     * Holds Coordinate objects in mode 0 and PlaceData otherwise; null counts as empty.
     */
    public List mItems;

    public LocationItemAdapter(int mViewType) {
        this.mViewType = mViewType;
    }

    /**
     * Prints a whole number without decimals and anything else with two, judged at thousandths
     * after truncation. 70.0 gives 70000 - 70000 = 0 and prints "70"; 70.5 gives 500 and prints
     * "70.50"; 70.0004 also gives 0 and prints "70". Locale.CHINA keeps a dot as the decimal
     * separator.
     */
    public static String formatCoordinate(final double d) {
        if ((int)(1000.0 * d) - (int)d * 1000 == 0) {
            return String.valueOf((int)d);
        }
        return String.format(Locale.CHINA, "%.2f", d);
    }

    @Override
    public final int getItemCount() {
        // Both branches return the list size, or 0 while mItems is null.
        switch (mViewType) {
            case 0:
                int size = 0;
                final List mItems = this.mItems;
                if (mItems != null) {
                    size = mItems.size();
                }
                return size;
            default:
                return this.mItems != null ? this.mItems.size() : 0;
        }
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int i) {
        final int mViewType = this.mViewType;
        // Any non-zero mode binds a weight row: dateText shows the weight in kg, weightText the
        // height in cm, and bmiText the timestamp as a date.
        if (mViewType != 0) {
            final WeightItemViewHolder viewHolder = (WeightItemViewHolder)holder;
            final PlaceData placeData = (PlaceData)this.mItems.get(i);
            viewHolder.dateText.setText(" " + formatCoordinate(placeData.weight) + "kg");
            viewHolder.weightText.setText(" " + formatCoordinate(placeData.height) + "cm");
            viewHolder.bmiText.setText(StringUtils.formatMillis(placeData.timestamp, "yyyy/MM/dd"));
            // These delete-button listeners are rebuilt on every bind with 0, replacing those of
            // the row's previous item. The menu view's listeners instead use 1.
            final WeightItemClickListener mainClickListener = new WeightItemClickListener(this, viewHolder, 0);
            final ImageButton extraTextSize = viewHolder.deleteButton;
            extraTextSize.setOnClickListener((View.OnClickListener)mainClickListener);
            extraTextSize.setOnLongClickListener((View.OnLongClickListener)new WeightItemLongClickListener(this, viewHolder, 0));
            return;
        }
        // ------位置列表适配器--------------
        LocationItemViewHolder viewHolder = (LocationItemViewHolder)holder;
        Coordinate coordinate = (Coordinate)this.mItems.get(i);
        // A null name or address is replaced by an empty string before display.
        viewHolder.mNameView.setText(coordinate.name == null ? "" : coordinate.name);
        viewHolder.mAddressView.setText(coordinate.locationName == null ? "" : coordinate.locationName);
        // Longitude comes first, then latitude, joined by a comma with no space.
        viewHolder.mCoordinatesView.setText(coordinate.lng + "," + coordinate.lat);
        // The delete button's tap goes to a SharedClickListener built with 4, and its long press
        // goes to AdapterLongClickListener. Both capture this row's coordinate, so each rebind
        // replaces them.
        SharedClickListener locationEditorActionListener = new SharedClickListener(4, this, coordinate, viewHolder);
        ImageButton imageButton = viewHolder.mDeleteButton;
        imageButton.setOnClickListener((View.OnClickListener)locationEditorActionListener);
        imageButton.setOnLongClickListener((View.OnLongClickListener)new AdapterLongClickListener(this, coordinate, viewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        // Any non-zero mode inflates the weight row. Its menu view gets creation-time listeners
        // built with 1, which hold the holder but no item.
        switch (this.mViewType) {
            default:
            {
                final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.weight_view_holder, viewGroup, false);
                final WeightItemViewHolder viewHolder = new WeightItemViewHolder(inflate);
                viewHolder.dateText = (TextView)inflate.findViewById(R.id.weight_text);
                viewHolder.weightText = (TextView)inflate.findViewById(R.id.height_text);
                viewHolder.bmiText = (TextView)inflate.findViewById(R.id.bmi_text);
                final View viewById = inflate.findViewById(R.id.menu_view);
                viewHolder.menuView = viewById;
                viewHolder.deleteButton = (ImageButton)inflate.findViewById(R.id.delete_button);
                viewHolder.swipeMenu = (SwipeMenuLayout) inflate.findViewById(R.id.swipe_layout);
                final WeightItemClickListener mainClickListener = new WeightItemClickListener(this, viewHolder, 1);
                viewById.setOnClickListener((View.OnClickListener)mainClickListener);
                viewById.setOnLongClickListener((View.OnLongClickListener)new WeightItemLongClickListener(this, viewHolder, 1));
                return viewHolder;
            }

            case 0: // ------位置列表适配器--------------
            {
                LocationItemViewHolder viewHolder = new LocationItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.location_list_item_view, viewGroup, false));
                viewHolder.mNameView = (TextView)viewHolder.itemView.findViewById(R.id.textViewName);
                viewHolder.mAddressView = (TextView) viewHolder.itemView.findViewById(R.id.textViewAddress);
                viewHolder.mCoordinatesView = (TextView) viewHolder.itemView.findViewById(R.id.textViewCoordinates);
                viewHolder.mDeleteButton = (ImageButton) viewHolder.itemView.findViewById(R.id.buttonDelete);
                viewHolder.mItemView = (View) viewHolder.itemView.findViewById(R.id.layoutItem);
                // Tap and long-press listeners go on layoutItem once per holder. They receive the
                // holder, not an item, so the item they act on is not fixed at creation.
                viewHolder.mItemView.setOnClickListener(new MultiClickListener(this, 23, viewHolder)); //视图点击
                viewHolder.mItemView.setOnLongClickListener(new BillLongClickListener(this, viewHolder,3));
                return viewHolder;
            }
        }
    }
}
