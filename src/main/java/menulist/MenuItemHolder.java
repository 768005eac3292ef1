package menulist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** One row of MenuListAdapter. */
public final class MenuItemHolder extends RecyclerView.ViewHolder {
    public MenuItemHolder(View itemView) {
        super(itemView);
    }
}
