/*
 * Hosts a ViewPager of pages from WeightPagerAdapter, linked to a SlidingTabLayout with two titled
 * tabs, under a toolbar installed as the activity's action bar. Toolbar navigation and menu clicks
 * go to ActionClickListener and DispatchCallback, and onResume tints the tab indicator with the
 * resolved theme color. The page change listener is added in onStart and removed in onStop, so it
 * is registered only while the fragment is started.
 */
package com.example.simplecalculate.ui.weight;

import com.example.simplecalculate.app.AppLogger;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import adapter.WeightPagerAdapter;
import app.calc.ui.BaseConvertFragment;
import app.callbacks.DispatchCallback;
import androidx.core.view.ViewCompat;
import app.weight.support.WeightPageChangeListener;

import com.example.simplecalculate.ui.account.ActionClickListener;
import com.example.simplecalculate.ui.setting.SettingInsetsListener;
import com.example.simplecalculate.util.AppUtil;
import com.flyco.tablayout.SlidingTabLayout;


public class WeightFragment extends BaseConvertFragment {
    public static final int ZERO;
    public SlidingTabLayout tabLayout;
    public Toolbar toolbar;
    public ViewPager viewPager;
    public WeightPageChangeListener pageChangeListener = new WeightPageChangeListener(this);

    // Only the base implementation is used, see onCreate
    @Override
    public final void resolveColor(){
        throw null;
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.resolveColor();
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(2131558407, menu);
    }

    /**
     * Builds the view, installs the insets listener and links a new pager adapter, built on the
     * child fragment manager, to the tabs. The toolbar is installed through a cast, so the host
     * activity must be a WeightActivity.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(2131493039, container, false);
        View insetsTarget = root.findViewById(2131298280);
        SettingInsetsListener insetsListener = new SettingInsetsListener(5, insetsTarget);
        // The insets listener is set on the activity's root decor view, not on this fragment's
        // view, and is handed a view from this layout.
        ViewCompat.setOnApplyWindowInsetsListener(requireActivity().getWindow().getDecorView().getRootView(), insetsListener);
        this.tabLayout = root.findViewById(2131298281);
        this.toolbar = root.findViewById(2131298282);
        this.viewPager = root.findViewById(2131298283);
        this.pageChangeListener = new WeightPageChangeListener(this);
        WeightPagerAdapter pagerAdapter = new WeightPagerAdapter(getChildFragmentManager(), 1);
        this.viewPager.setAdapter(pagerAdapter);
        this.tabLayout.setViewPager(this.viewPager, new String[]{this.getString(2131887036), this.getString(2131887037)});
        ((WeightActivity)this.requireActivity()).setSupportActionBar(this.toolbar);
        this.toolbar.setNavigationOnClickListener(new ActionClickListener(21,this));
        this.toolbar.inflateMenu(2131558407);
        this.toolbar.setOnMenuItemClickListener(new DispatchCallback(23,this));
        return root;
    }

    /**
     * Clears the pager's adapter before dropping the pager reference, so viewPager must still be
     * set when this runs.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.tabLayout = null;
        this.toolbar = null;
        this.viewPager.setAdapter(null);
        this.viewPager = null;
        this.pageChangeListener = null;
    }

    /**
     * Resolves the color from the base class's themeStart and themeEnd. When it is nonzero, the
     * tab indicator is tinted and over-scroll mode 2, View.OVER_SCROLL_NEVER, turns off the
     * pager's edge glow.
     */
    @Override
    public final void onResume() {
        super.onResume();
        int color = AppUtil.resolveColor(this.themeStart, this.themeEnd, this.requireContext());
        if (color != 0) {
            Object[] args = new Object[]{Integer.toHexString(color)};
            AppLogger.logger.debug("主题颜色：%s", args);
            this.tabLayout.setIndicatorColor(color);
            this.viewPager.setOverScrollMode(2);
        }

    }

    @Override
    public final void onStart() {
        super.onStart();
        this.viewPager.addOnPageChangeListener(this.pageChangeListener);
    }

    @Override
    public final void onStop() {
        super.onStop();
        ViewPager pager = this.viewPager;
        // Detach the page listener added in onStart
        pager.removeOnPageChangeListener(pageChangeListener);
    }

    static {
        ZERO = 0;
    }
}
