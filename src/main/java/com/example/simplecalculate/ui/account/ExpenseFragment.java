/*
 * Hosts a two-page ViewPager2 for outcome and income, with a sliding tab strip and a gradient
 * header tinted by the resolved theme color. The current page is kept in the ConfigData held by
 * the activity-scoped AccountViewModel2: onViewCreated restores it and onPause stores it. onResume
 * recomputes the theme color each time, and it falls back to colorPrimaryDark when
 * AppUtil.resolveColor returns 0. A back-press callback is registered in onCreate. onDestroyView
 * releases the pager and view references.
 */
package com.example.simplecalculate.ui.account;

import com.example.simplecalculate.app.AppLogger;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import app.listener.TabPagerAdapter;
import app.ui2.PagerTabs;
import androidx.lifecycle.ViewModelProvider;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.ConfigData;
import com.example.simplecalculate.util.AppUtil;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.Arrays;

public class ExpenseFragment extends Fragment {

    public TabPagerAdapter pagerAdapter;
    public ViewPager2 pager;
    public SlidingTabLayout tabLayout;
    public AccountViewModel2 viewModel;

    public int primaryColorIndex;
    public int secondaryColorIndex;

    public View gradientView;


    public static final int DEFAULT_FLAG = 0;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_expense, container, false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 创建一个回调实例
        androidx.fragment.app.N_2 callback = new androidx.fragment.app.N_2(2, this, true);
        // 注册回调
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        View bottomNav = view.findViewById(R.id.expenseLayoutPadding);
        final View root = requireActivity().getWindow().getDecorView().getRootView();
        // The listener is set on the window's root decor view so that it receives the window
        // insets, and it is given the bottom padding view.
        ViewCompat.setOnApplyWindowInsetsListener(root, new SharedInsetsListener(1, bottomNav));
        viewModel = new ViewModelProvider(requireActivity()).get(AccountViewModel2.class);
        pager = requireView().findViewById(R.id.pager);
        tabLayout = requireView().findViewById(R.id.tab_layout);
        pagerAdapter = new TabPagerAdapter(this);
        gradientView = view.findViewById(R.id.newGradientView);
        pager.setAdapter(pagerAdapter);
        // The title order matches the pager positions: outcome is page 0 and income is page 1.
        PagerTabs.bind(tabLayout, pager, new ArrayList<String>(Arrays.asList(
                getString(R.string.icon_outcome),
                getString(R.string.icon_income))));

        // 恢复页面信息
        int e1 = ((ConfigData) viewModel.getConfigLiveData().getValue()).getExpensePager();
        Object[] params = new Object[]{e1};
        AppLogger.logger.debug("恢复保存页面信息%s", params);
        // false jumps straight to the saved page without a smooth-scroll animation.
        pager.setCurrentItem(e1, false);


        // onResume uses these indices to tint the tabs, the gradient and the activity.
        primaryColorIndex = viewModel.getThemeType2();  // 初始化主颜色索引
        secondaryColorIndex = this.viewModel.getThemeCustomColor2();  // 初始化次颜色索引

        int resolvedColor = AppUtil.resolveColor(primaryColorIndex, secondaryColorIndex, requireContext());
        if (resolvedColor == 0) {
            ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark);
        } else {
            AppUtil.resolveColor(primaryColorIndex, secondaryColorIndex, requireContext());
        }
    }


    @Override
    public final void onResume() {
        super.onResume();

        int resolvedColor = AppUtil.resolveColor(primaryColorIndex, secondaryColorIndex, requireContext());
        // 0 means no theme color applies, so the tint falls back to the app's primary dark color.
        if (resolvedColor == 0) {
            // 设置默认颜色
            resolvedColor = requireContext().getColor(R.color.colorPrimaryDark);
        }
        tabLayout.setIndicatorColor(resolvedColor);
        // 关闭过度滚动效果
        pager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The gradient runs from the resolved color at the top to the first color returned by
        // d_2.y at the bottom.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{resolvedColor, com.bumptech.glide.d_2.y(resolvedColor)[0]});
        gradientView.setBackground(gradientDrawable);

        com.bumptech.glide.d_2.k0(requireActivity(), resolvedColor);

    }


    @Override
    public final void onPause() {
        super.onPause();
        // The page is written into the same ConfigData object that onViewCreated reads, so a
        // recreated view reopens on this page.
        int e = pager.getCurrentItem();
        ((ConfigData) viewModel.getConfigLiveData().getValue()).setExpensePager(e);
    }


    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // 清理适配器，避免内存泄漏
        pagerAdapter = null;
        // Clearing the adapter before dropping the pager reference releases the pages that the
        // adapter created.
        pager.setAdapter(null);
        pager = null;

        // 清除内部引用
        tabLayout = null;
        gradientView = null;
    }
}
