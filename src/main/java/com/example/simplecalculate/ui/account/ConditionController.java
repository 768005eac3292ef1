/*
 * Fragment that shows yearly statistics: a year spinner, a balance header and a RecyclerView
 * driven by a SummaryAdapter. onCreateView runs first and creates headerInfo and sets
 * pendingScroll; onActivityCreated then needs both the view and headerInfo. It resolves the theme
 * colour and unit text, restores the saved scroll position, and seeds yearBalances from the
 * current detail data. It also registers an AccountYearListener and two SummaryObservers on the
 * view lifecycle. Those helpers read and write this fragment's public fields directly, so the
 * fields act as shared state. onResume re-selects the spinner entry and onDestroyView drops view
 * references.
 */
package com.example.simplecalculate.ui.account;

import androidx.lifecycle.MutableLiveData;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelProvider;
import app.ledger.ReportSummary;
import app.ledger.SummaryAdapter;

import com.example.simplecalculate.data.LabelTotal;
import com.example.simplecalculate.util.AppUtil;

import text.StringUtils;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

import org.angmarch.views.NiceSpinner;

public class ConditionController extends Fragment {
    public static final int ZERO= 0x0;
    public AccountViewModel2 viewModel;
    public AccountViewModel budgetViewModel;
    public NiceSpinner yearSpinner;
    public RecyclerView recyclerView;
    public View gradientView;
    /**
     * May hold a year that is not in yearOptions, for example the current year when there is no
     * data; AccountYearListener repairs it when data arrives.
     */
    public String selectedYear;
    /**
     * Always rebuilt from yearBalances' keys, so its order follows the map's comparator.
     */
    public ArrayList yearOptions;
    public TreeMap yearBalances;
    /**
     * Mutated in place: AccountYearListener writes total, and SummaryObserver writes the amounts
     * and categories; the adapter renders this same object.
     */
    public ReportSummary headerInfo;
    public int mainColorKey;
    public int secondaryColorKey;
    public int themeColor;
    public int scrollOffset;
    public int scrollPosition;
    /**
     * True after each view creation, so the first category load scrolls once to the saved position
     * and then clears it.
     */
    public boolean pendingScroll;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.viewModel = (AccountViewModel2) new ViewModelProvider(requireActivity()).get(AccountViewModel2.class);
        this.budgetViewModel = (AccountViewModel) new ViewModelProvider(requireActivity()).get(AccountViewModel.class);

        this.mainColorKey = this.viewModel.getThemeType2();
        this.secondaryColorKey = this.viewModel.getThemeCustomColor2();
        // A resolveColor result of 0 is replaced by a fixed colour resource; otherwise
        // resolveColor is called a second time for the value.
        themeColor = AppUtil.resolveColor(mainColorKey,secondaryColorKey,requireContext())==0 ? ContextCompat.getColor(requireContext(), 2131099718) : AppUtil.resolveColor(mainColorKey,secondaryColorKey,requireContext());

        // getAccountUnit2() indexes a string-array resource, so an index outside the array throws.
        // headerInfo already exists because onCreateView runs before this callback.
        headerInfo.unit = this.requireContext().getResources().getTextArray(2130903041)[this.viewModel.getAccountUnit2()].toString();
        //恢复列表滚动位置，无记录时为 0
        scrollOffset = budgetViewModel.getStartSelection().getValue()!=null ? ((IntPair) budgetViewModel.getStartSelection().getValue()).first : 0;
        // first feeds the offset and second the adapter position that SummaryObserver later passes
        // to scrollToPositionWithOffset.
        scrollPosition = budgetViewModel.getStartSelection().getValue()!=null ? ((IntPair) budgetViewModel.getStartSelection().getValue()).second : 0;

        //填充下拉列表
        List yearData = (List) this.viewModel.detailLiveData.getValue();
        // Seeded from the current value so the spinner and title are right before any observer
        // callback; AccountYearListener later clears and refills this same map.
        yearBalances = new TreeMap(new ReverseStringComparator(1));
        if(yearData!=null)
            for (LabelTotal info : (List<LabelTotal>)yearData) {
                yearBalances.put(info.label, info.total);
            }
        selectedYear = this.viewModel.getAccountYear2();

        yearSpinner = this.requireView().findViewById(2131297121);
        TextView title = this.requireView().findViewById(2131297122);
        TextView balance = this.requireView().findViewById(2131297119);
        TextView monthlyBalance = this.requireView().findViewById(2131297123);
        TextView empty = this.requireView().findViewById(2131297118);
        gradientView = this.requireView().findViewById(2131297124);

