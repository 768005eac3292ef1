/*
 * Hosts a two-tab ViewPager2 bound to a SlidingTabLayout and remembers the open tab in ConfigData.
 * onViewCreated installs window-insets handling and binds the adapter and tab titles. It then
 * restores the saved page and resolves the theme colour from the view model. onResume recolours
 * the tab indicator and the gradient strip under it, and passes the colour to d_2.k0. onPause
 * writes the current page back into ConfigData, which is where the next onViewCreated reads it.
 * onDestroyView detaches the adapter and drops view references.
 */
package com.example.simplecalculate.ui.account;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import androidx.lifecycle.ViewModelProvider;
import app.listener.TabPagerAdapter;
import app.ui2.PagerTabs;

import com.example.simplecalculate.data.ConfigData;
import com.example.simplecalculate.util.AppUtil;
import com.flyco.tablayout.SlidingTabLayout;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.Arrays;

public class IncomeFragment extends Fragment {
    public static final int ZERO = 0x0;
    public AccountViewModel2 viewModel;
    public ViewPager2 viewPager;
    public SlidingTabLayout tabLayout;
    public View indicatorView;
    public int colorMode;
    public int colorSeed;
    public int themeColor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered with this fragment as lifecycle owner, so it is removed automatically when
        // the fragment is destroyed.
        this.requireActivity().getOnBackPressedDispatcher().addCallback(this, new androidx.fragment.app.N_2(4, this, true));
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2131493011, container, false);
    }
    @Override
    public void onDestroyView(){
        super.onDestroyView();
        // The adapter is detached before the pager reference is dropped, so the pager no longer
        // holds it.
        this.viewPager.setAdapter(null);
        this.viewPager = null;
        this.tabLayout = null;
        this.indicatorView = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        View scrollView = view.findViewById(2131297370);
        View rootView = requireActivity().getWindow().getDecorView().getRootView();
        SharedInsetsListener insetsListener = new SharedInsetsListener(2, scrollView);
        // The listener goes on the decor root view, replacing any insets listener another screen
        // left there.
        ViewCompat.setOnApplyWindowInsetsListener(rootView,insetsListener);

        viewModel = (AccountViewModel2) new ViewModelProvider(this.requireActivity()).get(AccountViewModel2.class);
        tabLayout = requireView().findViewById(2131297371);
        viewPager = requireView().findViewById(2131297373);
        indicatorView = view.findViewById(2131297372);
        // The child fragment manager and this fragment's lifecycle tie the adapter's pages to this
        // fragment rather than to the activity.
        TabPagerAdapter adapter = new TabPagerAdapter(this.getChildFragmentManager(), this.getLifecycle(), 3);
        //绑定adapter
        viewPager.setAdapter(adapter);
        final ArrayList<String> tabTags = new ArrayList<>(Arrays.asList(this.getString(2131886570), this.getString(2131886564)));
        //绑定tabLayout和viewPager2
        SlidingTabLayout tabLayout = this.tabLayout;
        PagerTabs.bind(tabLayout, viewPager, tabTags);
        // false jumps to the saved page without a scroll animation. The ConfigData value must be
        // non-null.
        viewPager.setCurrentItem(((ConfigData) viewModel.getConfigLiveData().getValue()).getIncomePager(), false);

        this.colorMode = this.viewModel.getThemeType2();
        this.colorSeed = this.viewModel.getThemeCustomColor2();
        // A resolveColor result of 0 is replaced by a fixed colour resource.
        this.themeColor = AppUtil.resolveColor(this.colorMode, this.colorSeed, this.requireContext()) == 0 ? ContextCompat.getColor(this.requireContext(), 2131099718) : AppUtil.resolveColor(this.colorMode, this.colorSeed, this.requireContext());
    }
    @Override
    public void onResume() {
        super.onResume();
        // Recomputed on every resume, with the same 0 fallback, so the indicator colour is set
        // before each display.
        int color = AppUtil.resolveColor(this.colorMode, this.themeColor, this.requireContext());
        color = color == 0 ? this.requireContext().getColor(2131099718) : color;
        this.tabLayout.setIndicatorColor(color);
        // A ViewPager2's first child is its internal RecyclerView, and 2 is OVER_SCROLL_NEVER.
        this.viewPager.getChildAt(0).setOverScrollMode(2);//不显示滑动边缘动画
        // The gradient runs top to bottom from the theme colour to the first entry of
        // d_2.y(color).
        GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{color, com.bumptech.glide.d_2.y(color)[0]});
        this.indicatorView.setBackground(gradient);
        com.bumptech.glide.d_2.k0(this.requireActivity(), color);
    }
    @Override
    public void onPause() {
        super.onPause();
        AccountViewModel2 viewModel = this.viewModel;
        // The page is saved on every pause so that view recreation restores it.
        int position = this.viewPager.getCurrentItem();
        ((ConfigData)viewModel.getConfigLiveData().getValue()).setIncomePager(position);
    }

}
