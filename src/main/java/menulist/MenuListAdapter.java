package menulist;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * A paged menu list: page 0 shows the first twelve items, the next page the items after them.
 * MultiClickListener kind 24 reads the clicked item through these fields.
 */
public final class MenuListAdapter {
    public int pageIndex;
    public List items;
    public Host host;

    /** The fragment that shows the list. */
    public static final class Host {
        public Fragment fragment;
    }
}
