package menulist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.MultiClickListener;
import app.menu2.MenuItemHelper;

import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.menu.data.MenuData;

import java.util.List;

/**
 * A paged menu list: page 0 shows the first twelve items, the next page the items after them.
 * A tap goes to MultiClickListener kind 24, which reads the item through these fields.
 */
public final class MenuListAdapter extends RecyclerView.Adapter<MenuItemHolder> {
    public static final int PAGE_SIZE = 12;
    public int pageIndex;
    public List items;
    public final Host host = new Host();

    /** The fragment that shows the list. */
    public static final class Host {
        public Fragment fragment;
    }

    @Override
    public MenuItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_list, parent, false);
        MenuItemHolder holder = new MenuItemHolder(view);
        view.setOnClickListener(new MultiClickListener(this, 24, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(MenuItemHolder holder, int position) {
        MenuData data = (MenuData) items.get(pageIndex == 0 ? position : position + PAGE_SIZE);
        MenuItemHelper helper = new MenuItemHelper(data, 15, holder.itemView.getContext());
        holder.iconView.setImageDrawable(helper.getIcon());
        holder.titleView.setText(helper.getTitle());
    }

    @Override
    public int getItemCount() {
        if (items == null) return 0;
        return pageIndex == 0 ? Math.min(PAGE_SIZE, items.size()) : Math.max(0, items.size() - PAGE_SIZE);
    }
}
