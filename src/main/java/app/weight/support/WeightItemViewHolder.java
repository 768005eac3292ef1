/*
 * RecyclerView holder for one weight row. The constructor only passes the view up, so every field
 * is null until assigned, and the row listeners close swipeMenu.
 */
package app.weight.support;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public final class WeightItemViewHolder extends RecyclerView.ViewHolder {
    public TextView dateText;
    public TextView weightText;
    public TextView bmiText;
    public View menuView;
    public ImageButton deleteButton;
    public SwipeMenuLayout swipeMenu;

    public WeightItemViewHolder(View view) {
        super(view);
    }
}
