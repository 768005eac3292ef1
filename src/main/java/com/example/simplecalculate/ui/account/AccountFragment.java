/*
 * Builds the yearly account summary screen and keeps it in step with two activity-scoped view
 * models. onCreateView prepares the header data and inflates the layout. onActivityCreated then
 * reads the theme color, the currency unit and the year-month pair. It turns the LabelTotal list
 * into a year map and uses it to fill the year spinner, the header text and a RecyclerView backed
 * by SummaryAdapter. It also registers LiveData observers that refresh these views. onPause writes
 * selectedYear into ConfigData, onResume puts it back into the spinner, and onDestroyView drops
 * the view references.
 */
package com.example.simplecalculate.ui.account;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import compat.ContextLock;

import app.ledger.SummaryAdapter;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.ConfigData;
import com.example.simplecalculate.data.LabelTotal;
import com.example.simplecalculate.util.AppUtil;

import totals.TotalsData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import org.angmarch.views.NiceSpinner;

import text.StringUtils;

import androidx.lifecycle.ViewModelProvider;

/**
 * 账户统计图表界面
 * 年度
 */
public class AccountFragment extends Fragment {

    /**
     * Both view models come from requireActivity()'s ViewModelProvider, so they are shared with
     * other fragments of the same activity and outlive this fragment's view.
     */
    public AccountViewModel2 yearModel;
    public AccountViewModel accountModel;
    /**
     * Year labels copied from the keys of yearMonths in that map's order; onResume looks up
     * selectedYear here to restore the spinner position.
     */
    public ArrayList yearItems;
    public NiceSpinner yearSpinner;
    public RecyclerView monthList;
    public TreeMap yearMonths;
    /**
     * Theme type and custom color from yearModel, always passed together to AppUtil.resolveColor.
     */
    public int startIndex,endIndex;
    public int themeColor;
    /**
     * First and second values of accountModel's year-month pair, or 0 when the LiveData holds
     * null.
     */
    public int startValue,endValue;
    public String currentYearText;// 当前账户单位
    public TotalsData headerInfo;
    public String selectedYear;// 当前选中的年份
    public View headerView;
    public boolean initialized;// 标记是否已完成首次初始化
    /**
     * Assigned in the static block rather than at declaration, so it is not a compile-time
     * constant.
     */
    public static final int NONE;

