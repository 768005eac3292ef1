/*
 * Builds ViewPager2 pages from one integer, type, fixed at construction, which picks both the
 * fragments createFragment hands out and the count getItemCount reports. Type 0 gives
 * UnitPickerFragment or ThemeFragment, type 1 sixteen converter and calculator fragments, type 2
 * ConditionController and AccountListFragment, type 3 AccountFragment and FilterDataFragment, type
 * 4 the two date fragments, and any other value the feedback and function-request fragments. Every
 * page is a newly built fragment given a Bundle; all but one branch put an int "position" in it.
 * The Fragment constructor always uses type 2 and hosts its pages in that fragment's child
 * fragment manager.
 */
package app.listener;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.calc.ui.AreaConvertFragment;
import app.calc.ui.CalculatorFragment;
import app.calc.ui.ConverterFragment;
import app.calc.ui.ConverterKeypadFragment;
import app.calc.ui.CurrencyConvertFragment;
import app.calc.ui.DensityConvertFragment;
import app.calc.ui.HeatConverterFragment;
import app.calc.ui.KinshipFragment;
import app.calc.ui.LengthConverterFragment;
import app.calc.ui.PowerConverterFragment;
import app.calc.ui.PressureConverterFragment;
import app.calc.ui.ResistanceFragment;
import app.calc.ui.SpeedConverterFragment;
import app.calc.ui.TemperatureConverterFragment;
import app.calc.ui.UnitPickerFragment;
import app.calc.ui.VolumeConverterFragment;
import app.calc.ui.WeightConverterFragment;

import com.example.simplecalculate.ui.account.AccountFragment;
import com.example.simplecalculate.ui.account.AccountListFragment;
import com.example.simplecalculate.ui.account.ConditionController;
import com.example.simplecalculate.ui.account.FilterDataFragment;
import com.example.simplecalculate.ui.date.DateFragment;
import com.example.simplecalculate.ui.date.DateFragment2;
import com.example.simplecalculate.ui.feedback.FeedbackFragment;
import com.example.simplecalculate.ui.feedback.FuncRequestFragment;

import ui.ThemeFragment;

/**
 * Nothing is cached here: FragmentStateAdapter calls createFragment whenever it needs a page and
 * keeps saved page state itself.
 */
public final class TabPagerAdapter extends FragmentStateAdapter {

