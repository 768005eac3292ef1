/*
 * Page listener that toggles the weight fragment's options menu when a page is selected; scroll
 * callbacks do nothing.
 */
package app.weight.support;

import com.example.simplecalculate.ui.weight.WeightFragment;

import androidx.viewpager.widget.ViewPager;

public final class WeightPageChangeListener implements ViewPager.OnPageChangeListener {
    public final WeightFragment fragment;

    public WeightPageChangeListener(WeightFragment weightFragment) {
        this.fragment = weightFragment;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {}

    @Override
    public final void onPageSelected(int position) {
        // Reads the pager's current item instead of the position argument; index 1 passes true and
        // any other page passes false.
        WeightFragment weightFragment = this.fragment;
        // The options menu is only shown on the second page
        weightFragment.setHasOptionsMenu(weightFragment.viewPager.getCurrentItem() == 1);
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {}
}