        yearSpinner.setTextColor(requireContext().getColor(2131099793));
        yearOptions = new ArrayList(yearBalances.keySet());
        // VISIBLE (0) only with two or more years, else GONE (8); this is the same condition used
        // for attachDataSource.
        yearSpinner.setVisibility(yearOptions.size() > 1 ? 0:8);
        if (yearOptions.size() > 1)  yearSpinner.attachDataSource(yearOptions);

        // No years gives the current year, and one year gives that year, each followed by the 年
        // suffix when d_2.L holds. Several years give an empty prefix, since the spinner shows the
        // year. Example: options ["2024"] yields "2024" + suffix + headerInfo.label.
        String yearTitle = yearOptions.size() == 0 ? StringUtils.currentYear() + (com.bumptech.glide.d_2.L(this.requireContext()) ? "年" : "") : yearOptions.size() > 1 ?  "":yearOptions.get(0) + (com.bumptech.glide.d_2.L(this.requireContext()) ? "年" : "");//统计信息的标题，根据年份变化
        title.setText(new StringBuilder().append(yearTitle).append(headerInfo.label).toString());

        //布局
        recyclerView = this.requireView().findViewById(2131297120);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);//设置列表项为垂直方向
        recyclerView.setLayoutManager( layoutManager);
        //适配器
        SummaryAdapter adapter = new SummaryAdapter(0);

        // Created lazily on the activity-scoped view model with twelve false flags. Because the
        // adapter receives this same array object, its flags stay in the view model beyond this
        // view.
        if(budgetViewModel.extraSelection == null){
            budgetViewModel.extraSelection = new MutableLiveData();
            Boolean[] states = new Boolean[12];
            Arrays.fill(states, false);
            budgetViewModel.extraSelection.setValue(states);
        }
        Boolean[] states = (Boolean[]) budgetViewModel.extraSelection.getValue();
        switch (0) {
            case 0:
                adapter.expanded = states;
                break;
            default:
                adapter.expanded = states;
                break;
        }
        recyclerView.setAdapter(adapter);
        int themeColor = this.themeColor;
        switch (0) {
            case 0:
                adapter.themeColor = themeColor;
                break;
            default:
                adapter.themeColor = themeColor;
                break;
        }
        // extra and host each get a separate AccountHolder bound to this fragment.
        adapter.extra = new AccountHolder(this);
        adapter.host = new AccountHolder(this);

        //观察者设计模式
        viewModel.detailLiveData.observe(this.getViewLifecycleOwner(), new AccountYearListener(this,balance,monthlyBalance));
        // Mode 0 sums monthly rows into the header amounts; mode 1 stores expense items as
        // categories.
        viewModel.monthLiveData.observe(this.getViewLifecycleOwner(), new SummaryObserver(this,adapter,empty,0));
        viewModel.expenseItems.observe(this.getViewLifecycleOwner(), new SummaryObserver(this,adapter,empty,1));

        // A second, separate listener instance handles spinner picks; the two share state only
        // through this fragment.
        yearSpinner.setOnSpinnerItemSelectedListener(new AccountYearListener(this,balance,monthlyBalance));

        recyclerView.addOnScrollListener(new androidx.recyclerview.widget.u_2(2, this));

        int gradientColors = this.themeColor != 0 ? this.themeColor : requireContext().getColor(2131099718);

        //渐变背景
        GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TOP_BOTTOM;
        // The first two entries of the array from d_2.y become the top and bottom gradient
        // colours.
        int[] colors = {com.bumptech.glide.d_2.y(gradientColors)[0], com.bumptech.glide.d_2.y(gradientColors)[1]};
        GradientDrawable gradient =
                new GradientDrawable(orientation, colors);
        gradientView.setBackground(gradient);
        RecyclerView rv = recyclerView;

        rv.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.headerInfo = new ReportSummary();
        headerInfo.label = getResources().getString(2131886150);//统计信息的标题，保持固定
        // Reset on every view creation so the saved scroll position is applied once per view.
        this.pendingScroll = true;
        return inflater.inflate(2131493005, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The size > 1 test matches the only case in which the spinner was given a data source.
        if (this.yearOptions.size() > 1 && this.yearOptions.contains(this.selectedYear))//contains判断selectedYear是否属于yearOptions
            this.yearSpinner.setSelectedIndex(this.yearOptions.indexOf(this.selectedYear));//selectedYear在yearOptions中的下标位置/index
    }
    @Override
    public void onDestroyView(){
        super.onDestroyView();
        yearSpinner = null;
        // The adapter is detached before the reference is dropped, and view fields are nulled so
        // the fragment holds no destroyed views.
        recyclerView.setAdapter((RecyclerView.Adapter)null);
        recyclerView = null;
        gradientView = null;
    }
}