    /**
     * type is not checked, so any value outside 0 to 4 selects the feedback pages.
     */
    public TabPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, int type) {
        super(fragmentManager, lifecycle);
        this.type = type;
    }

    /**
     * Being final, it cannot change after construction, which keeps the pages built by
     * createFragment in step with the count from getItemCount.
     */
    public final int type;

    /**
     * Pages live and are saved inside the given fragment through its child fragment manager and
     * lifecycle.
     */
    public TabPagerAdapter(Fragment fragment) {
        super(fragment.getChildFragmentManager(), fragment.getLifecycle());
        type = 2;
    }

    /**
     * The outer switch on type picks the page set and the test on position picks the page; no
     * position is rejected, because each set ends in a fallback branch.
     */
    @Override
    public Fragment createFragment(int position) {
        // A new Bundle on each call, so no two pages share an argument Bundle.
        var bundle = new Bundle();
        switch (type) {
            case 0:
                // The position argument here is 1 even though the page index is 0.
                if (position == 0) {
                    var fragment = new UnitPickerFragment();
                    bundle.putInt("position", 1);
                    fragment.setArguments(bundle);
                    return fragment;
                } else {
                    var fragment = new ThemeFragment();
                    // The only page given a String argument, "content" set to "0", instead of an
                    // int position.
                    bundle.putString("content", "0");
                    fragment.setArguments(bundle);
                    return fragment;
                }
            // Page index and position argument match for 0 to 15; for example, position 7 gives
            // CurrencyConvertFragment with position 7. getItemCount reports 16 pages for this
            // type.
            case 1:
                switch (position) {
                    case 0:
                        var fragment = new AreaConvertFragment();
                        bundle.putInt("position", 0);
                        fragment.setArguments(bundle);
                        return fragment;
                    case 1:
                        var fragment1 = new SpeedConverterFragment();
                        bundle.putInt("position", 1);
                        fragment1.setArguments(bundle);
                        return fragment1;
                    case 2:
                        var fragment2 = new TemperatureConverterFragment();
                        bundle.putInt("position", 2);
                        fragment2.setArguments(bundle);
                        return fragment2;
                    case 3:
                        var fragment3 = new LengthConverterFragment();
                        bundle.putInt("position", 3);
                        fragment3.setArguments(bundle);
                        return fragment3;
                    case 4:
                        var fragment4 = new ConverterFragment();
                        bundle.putInt("position", 4);
                        fragment4.setArguments(bundle);
                        return fragment4;
                    case 5:
                        var fragment5 = new PowerConverterFragment();
                        bundle.putInt("position", 5);
                        fragment5.setArguments(bundle);
                        return fragment5;
                    case 6:
                        var fragment6 = new VolumeConverterFragment();
                        bundle.putInt("position", 6);
                        fragment6.setArguments(bundle);
                        return fragment6;
                    case 7:
                        var fragment7 = new CurrencyConvertFragment();
                        bundle.putInt("position", 7);
                        fragment7.setArguments(bundle);
                        return fragment7;
                    case 8:
                        var fragment8 = new ConverterKeypadFragment();
                        bundle.putInt("position", 8);
                        fragment8.setArguments(bundle);
                        return fragment8;
                    case 9:
                        var fragment9 = new WeightConverterFragment();
                        bundle.putInt("position", 9);
                        fragment9.setArguments(bundle);
                        return fragment9;
                    case 10:
                        var fragment10 = new HeatConverterFragment();
                        bundle.putInt("position", 10);
                        fragment10.setArguments(bundle);
                        return fragment10;
                    case 11:
                        var fragment11 = new CalculatorFragment();
                        bundle.putInt("position", 11);
                        fragment11.setArguments(bundle);
                        return fragment11;
                    // default sits in the middle, but Java still tries every case label first, so
                    // only 12 and positions outside 0 to 15, negatives included, land here and get
                    // KinshipFragment with position 12; cases 13 to 15 below still match by their
                    // own labels.
                    default:
                        var fragment12 = new KinshipFragment();
                        bundle.putInt("position", 12);
                        fragment12.setArguments(bundle);
                        return fragment12;
                    case 13:
                        var fragment13 = new ResistanceFragment();
                        bundle.putInt("position", 13);
                        fragment13.setArguments(bundle);
                        return fragment13;
                    case 14:
                        var fragment14 = new PressureConverterFragment();
                        bundle.putInt("position", 14);
                        fragment14.setArguments(bundle);
                        return fragment14;
                    case 15:
                        var fragment15 = new DensityConvertFragment();
                        bundle.putInt("position", 15);
                        fragment15.setArguments(bundle);
                        return fragment15;
                }
            // Type 1 never falls into this case, because the inner switch above has a default and
            // every one of its branches returns; without that default, unmatched positions would
            // run on into the type 2 pages. Here position 1 gives AccountListFragment, and every
            // other position gives ConditionController with position 0.
            case 2:
                if (position == 0) {
                    var fragment = new ConditionController();
                    bundle.putInt("position", 0);
                    fragment.setArguments(bundle);
                    return fragment;
                } else if (position == 1) {
                    var fragment = new AccountListFragment();
                    bundle.putInt("position", 1);
                    fragment.setArguments(bundle);
                    return fragment;
                } else {
                    var fragment = new ConditionController();
                    bundle.putInt("position", 0);
                    fragment.setArguments(bundle);
                    return fragment;
                }
            // Position 1 gives FilterDataFragment with position 1; every other position gives
            // AccountFragment with position 0.
            case 3:
                if (position == 0) {
                    var fragment = new AccountFragment();
                    bundle.putInt("position", 0);
                    fragment.setArguments(bundle);
                    return fragment;
                } else if (position == 1) {
                    var fragment1 = new FilterDataFragment();
                    bundle.putInt("position", 1);
                    fragment1.setArguments(bundle);
                    return fragment1;
                } else {
                    var fragment = new AccountFragment();
                    bundle.putInt("position", 0);
                    fragment.setArguments(bundle);
                    return fragment;
                }
            case 4:
                if (position == 0) {
                    var fragment = new DateFragment();
                    bundle.putInt("position", 0);
                    fragment.setArguments(bundle);
                    return fragment;
                } else if (position == 1) {
                    var fragment = new DateFragment2();
                    bundle.putInt("position", 1);
                    fragment.setArguments(bundle);
                    return fragment;
                } else {
                    // Beyond position 1 the page is still DateFragment2, but with position
                    // argument 0, unlike the branch above.
                    var fragment = new DateFragment2();
                    bundle.putInt("position", 0);
                    fragment.setArguments(bundle);
                    return fragment;
                }
            // Any type outside 0 to 4, such as 5 or -1: position 1 gives FuncRequestFragment, and
            // every other position gives FeedbackFragment with position 0.
            default:
                if (position == 0) {
                    var fragment = new FeedbackFragment();
                    bundle.putInt("position", 0);
                    fragment.setArguments(bundle);
                    return fragment;
                } else if (position == 1) {
                    var fragment = new FuncRequestFragment();
                    bundle.putInt("position", 1);
                    fragment.setArguments(bundle);
                    return fragment;
                } else {
                    var fragment = new FeedbackFragment();
                    bundle.putInt("position", 0);
                    fragment.setArguments(bundle);
                    return fragment;
                }
        }
    }

    /**
     * Must agree with the page sets in createFragment: type 0 reports one page, type 1 sixteen and
     * type 2 two.
     */
    @Override
    public int getItemCount() {
        switch (type) {
            case 0:
                return 1;
            case 1:
                return 16;
            case 2:
                return 2;
        }
        // Types 3 and 4 and every unmatched value reach this two-page count.
        return 2;
    }
}