    static {
        NONE = 0;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        //初始化数据
        headerInfo = new TotalsData();
        headerInfo.label = getResources().getString(R.string.nothing);
        initialized = true;
        // 加载布局文件
        return inflater.inflate(R.layout.fragment_account_year, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both calls use requireActivity(), so they throw if the fragment is not attached; a
        // recreated view gets the same instances back.
        yearModel = (AccountViewModel2) new ViewModelProvider(requireActivity()).get(AccountViewModel2.class);
        accountModel = (AccountViewModel) new ViewModelProvider(requireActivity()).get(AccountViewModel.class);
        startIndex = yearModel.getThemeType2();
        endIndex = yearModel.getThemeCustomColor2();
        int colorView = AppUtil.resolveColor(startIndex,endIndex,requireContext());
        // A resolved color of 0 is taken as "no theme color" and replaced with purple_500;
        // otherwise resolveColor is called again with the same arguments to fill themeColor.
        if(colorView == 0){
            Object lock = ContextLock.LOCK;
            themeColor = ContextCompat.getColor(requireContext(), R.color.purple_500);
        }else{
            themeColor = AppUtil.resolveColor(startIndex,endIndex,requireContext());
        }
        CharSequence[] currency = requireContext().getResources().getTextArray(R.array.account_unit_array);
        // getAccountUnit2() is used as an array index, so it must lie within account_unit_array or
        // this throws ArrayIndexOutOfBoundsException.
        currentYearText = currency[yearModel.getAccountUnit2()].toString();
        headerInfo.unit = currentYearText;
        // getYearMonth() seeds a (0,0) pair on first use, so the 0 fallback only applies when null
        // was stored afterwards.
        startValue = accountModel.getYearMonth().getValue()!=null?accountModel.getYearMonth().getValue().first:0;
        endValue = accountModel.getYearMonth().getValue()!=null?accountModel.getYearMonth().getValue().second:0;

        // Keys are ordered by ReverseStringComparator, and that order carries into yearItems and
        // the spinner.
        TreeMap mapItems = new TreeMap<>(new ReverseStringComparator(0));
        // Created here when absent so that the observer registered below always has an object to
        // attach to.
        if (yearModel.mapLiveData == null) {
            yearModel.mapLiveData = new androidx.lifecycle.MutableLiveData<>();
        }
        List totals = (List) yearModel.mapLiveData.getValue();
        if (totals != null) {
            for (LabelTotal total : (List<LabelTotal>) totals) {
                // Labels become map keys, so a repeated label keeps only the total of its last
                // occurrence.
                mapItems.put(total.label, total.total);
            }
        }
        yearMonths = mapItems;
        selectedYear = yearModel.getAccountYear2();
        yearSpinner = requireView().findViewById(R.id.year_spinner);
        TextView dataText = requireView().findViewById(R.id.account_data_text);
        TextView monthText = requireView().findViewById(R.id.account_month_text);
        TextView dataTitle = requireView().findViewById(R.id.account_data_title);
        TextView monthTitle = requireView().findViewById(R.id.account_month_title);
        headerView = requireView().findViewById(R.id.pie_header);
        yearSpinner.setTextColor(requireContext().getColor(R.color.black));
        Set keys = mapItems.keySet();
        yearItems = new ArrayList(keys);
        int yearSize = yearItems.size();
        // The spinner is shown and filled only with two or more years; with zero or one year it
        // stays hidden and the year goes into the header text instead.
        yearSpinner.setVisibility(yearSize > 1 ? View.VISIBLE : View.GONE);
        if (yearSize > 1) {
            yearSpinner.attachDataSource(yearItems);
        }
        StringBuilder stringBuilder = new StringBuilder();
        // With zero years this is the current year, with one year it is that year, and with two or
        // more it is empty because the spinner shows the choice. The 年 suffix depends on a context
        // check. For example, with one year key and the check true, dataText reads that year, then
        // 年, then the "nothing" label.
        String dateTip = yearSize==0 ? StringUtils.currentYear() + (com.bumptech.glide.d_2.L(requireContext())?"年":"") :
                yearSize==1 ? (String) yearItems.get(0) + (com.bumptech.glide.d_2.L(requireContext())?"年":"")
                        :"" ;
        dataText.setText(stringBuilder.append(dateTip).append(headerInfo.label).toString());
        monthList = requireView().findViewById(R.id.month_list);
        //创建 LinearLayoutManager 并设置为垂直方向(默认垂直)
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        monthList.setLayoutManager(layoutManager);//设置布局管理器
        SummaryAdapter listAdapter = new SummaryAdapter(1);
        // Created once with twelve false entries, one per month; because the flags live on the
        // activity-scoped view model, they survive recreation of this view.
        if(accountModel.monthChecked == null) {
            accountModel.monthChecked = new androidx.lifecycle.MutableLiveData<Boolean[]>();
            Boolean[] expandedArr = new Boolean[12];
            Arrays.fill(expandedArr, false);
            accountModel.monthChecked.setValue(expandedArr);
        }
        // The adapter receives the same array object that the LiveData holds, not a copy.
        listAdapter.expanded = accountModel.monthChecked.getValue();
        monthList.setAdapter(listAdapter);
        //主题
        listAdapter.themeColor = themeColor;
        // extra and host each get their own FragmentHolder wrapping this fragment.
        listAdapter.extra = new FragmentHolder(this);
        listAdapter.host = new FragmentHolder(this);

        // Observers are bound to the view lifecycle owner, so they stop receiving updates once the
        // view is destroyed; the spinner listener below is a separate instance built with the same
        // text views.
        yearModel.mapLiveData.observe(getViewLifecycleOwner(),new AccountDataObserver(this,monthText,dataTitle));
        // The trailing 0 and 1 tell the list stream apart from incomeItems; both update the same
        // adapter and month title.
        yearModel.getListLiveData().observe(getViewLifecycleOwner(),new AccountTotalObserver(this,listAdapter,monthTitle,0));
        if(yearModel.incomeItems == null){
            yearModel.incomeItems = new androidx.lifecycle.MutableLiveData<>();
        }
        yearModel.incomeItems.observe(getViewLifecycleOwner(),new AccountTotalObserver(this,listAdapter,monthTitle,1));
        yearSpinner.setOnSpinnerItemSelectedListener(new AccountDataObserver(this,monthText,dataTitle));

        monthList.addOnScrollListener(new androidx.recyclerview.widget.u_2(4, this));
        //计算背景颜色
        int primaryColor = themeColor== 0 ? requireContext().getColor(R.color.purple_500) : themeColor;
        // The gradient runs top to bottom from the first to the second color in the array derived
        // from primaryColor.
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[] { com.bumptech.glide.d_2.y(primaryColor)[0], com.bumptech.glide.d_2.y(primaryColor)[1] });
        headerView.setBackground(gradientDrawable);
        //边缘拖拽
        monthList.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    // 如果回调还持有视图相关的资源，需要释放
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        yearSpinner = null;
        // The adapter is detached before the field is cleared, so the RecyclerView stops holding
        // the adapter and the FragmentHolder references it keeps to this fragment.
        monthList.setAdapter(null);
        monthList = null;
        headerView = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        ((ConfigData) yearModel.getConfigLiveData().getValue()).setAccountYear(selectedYear);
    }

    @Override
    public void onResume(){
        super.onResume();
        //恢复当前选中的年份
        if (yearItems.size() > 1 && yearItems.contains(selectedYear)) {
            yearSpinner.setSelectedIndex(yearItems.indexOf(selectedYear)); // 选中
        }
    }

}
