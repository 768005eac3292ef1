/*
 * Maps the visible tools to rows with a fixed offset: MenuListAdapter.visible(items) is recomputed
 * on every count and bind, and adapter position p shows visible index p + SKIPPED. AdapterCallback
 * uses the same offset when it reorders items, so all three must agree on it. Every row gets the
 * same view type, taken from listLayout, so a change of listLayout applies to rows bound after it.
 * host.fragment is filled only once the adapter is attached.
 */
package o1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.MultiClickListener;
import app.menu2.MenuItemHelper;

import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.menu.data.MenuData;

import java.util.List;

import menulist.MenuListAdapter;

/**
 * The "more" list: every visible tool after the first twelve of the ordered menu, as grid cells or
 * list rows (listLayout). A tap goes to MultiClickListener case 15, which adds the twelve back.
 */
public final class FunAdapter extends RecyclerView.Adapter<FunAdapter.FunHolder> {
    /**
     * Leading visible tools left out of this list; e.g. 15 visible tools give 3 rows, whose
     * positions 0..2 show visible indices 12..14.
     */
    public static final int SKIPPED = 12;

    public interface ClickListener {
        void onClick(int action, int position);
    }

    /** The fragment the list lives in. */
    public static final class Host {
        public Fragment fragment;
    }

    public static final class FunHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView titleView;

        public FunHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.menu_item_icon);
            titleView = itemView.findViewById(R.id.menu_item_title);
        }
    }

    /**
     * Raw list of MenuData in full menu order, hidden tools included; AdapterCallback reorders it
     * in place.
     */
    public List items;
    public boolean listLayout;
    public ClickListener clickListener;
    public final Host host = new Host();

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // findFragment throws when the RecyclerView is not inside a fragment.
        host.fragment = androidx.fragment.app.FragmentManager.findFragment(recyclerView);
    }

    @Override
    public int getItemViewType(int position) {
        // 1 inflates the list-row layout, 0 the grid cell.
        return listLayout ? 1 : 0;
    }

    @Override
    public FunHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(viewType == 1 ? R.layout.item_more_fun_list : R.layout.item_menu_list, parent, false);
        FunHolder holder = new FunHolder(view);
        // Set once per holder; the holder is passed so the tap can read its position at tap time,
        // not at creation.
        holder.itemView.setOnClickListener(new MultiClickListener(this, 15, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(FunHolder holder, int position) {
        MenuData data = MenuListAdapter.visible(items).get(position + SKIPPED);
        MenuItemHelper helper = new MenuItemHelper(data, 15, holder.itemView.getContext());
        holder.iconView.setImageDrawable(helper.getIcon());
        holder.titleView.setText(helper.getTitle());
    }

    @Override
    public int getItemCount() {
        // The max keeps the count at 0 when 12 or fewer tools are visible: 10 visible would give
        // -2.
        return Math.max(0, MenuListAdapter.visible(items).size() - SKIPPED);
    }
}
