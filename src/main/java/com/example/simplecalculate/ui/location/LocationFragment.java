/*
 * Hosts a toolbar and a ViewPager of two pages, titled single-point and area positioning, linked
 * to a sliding tab strip. The toolbar becomes the activity's action bar, with its navigation and
 * menu clicks routed to listener objects (codes 16 and 20). The page listener is attached in
 * onStart and detached in onStop, and onResume tints the tab indicator with the theme color.
 */
package com.example.simplecalculate.ui.location;

import com.example.simplecalculate.app.AppLogger;
import androidx.core.view.ViewCompat;


import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.callbacks.DispatchCallback;
import app.calc.ui.BaseConvertFragment;

import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.account.ActionClickListener;
import com.example.simplecalculate.ui.account.SharedInsetsListener;
import com.example.simplecalculate.util.AppUtil;
import com.flyco.tablayout.SlidingTabLayout;

import app.location.ui.LocationPageChangeListener;
import app.location.ui.LocationPagerAdapter;

public class LocationFragment extends BaseConvertFragment {
    public static final int DEFAULT_POSITION = 0;
    public SlidingTabLayout tabLayout;
    public Toolbar toolbar;
    public ViewPager viewPager;
    /**
     * Created at construction and again in each onCreateView. It is nulled in onDestroyView.
     */
    public LocationPageChangeListener pageListener = new LocationPageChangeListener(this);

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls the base implementation directly, because this class's own resolveColor override
        // throws.
        super.resolveColor();
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.location_fragment, container, false);
        View root = view.findViewById(R.id.rootRollingChange);
        View activityRoot = requireActivity().getWindow().getDecorView().getRootView();
        ViewCompat.setOnApplyWindowInsetsListener(activityRoot, new SharedInsetsListener(25, root));
        tabLayout = view.findViewById(R.id.pageIndicatorRight);
        toolbar = view.findViewById(R.id.pageIndicatorLeft);
        viewPager = view.findViewById(R.id.pageIndicatorCenter);
        pageListener = new LocationPageChangeListener(this);
        // Pages use the child fragment manager, so they are nested in this fragment.
        LocationPagerAdapter adapter = new LocationPagerAdapter(getChildFragmentManager(), 0);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager, new String[]{getString(R.string.single_point_positioning), getString(R.string.area_positioning)});
        ((LocationActivity) requireActivity()).setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new ActionClickListener(16, this));
        toolbar.inflateMenu(R.menu.locating_toolbar_menu);
        toolbar.setOnMenuItemClickListener(new DispatchCallback(20, this));
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        tabLayout = null;
        toolbar = null;
        // The adapter is detached before the pager reference is dropped.
        viewPager.setAdapter(null);
        viewPager = null;
        pageListener = null;
    }

    @Override
    public final void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        inflater.inflate(R.menu.locating_toolbar_menu, menu);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // themeStart and themeEnd come from the base class. A result of 0 leaves the indicator and
        // overscroll unchanged.
        int color = AppUtil.resolveColor(themeStart, themeEnd, requireContext());
        if (color != 0) {
            AppLogger.logger.log("主题颜色：%s", Integer.toHexString(color));
            tabLayout.setIndicatorColor(color);
            viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Paired with the removal in onStop, so the listener is registered only while the fragment
        // is started.
        viewPager.addOnPageChangeListener(pageListener);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Detach the page listener registered in onStart
        viewPager.removeOnPageChangeListener(pageListener);
    }

    @Override
    public final void resolveColor() {
        // Evaluating throw null raises a NullPointerException, so every call to this override
        // fails.
        throw null;
    }
}
