/*
 * SlidingTabLayout can only follow a ViewPager, so bind builds a ViewPager that is never attached
 * to any layout, gives it one empty page per title, and hands it to the tabs. A tab tap moves that
 * mirror, whose listener turns the ViewPager2; the ViewPager2's callback passes scroll offsets
 * straight to the tabs and moves the mirror without animation. Each side compares current items
 * before setting, so one page change does not bounce back and forth between the two pagers.
 */
package app.ui2;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.List;

/**
 * Ties a SlidingTabLayout (which follows a ViewPager) to a ViewPager2: the tabs follow an
 * off-screen ViewPager that mirrors the ViewPager2's page, and a tapped tab turns the ViewPager2.
 */
public final class PagerTabs {
    private PagerTabs() {
    }

    public static void bind(SlidingTabLayout tabs, ViewPager2 pager, List<String> titles) {
        final int count = titles.size();
        ViewPager mirror = new ViewPager(tabs.getContext());
        mirror.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Returns an Integer instead of adding a view, so no page ever displays; the
                // mirror only carries the current item and the titles.
                return Integer.valueOf(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // Set before setViewPager so the tabs start on the ViewPager2's page, not page 0.
        mirror.setCurrentItem(pager.getCurrentItem(), false);
        tabs.setViewPager(mirror, titles.toArray(new String[0]));
        mirror.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (pager.getCurrentItem() != position) {
                    pager.setCurrentItem(position);
                }
            }
        });
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The mirror is never dragged, so scroll offsets come only from the ViewPager2.
                tabs.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                if (mirror.getCurrentItem() != position) {
                    mirror.setCurrentItem(position, false);
                }
                tabs.onPageSelected(position);
            }
        });
    }
}
