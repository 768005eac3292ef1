/*
 * Serves a list of ready-made views to a ViewPager: instantiateItem adds the view at a position
 * and returns that same view as the page key, isViewFromObject matches by identity, and
 * destroyItem removes it. views must be set before the pager asks for the count.
 */
package app.listener;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public final class ViewListPagerAdapter extends PagerAdapter {

    public ArrayList views;

    @Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) views.get(position));
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
        var views = this.views;
        container.addView((View) views.get(position));
		return views.get(position);
	}
}
