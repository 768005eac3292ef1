package listitem;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

/**
 * A bill row of BillAdapter's list-item layout (any view type but 0): its texts, category icon, and the swipe
 * menu's delete and edit buttons.
 */
public final class ListItemViewHolder extends RecyclerView.ViewHolder {
    public View contentView;
    public View rowView;
    public TextView titleView;
    public TextView amountView;
    public TextView noteView;
    public TextView dateView;
    public TextView remarkView;
    public ImageView iconView;
    public ImageButton deleteButton;
    public ImageButton editButton;
    /**
     * ListItemActionListener closes this after delete or edit, so it must be assigned before
     * either button is tapped.
     */
    public SwipeMenuLayout swipeMenu;

    /**
     * Only the row view is set here; every field stays null until it is assigned from outside.
     */
    public ListItemViewHolder(View itemView) {
        super(itemView);
    }
}
