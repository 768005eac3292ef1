/*
 * Hosts a two-title sliding tab strip bound to a ViewPager2 whose TabPagerAdapter is built with
 * code 5. An optional "position" argument picks the starting page, and the tab indicator takes the
 * theme color when one resolves. resolveColor runs in onCreate, so themeStart and themeEnd are
 * ready when onCreateView reads them. ActionClickListener code 11 handles the toolbar navigation.
 */
package com.example.simplecalculate.ui.feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import app.calc.ui.BaseConvertFragment;
import app.listener.TabPagerAdapter;
import app.ui2.PagerTabs;

import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.account.ActionClickListener;
import com.example.simplecalculate.ui.activity.FeedbackActivity;
import com.example.simplecalculate.util.AppUtil;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.Arrays;

public class SuggestionFragment extends BaseConvertFragment {

    /**
     * Index of the ViewPager2's first child view, whose overscroll effect is turned off below.
     */
    public static final int zero = 0;
    public static final int ZERO_VALUE = 0;


    public ViewPager2 mViewPager2;
    public SlidingTabLayout mTabLayout;

    public Toolbar toolbar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resolveColor();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_suggestion, container, false);

        mTabLayout = view.findViewById(R.id.tl_2);
        toolbar = view.findViewById(R.id.main_toolbar);
        mViewPager2 = view.findViewById(R.id.vp_2);
        // Pages live in the child fragment manager and follow this fragment's lifecycle rather
        // than the activity's.
        TabPagerAdapter mPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), getLifecycle(), 5);
        mViewPager2.setAdapter(mPagerAdapter);
        ArrayList<String> title = new ArrayList<>(Arrays.asList(getString(R.string.title_1), getString(R.string.title_fun)));
        PagerTabs.bind(mTabLayout, mViewPager2, title);
        ((FeedbackActivity) requireActivity()).setupToolbar(toolbar);
        toolbar.setNavigationOnClickListener(new ActionClickListener(11, this));

        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt returns 0 for a missing key, so the first page is shown; false switches pages
            // without animation.
            int position = bundle.getInt("position");
            mViewPager2.setCurrentItem(position, false);
        }
        mViewPager2.getChildAt(zero).setOverScrollMode(View.OVER_SCROLL_NEVER);
        int colors = AppUtil.resolveColor(themeStart, themeEnd, requireContext());
        if (colors != 0){
            mTabLayout.setIndicatorColor(colors);
            mViewPager2.getChildAt(zero).setOverScrollMode(View.OVER_SCROLL_NEVER);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        toolbar = null;
        // The adapter is detached before the pager field is nulled, so the pager stops holding it
        // once the view is gone.
        mViewPager2.setAdapter(null);
        mViewPager2 = null;
        mTabLayout = null;
    }

}
