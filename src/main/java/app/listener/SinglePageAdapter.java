/*
 * Gives a ViewPager2 exactly one page: getItemCount is fixed at 1, and each createFragment call
 * returns a new ListUtils fragment whose "position" argument is 0, whatever position is asked for.
 */
package app.listener;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import menulist.ListUtils;

public final class SinglePageAdapter extends FragmentStateAdapter {

	public SinglePageAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
		super(fragmentManager, lifecycle);
	}

	@Override
	public Fragment createFragment(int position) {
        var fragment = new ListUtils();
		Bundle bundle = new Bundle();
		bundle.putInt("position", 0);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public int getItemCount() {
		return 1;
	}
}
