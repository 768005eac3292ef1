/*
 * Turns the fragment's options menu on only while the ViewPager shows page 1, the saved-points
 * list, re-checking on every page selection.
 */
package app.location.ui;

import com.example.simplecalculate.ui.location.LocationFragment;

import androidx.viewpager.widget.ViewPager;

public final class LocationPageChangeListener implements ViewPager.OnPageChangeListener {
    public final LocationFragment mFragment;

    public LocationPageChangeListener(final LocationFragment mFragment) {
        this.mFragment = mFragment;
    }

    /**
     * Scroll-state and scroll-offset callbacks do nothing.
     */
    @Override
    public final void onPageScrollStateChanged(final int n) {
    }

    @Override
    public final void onPageSelected(final int n) {
        final LocationFragment mFragment = this.mFragment;
        mFragment.setHasOptionsMenu(mFragment.viewPager.getCurrentItem() == 1);
    }

    @Override
    public final void onPageScrolled(final int n, final float n2, final int n3) {
    }
}
