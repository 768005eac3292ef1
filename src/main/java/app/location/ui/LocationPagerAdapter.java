/*
 * Supplies the two pages of the location screen to a ViewPager. It builds a new fragment each time
 * FragmentPagerAdapter asks for a position.
 */
package app.location.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.simplecalculate.ui.location.LocationConvertFragment;
import com.example.simplecalculate.ui.location.LocationListFragment;

public final class LocationPagerAdapter extends FragmentPagerAdapter {
    public final int mTabCount;

    public LocationPagerAdapter(final FragmentManager manager, final int mTabCount) {
        super(manager);
        this.mTabCount = mTabCount;
    }

    @Override
    public final int getCount() {
        // Positions are therefore 0 and 1, matching the two cases in getItem.
        return 2;
    }

    // Page 0 shows and converts the current position, page 1 lists the saved points.
    @Override
    public final Fragment getItem(final int position) {
        return position == 0 ? new LocationConvertFragment() : new LocationListFragment();
    }
}
