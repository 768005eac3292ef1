/*
 * Hosts a two-tab ViewPager2 screen with a SlidingTabLayout and a toolbar, and tints the tab
 * indicator from the theme values held by BaseConvertFragment. setGridLayoutMode reaches into the
 * page fragment now shown and switches its date list between a single-column list and a two-column
 * grid, keeping the scroll position. The shared pageCallback is registered when the view is
 * created and again on every start, and removed on stop. The view fields are cleared in
 * onDestroyView, so methods that touch them need a live view.
 */
package com.example.simplecalculate.ui.date;

import com.example.simplecalculate.app.AppLogger;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import app.calc.ui.BaseConvertFragment;
import app.callbacks.DispatchCallback;
import app.listener.TabPagerAdapter;

import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.account.ActionClickListener;
import com.example.simplecalculate.ui.account.SharedInsetsListener;
import com.example.simplecalculate.ui.activity.DateActivity;
import com.example.simplecalculate.util.AppUtil;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DateCalFragment extends BaseConvertFragment {

    public static final int DEFAULT_VALUE = 0;
    public SlidingTabLayout tabLayout;
    public Toolbar toolbar;
    public ViewPager2 viewPager;
    /**
     * One callback instance is kept so that the same object can be unregistered and registered
     * again across onStart and onStop.
     */
    public final androidx.viewpager2.adapter.b_2 pageCallback = new androidx.viewpager2.adapter.b_2(3, this);

    @Override
    public final void resolveColor() {
        super.resolveColor();
        // Logs themeStart, and themeEnd in hexadecimal.
        AppLogger.logger.debug("CalFragment 当前主题类型:%s,自定义主题颜色:%s",
                new Object[]{themeStart, Integer.toHexString(themeEnd)});
    }

    /**
     * True shows a compact single-column list and false a two-column grid; nothing happens when
     * the current page is not a DateFragment2.
     */
    public final void setGridLayoutMode(boolean enabled) {
        // Pager pages are looked up by the tag "f" + current item
        Fragment pagerFragment = getChildFragmentManager().findFragmentByTag("f" + viewPager.getCurrentItem());
        if (pagerFragment instanceof DateFragment2) {
            DateFragment2 fragment = (DateFragment2) pagerFragment;
            if (enabled) {
                fragment.dateAdapter.compact = true;
                if (fragment.dateRecycler.getLayoutManager() instanceof GridLayoutManager) {
                    // The first visible position is saved before the manager is replaced, so the
                    // same item can be scrolled to afterwards.
                    fragment.savedPosition = ((GridLayoutManager) fragment.dateRecycler.getLayoutManager()).findFirstVisibleItemPosition();
                    fragment.requireContext();
                    fragment.dateRecycler.setLayoutManager(new LinearLayoutManager(fragment.requireContext()));
                }
            } else {
                fragment.dateAdapter.compact = false;
                // GridLayoutManager extends LinearLayoutManager, so this test also passes when a
                // grid is already set, and the grid manager is then built anew.
                if (fragment.dateRecycler.getLayoutManager() instanceof LinearLayoutManager) {
                    fragment.savedPosition = ((LinearLayoutManager) fragment.dateRecycler.getLayoutManager()).findFirstVisibleItemPosition();
                    fragment.requireContext();
                    fragment.dateRecycler.setLayoutManager(new GridLayoutManager(fragment.requireContext(), 2));
                }
            }
            // Attaching the adapter again makes the list bind its items anew, so the changed
            // compact flag takes effect before scrolling back to the saved position.
            fragment.dateRecycler.setAdapter(fragment.dateAdapter);
            fragment.dateRecycler.scrollToPosition(fragment.savedPosition);
            fragment.useListLayout = enabled;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // resolveColor runs once on creation; onResume later passes themeStart and themeEnd to
        // AppUtil.resolveColor.
        resolveColor();
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.date_option_menu, menu);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calc_swipe, container, false);
        tabLayout = view.findViewById(R.id.tabLayout);
        toolbar = view.findViewById(R.id.toolbar);
        viewPager = view.findViewById(R.id.viewPager);
        // The adapter is built on the child fragment manager and this fragment's lifecycle, which
        // is why setGridLayoutMode looks for the page in the child fragment manager.
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), getLifecycle(), 4);
        viewPager.setAdapter(adapter);
        ArrayList<String> tabList = new ArrayList<>(Arrays.asList(getString(2131886584), getString(R.string.action_Calculate)));
        app.ui2.PagerTabs.bind(tabLayout, viewPager, tabList);
        ((DateActivity) requireActivity()).setSupportActionBar(toolbar);
        // setHasOptionsMenu makes the activity call onCreateOptionsMenu, which adds the date
        // option menu, while module_option_menu is inflated straight into the toolbar below.
        setHasOptionsMenu(true);
        toolbar.setNavigationOnClickListener(new ActionClickListener(8, this));
        viewPager.registerOnPageChangeCallback(pageCallback);
        toolbar.inflateMenu(R.menu.module_option_menu);
        toolbar.setOnMenuItemClickListener(new DispatchCallback(12, this));
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        tabLayout = null;
        toolbar = null;
        viewPager.setAdapter(null);
        viewPager = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        View parentView = getView();
        if (parentView != null) {
            View appBarLayout = parentView.findViewById(R.id.appBarLayout);
            View windowDecorView = requireActivity().getWindow().getDecorView().getRootView();
            // The insets listener is set on the window's root view on every resume. It replaces
            // any listener set there earlier, including the one DateCountdownFragment installs.
            ViewCompat.setOnApplyWindowInsetsListener(windowDecorView, new SharedInsetsListener(5, appBarLayout));
        }
        int color = AppUtil.resolveColor(themeStart, themeEnd, requireContext());
        // When AppUtil.resolveColor returns 0, the indicator colour and the overscroll mode are
        // left as they are.
        if (color != 0) {
            AppLogger.logger.debug("主题颜色：%s", new Object[]{Integer.toHexString(color)});
            tabLayout.setIndicatorColor(color);
            // The pager's first child is its inner RecyclerView; mode 2 is View.OVER_SCROLL_NEVER,
            // which removes the edge glow.
            viewPager.getChildAt(0).setOverScrollMode(2);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registers the page callback again after a stop; removing it first keeps a single entry.
        viewPager.unregisterOnPageChangeCallback(pageCallback);
        viewPager.registerOnPageChangeCallback(pageCallback);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Removes the page callback from the pager's registered callbacks
        viewPager.unregisterOnPageChangeCallback(pageCallback);
    }
}
