package app.location.ui;

import androidx.fragment.app.W_2;
import androidx.fragment.app.b0_2;

/**
 * Pages of the location screen. LocationPageChangeListener gives page index 1 an options menu.
 */
public final class LocationPagerAdapter extends b0_2 {
    public final int mTabCount;

    public LocationPagerAdapter(final W_2 manager, final int mTabCount) {
        super(manager);
        this.mTabCount = mTabCount;
    }

    @Override
    public final int c() {
        return 2;
    }
}
