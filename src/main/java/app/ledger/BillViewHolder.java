package app.ledger;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

/**
 * A bill row of BillAdapter's bill layout (view type 0): its texts, category icon, and the swipe
 * menu's delete and edit buttons.
 */
public final class BillViewHolder extends RecyclerView.ViewHolder {
    public View contentView;
    public View rowView;
    public TextView titleView;
    public TextView amountView;
    public TextView noteView;
    public TextView dateView;
    public TextView extraView;
    public TextView remarkView;
    public ImageView iconView;
    public ImageButton deleteButton;
    public ImageButton editButton;
    public SwipeMenuLayout swipeMenu;

    /**
     * Every field is null until it is assigned after construction; binding a row earlier throws a
     * NullPointerException, and only bill rows (view type 0) use this holder.
     */
    public BillViewHolder(View itemView) {
        super(itemView);
    }
}
