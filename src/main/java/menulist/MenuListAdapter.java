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

import java.util.ArrayList;
import java.util.List;

/**
 * A paged menu list of the visible tools: page 0 shows the first twelve, the next page the tools
 * after them. A tap goes to MultiClickListener kind 24, which reads the item through these fields.
 */
public final class MenuListAdapter extends RecyclerView.Adapter<MenuItemHolder> {
    /**
     * Tools per page; onBindViewHolder and getItemCount both offset by this, so they must agree.
     */
    public static final int PAGE_SIZE = 12;
    public int pageIndex;
    public List items;
    public final Host host = new Host();

    /** The fragment that shows the list. */
    public static final class Host {
        public Fragment fragment;
    }

    /** The tools of the menu order not hidden in the settings (menu order page): what the menus show. */
    public static List<MenuData> visible(List items) {
        List<MenuData> shown = new ArrayList<>();
        // Null items give an empty list. Every element must be a MenuData, or the cast throws.
        if (items != null) {
            for (Object item : items) {
                if (((MenuData) item).isVisibleEnable()) shown.add((MenuData) item);
            }
        }
        return shown;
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
        // Page 0 maps position straight through. Any other page starts at the thirteenth visible
        // tool, so position 0 reads index 12.
        MenuData data = visible(items).get(pageIndex == 0 ? position : position + PAGE_SIZE);
        MenuItemHelper helper = new MenuItemHelper(data, 15, holder.itemView.getContext());
        holder.iconView.setImageDrawable(helper.getIcon());
        holder.titleView.setText(helper.getTitle());
    }

    @Override
    public int getItemCount() {
        int size = visible(items).size();
        // With 15 visible tools, page 0 shows 12 and the next page 3. With 12 or fewer, the next
        // page is empty rather than negative.
        return pageIndex == 0 ? Math.min(PAGE_SIZE, size) : Math.max(0, size - PAGE_SIZE);
    }
}
