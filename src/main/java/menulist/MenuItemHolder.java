/*
 * Holds the icon and title views of one menu grid cell, found once when the holder is built, so
 * MenuListAdapter's bind can fill them without searching the layout again.
 */
package menulist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.simplecalculate.R;

/** One cell of MenuListAdapter: the tool's icon and title. */
public final class MenuItemHolder extends RecyclerView.ViewHolder {
    public final ImageView iconView;
    public final TextView titleView;

    public MenuItemHolder(View itemView) {
        super(itemView);
        iconView = itemView.findViewById(R.id.menu_item_icon);
        titleView = itemView.findViewById(R.id.menu_item_title);
    }
}
