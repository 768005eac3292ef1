/*
 * Shows a bookkeeping summary screen with five parts: a month picker, the records for the chosen
 * month, a bar chart of balances, income and expense pie charts with per-group totals, and yearly
 * balance figures with a year spinner. Its data comes from an AccountViewModel2 scoped to the
 * hosting activity. The LiveData values are read once in onViewCreated to draw the first state,
 * then observed through SummaryCallback instances tagged 1 to 6. The month's records come from a
 * Room query started in queryMonthlyData. onCreate fixes the accent colour and current date, and
 * onCreateView builds the list and the bottom-sheet picker. onViewCreated binds the fields that
 * onResume later dereferences, and onDestroyView releases the view references and clears the Rx
 * subscriptions.
 */
package com.example.simplecalculate.ui.account;

import com.example.simplecalculate.app.AppLogger;
import text.TextFormatter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import solver.CategoryUtil;
import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AccountDao;
import com.example.simplecalculate.data.AccountRepository;
import com.example.simplecalculate.data.LabelTotal;
import com.example.simplecalculate.data.RowQueryTask;
import com.example.simplecalculate.util.AppUtil;
import com.example.simplecalculate.widget.RoundedPieChart;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.gson.Gson;
import androidx.core.content.ContextCompat;
import compat.ResourceLock;
import androidx.appcompat.content.res.AppCompatResources;
import expression.ExpressionFormatter;
import app.ledger.BillAdapter;
import app.result.contract.TypedHolder;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import marker.BalanceMarkerView;
import app.util.MultiRoleHolder;
import com.bigkoo.pickerview.view.TimePickerView;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.task.MultiComparator;
import text.StringUtils;
import androidx.core.view.ViewCompat;
import viewcompat.ViewTagStore;
import androidx.lifecycle.ViewModelProvider;
import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.WeakHashMap;

import org.angmarch.views.NiceSpinner;

/**
 * 统计页面的碎片
 */
public class SummaryFragment extends Fragment {

    public static final int DEFAULT_VALUE = 0;
    /**
     * 年内统计页面容器
     */
    public LinearLayout gradientLayout;


    /**
     * 柱状图分析工具
     */
    public BarChart barChart;
    /**
     * 柱状图X轴单位
     */
    public XAxis xAxis;
    /**
     * 柱状图左轴坐标
     */
    public YAxis leftAxis;
    /**
     * 柱状图右轴坐标
     */
    public YAxis rightAxis;
    /**
     * 收入占比饼状图
     */
    public RoundedPieChart incomePieChart;
    /**
     * 支出饼状图
     */
    public PieChart expensePieChart;
    /**
     * Income pie data, built in onViewCreated before setupIncomePie, which styles it without a
     * null check.
     */
    public PieData incomePieData;
    /**
     * Expense pie data, built in onViewCreated before setupExpensePie, which styles it without a
     * null check.
     */
    public PieData expensePieData;
    /**
     * Rebuilt from monthlyBalanceMap on every setupBarChart call and handed to barChart.
     */
    public BarData monthlyBarData;
    /**
     * Lists the keys of monthlyBalances; hidden when there is at most one key, in which case no
     * data source is attached to it.
     */
    public NiceSpinner yearSpinner;
    /**
     * Keys of monthlyBalances in the map's ascending string order, captured once in onViewCreated;
     * onResume reads it without a null check.
     */
    public ArrayList<String> yearList;
    /**
     * Year taken from the view model; when d_2.V rejects it, the titles fall back to
     * StringUtils.currentYearString() while this field keeps the value it was given.
     */
    public String currentYear;
    /**
     * 主要收入
     */
    public TextView mainIncomeText;
    /**
     * 副业收入
     */
    public TextView sidelineIncomeText;
    /**
     * 理财收入
     */
    public TextView subsidyIncomeText;
    /**
     * 资助收入
     */
    public TextView financingIncomeText;
    /**
     * 其他收入
     */
    public TextView otherIncomeText;
    /**
     * 日常支出
     */
    public TextView dailyExpenseText;
    /**
     * 社交支出
     */
    public TextView socialExpenseText;
    /**
     * 固定支出
     */
    public TextView fixedExpenseText;
    /**
     * 工作支出
     */
    public TextView workExpenseText;
    /**
     * 其他支出
     */
    public TextView otherExpenseText;
    /**
     * 年内结余
     */
    public TextView yearBalanceText;
    /**
     * 所有年份结余合计
     */
    public TextView yearTotalText;

    /**
     * Cleared and then set to null in onDestroyView, so any use after the view is gone needs a
     * null check.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Obtained through the activity's ViewModelProvider, so the same instance is shared with other
     * fragments of that activity and outlives this fragment's view.
     */
    public AccountViewModel2 viewModel;
    /**
     * 取出的ViewModel数据
     */
    public List yearIncomeRecords, yearExpenseRecords, monthIncomeSummary, monthExpenseSummary;
    /**
     * monthlyBalances maps a year string to its balance and drives the yearly totals and the
     * spinner; monthlyBalanceMap is keyed by integer, and its ascending key order gives the bar
     * order in setupBarChart.
     */
    public TreeMap<String, Float> monthlyBalances; public TreeMap<Integer, Float> monthlyBalanceMap;
    /**
     * Label and total pairs whose labels are parsed with Integer.parseInt; expenseCategories
     * starts as an empty list because monthLiveData is seeded with one, while incomeCategories can
     * start as null.
     */
    public List<LabelTotal> incomeCategories, expenseCategories;
    /**
     * Top panel that onResume paints with the upper gradient.
     */
    public View topBackgroundView;
    public Button dateButton;
    /**
     * Month shown on dateButton and queried by queryMonthlyData; set to the current moment in
     * onCreate.
     */
    public Date currentDate;
    /**
     * Year-and-month picker built in onCreateView; its dialog and content container are styled
     * right after it is built.
     */
    public TimePickerView bottomSheet;
    public RecyclerView recyclerView;
    public TextView emptyText;

    /**
     * Adapter for the chosen month's records, created in onCreateView with argument 0 and detached
     * in onDestroyView.
     */
    public BillAdapter adapter;
    /**
     * accountId and periodId come from the view model and, with the context, pick accentColor
     * through AppUtil.resolveColor; accentColor tints the picker's cancel and submit texts.
     */
    public int accountId, periodId, accentColor;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public SummaryFragment() {
        new ArrayList<>();
    }


    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing this fragment as the lifecycle owner ties the back-press callback to the
        // fragment's lifecycle, so the dispatcher drops it when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new androidx.fragment.app.N_2(5, this, true));
        viewModel = new ViewModelProvider(requireActivity()).get(AccountViewModel2.class);
        accountId = viewModel.getAccountId2();
        periodId = viewModel.getThemeCustomColor2();
        // A result of 0 means no custom colour and falls back to the blue resource; otherwise
        // resolveColor is called a second time for the same value.
        if (AppUtil.resolveColor(accountId, periodId, requireContext()) == 0) {
            Object colorLock = ResourceLock.lock;
            accentColor = ContextCompat.getColor(requireContext(), R.color.blue);
        } else {
            accentColor = AppUtil.resolveColor(accountId, periodId, requireContext());
        }
        // The first month shown is the current one; both the query and the button label format
        // this date.
        currentDate = new Date();
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 加载 XML 布局
        View view = inflater.inflate(R.layout.fragment_stats, container, false);
        // The insets listener is installed on the root of the activity's decor view and is given
        // the picker container to act on.
        View pickerRoot = view.findViewById(R.id.picker_container);
        View decorView = requireActivity().getWindow().getDecorView().getRootView();
        SharedInsetsListener insetsListener = new SharedInsetsListener(3, pickerRoot);
        WeakHashMap viewTags = ViewTagStore.tags;
        ViewCompat.setOnApplyWindowInsetsListener(decorView, insetsListener);

        dateButton = view.findViewById(R.id.btn_date_picker);
        // 获取RecyclerView和TextView
        recyclerView = view.findViewById(R.id.recycler_view);
        emptyText = view.findViewById(R.id.tv_empty);
        // reverseLayout lays adapter position 0 out at the bottom of the list instead of the top.
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BillAdapter(0);
        recyclerView.setAdapter(adapter);
        // Item events from the adapter are routed back into this fragment through a TypedHolder
        // tagged 17.
        adapter.listenerA = new TypedHolder(17, this);
        // Starts the Room query for currentDate's month once the list and adapter are in place;
        // results arrive later on the main thread.
        queryMonthlyData();

        // The picker builder is constructed with a SummaryCallback tagged 0 tied to this fragment.
        MultiRoleHolder pickerBuilder = new MultiRoleHolder(requireContext(), new SummaryCallback(this, 0));
        pickerBuilder.setThemeAndListener(new MultiRoleHolder(26, this));
        pickerBuilder.setPositiveAction(new DateInsetsListener(2));
        // Only the first two of the six flags are enabled, matching the year-and-month format used
        // for the button text and the query.
        pickerBuilder.setSelectedFlags(new boolean[]{true, true, false, false, false, false});
        pickerBuilder.setNegativeText(getString(R.string.cancel));
        pickerBuilder.setTitleText(getString(R.string.record_time));
        pickerBuilder.setCancelColor(accentColor);
        pickerBuilder.setSubmitColor(accentColor);
        Object colorLock = ResourceLock.lock;
        ((PickerOptions) pickerBuilder.target).textColorCenter = ContextCompat.getColor(requireContext(), R.color.colorTextPrimary);
        pickerBuilder.setTextSize(17);
        pickerBuilder.enablePrimaryFlag();
        pickerBuilder.setCallback(new ConstantClickListener(2));
        pickerBuilder.setVisibleItems();
        pickerBuilder.setLineSpacing();
        pickerBuilder.enableSecondaryFlag();
        // Every builder setting above has to be applied before this call; the returned view
        // exposes the dialog and content container adjusted below.
        bottomSheet = pickerBuilder.createPickerDialog(); // 构建底部选择器
        // 设置Dialog属性
        Dialog pickerDialog = bottomSheet.dialog;
        pickerDialog.setCanceledOnTouchOutside(false); // 设置点击外部不消失
        // 选择器高度为屏幕高度的一半，贴底显示
        int sheetHeight = (int) (com.bumptech.glide.d_2.C(requireContext()) * 0.5);
        // -1 is MATCH_PARENT for the width and 80 is Gravity.BOTTOM, so the sheet spans the full
        // width and sits at the bottom.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, sheetHeight, 80);
        params.leftMargin = 0;
        params.rightMargin = 0;
        bottomSheet.contentContainer.setLayoutParams(params);
        bottomSheet.contentContainer.setBackground(AppCompatResources.getDrawable(requireContext(), R.drawable.ios_picker_background_selector)); // 设置底部选择器背景
        Window dialogWindow = pickerDialog.getWindow(); // 获取Dialog所在的窗口
        // Dialog.getWindow can return null, so window styling is skipped in that case.
        if (dialogWindow != null) {
            dialogWindow.setWindowAnimations(R.style.IOSStyleAnimation); // 设置动画样式
            dialogWindow.setGravity(Gravity.BOTTOM); // 设置窗口位置为底部
            // 0.3 dims whatever lies behind the sheet to 30 percent black.
            dialogWindow.setDimAmount(0.3f); // 设置背景蒙层透明度
        }
        String formatDate;
        // When d_2.L is true the button shows the Chinese year-month pattern, otherwise the
        // numeric yyyy-MM pattern.
        if (com.bumptech.glide.d_2.L(requireContext())) {
            formatDate = StringUtils.format("yyyy年MM月", currentDate); // 使用中文日期
        } else {
            formatDate = StringUtils.format("yyyy-MM", currentDate); // 使用数字日期
        }
        dateButton.setText(formatDate);
        // Taps on the date button go to an ActionClickListener tagged 2 holding this fragment.
        dateButton.setOnClickListener(new ActionClickListener(2, this));
        return view;
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
    }


    @Override
    public final void onDestroyView() {
        // The fragment instance can outlive its view, so view-bound fields are nulled here to
        // release the old hierarchy.
        super.onDestroyView();
        gradientLayout = null;
        yearSpinner = null;
        barChart = null;
        incomePieChart = null;
        expensePieChart = null;
        mainIncomeText = null;
        sidelineIncomeText = null;
        subsidyIncomeText = null;
        financingIncomeText = null;
        otherIncomeText = null;
        dailyExpenseText = null;
        socialExpenseText = null;
        fixedExpenseText = null;
        workExpenseText = null;
        otherExpenseText = null;
        yearBalanceText = null;
        yearTotalText = null;
        topBackgroundView = null;
        dateButton = null;
        bottomSheet = null;
        // clear() disposes the current subscriptions while keeping the container usable; the
        // reference is then dropped by the assignment below.
        if (disposables != null) {
            disposables.clear();
        }
        // Detaching the adapter lets the RecyclerView release its view holders before the
        // references are dropped.
        recyclerView.setAdapter(null);
        recyclerView = null;
        emptyText = null;
        adapter = null;
        disposables = null;

    }

    @Override
    public final void onResume() {
        super.onResume();
        // A data source is attached to the spinner only when there is more than one year, so
        // selection is restored only then, and only for a year present in the list.
        if (yearList.size() > 1) {
            if (yearList.contains(currentYear)) {
                yearSpinner.setSelectedIndex(yearList.indexOf(currentYear));
            }
        }
        // A result of 0 again falls back to the blue resource, so barInt always holds a usable
        // colour.
        int barInt = AppUtil.resolveColor(accountId, accentColor, requireContext());
        if (barInt == 0) {
            barInt = requireContext().getColor(R.color.blue);
        }
        // 创建渐变
        GradientDrawable upperGradient = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{
                        com.bumptech.glide.d_2.y(barInt)[0],
                        com.bumptech.glide.d_2.y(barInt)[1]
                }
        );

        // d_2.y derives a colour array from barInt. Elements 0 and 1 form the top gradient, and
        // barInt to element 0 forms the lower one, so the two panels meet at element 0.
        GradientDrawable bottomGradient = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{barInt, com.bumptech.glide.d_2.y(barInt)[0]}// 开始和结束颜色
        );
        // 将渐变设置为背景
        topBackgroundView.setBackground(upperGradient);
        gradientLayout.setBackground(bottomGradient);
        // Element 2 of the same derived array is passed to d_2.k0 together with the activity.
        com.bumptech.glide.d_2.k0(requireActivity(),
                com.bumptech.glide.d_2.y(barInt)[2]);
    }


    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // requireView() returns the view inflated in onCreateView, so these lookups succeed here.
        gradientLayout = requireView().findViewById(R.id.gradient_layout);
        barChart = requireView().findViewById(R.id.barChart);
        // 初始化饼图
        incomePieChart = requireView().findViewById(R.id.incomeRatioPieChart);
        expensePieChart = requireView().findViewById(R.id.expensePieChart);
        TextView barChartTitle = requireView().findViewById(R.id.tv_bar_chart_title);
        TextView yearIncomeText = requireView().findViewById(R.id.tv_stat_title);
        TextView yearExpenseText = requireView().findViewById(R.id.tv_stat_title_expense);
        TextView unitTextView = requireView().findViewById(R.id.unit);
        topBackgroundView = requireView().findViewById(R.id.unit_container);
        String[] units = getResources().getStringArray(R.array.currency_symbols);
        // getAccountUnit2 is used as an index into the currency symbol array and must fall within
        // its bounds.
        unitTextView.setText(units[viewModel.getAccountUnit2()]);
        // Creating the LiveData when it is missing keeps getValue and the later observe calls from
        // hitting null; the held value itself may still be null.
        if (viewModel.mapLiveData == null) {
            viewModel.mapLiveData = new MutableLiveData<>();
        }
        yearIncomeRecords = (List) viewModel.mapLiveData.getValue();
        if (viewModel.detailLiveData == null) {
            viewModel.detailLiveData = new MutableLiveData<>();
        }
        yearExpenseRecords = (List) viewModel.detailLiveData.getValue();
        // Year balances are computed from the two record lists; the map's keys become yearList and
        // the spinner entries.
        monthlyBalances = AppUtil.computeCategoryBalance(yearIncomeRecords, yearExpenseRecords);
        yearSpinner = requireView().findViewById(R.id.yearSpinnerBackground);
        yearTotalText = requireView().findViewById(R.id.yearMonthText);
        yearBalanceText = requireView().findViewById(R.id.yearText);
        TextView yearBalance = requireView().findViewById(R.id.tv_annual_balance);
        yearSpinner.setTextColor(requireContext().getColor(R.color.colorText));
        yearList = new ArrayList<>(monthlyBalances.keySet());
        currentYear = viewModel.getAccountYear2();
        AppLogger.logger.log("首次进入的年份信息%s", currentYear);
        if (yearList.size() <= 1) {
            yearSpinner.setVisibility(View.GONE);
        } else {
            yearSpinner.attachDataSource(yearList);
        }
        // The listener is set even when the spinner is hidden; it receives the four views whose
        // titles depend on the selected year.
        yearSpinner.setOnSpinnerItemSelectedListener(
                new YearSelectListener(this, yearBalance, barChartTitle, yearIncomeText, yearExpenseText));
        // Each of the four titles uses currentYear when d_2.V accepts it, otherwise the current
        // year string; d_2.L picks the Chinese or English template and TextFormatter fills the {}
        // placeholder.
        yearBalance.setText(TextFormatter.format(
                com.bumptech.glide.d_2.L(requireContext()) ? "{}年结余" : "In {} the balance",
                com.bumptech.glide.d_2.V(currentYear) ? currentYear : StringUtils.currentYearString()));
        barChartTitle.setText(TextFormatter.format(
                com.bumptech.glide.d_2.L(requireContext()) ? "{}年每月结余统计" : "Monthly balance statistics in {}",
                com.bumptech.glide.d_2.V(currentYear) ? currentYear : StringUtils.currentYearString()));
        yearIncomeText.setText(TextFormatter.format(
                com.bumptech.glide.d_2.L(requireContext()) ? "{}年收入统计" : "{} income statistics",
                com.bumptech.glide.d_2.V(currentYear) ? currentYear : StringUtils.currentYearString()));
        yearExpenseText.setText(TextFormatter.format(
                com.bumptech.glide.d_2.L(requireContext()) ? "{}年支出统计" : "{} expenditure statistics",
                com.bumptech.glide.d_2.V(currentYear) ? currentYear : StringUtils.currentYearString()));
        // Must run after yearTotalText and yearBalanceText are bound above, since showYearTotals
        // writes into both.
        showYearTotals(currentYear, monthlyBalances);
        if (viewModel.incomeItems == null) {
            viewModel.incomeItems = new MutableLiveData<>();
        }
        monthIncomeSummary = (List) viewModel.incomeItems.getValue();
        if (viewModel.expenseItems == null) {
            viewModel.expenseItems = new MutableLiveData<>();
        }
        monthExpenseSummary = (List) viewModel.expenseItems.getValue();
        // Logs the income category list as JSON before the list is read into incomeCategories.
        AppLogger.logger.log("饼图获取年统计分类数据%s", new Gson().toJson(viewModel.getListLiveData().getValue()));
        // incomeCategories may be null here; buildPieDataSet and showCategoryTotals both check for
        // null before iterating.
        incomeCategories = (List<LabelTotal>) viewModel.getListLiveData().getValue();
        // Seeding with an empty list guarantees expenseCategories is non-null on the first entry.
        if (viewModel.monthLiveData == null) {
            viewModel.monthLiveData = new MutableLiveData<>();
            List<LabelTotal> list = new ArrayList<>();
            viewModel.monthLiveData.setValue(list);
        }
        AppLogger.logger.log("饼图获取年统计分类数据%s", new Gson().toJson(viewModel.monthLiveData.getValue()));
        expenseCategories = (List<LabelTotal>) viewModel.monthLiveData.getValue();
        // Month balances combine the income and expense summaries and feed setupBarChart below.
        monthlyBalanceMap = AppUtil.computeMonthlyBalance(monthIncomeSummary, monthExpenseSummary);
        AppLogger.logger.log("打印结余账单信息%s", new Gson().toJson(monthlyBalanceMap));
        // 初始化收入各项的TextView
        mainIncomeText = requireView().findViewById(R.id.tv_main_income);
        sidelineIncomeText = requireView().findViewById(R.id.tv_sideline_income);
        subsidyIncomeText = requireView().findViewById(R.id.tv_subsidy_income);
        financingIncomeText = requireView().findViewById(R.id.tv_financing_income);
        otherIncomeText = requireView().findViewById(R.id.tv_other_income);

        // 初始化支出各项的TextView
        dailyExpenseText = requireView().findViewById(R.id.tv_daily_expense);
        socialExpenseText = requireView().findViewById(R.id.tv_social_expense);
        fixedExpenseText = requireView().findViewById(R.id.tv_fixed_expense);
        workExpenseText = requireView().findViewById(R.id.tv_work_expense);
        otherExpenseText = requireView().findViewById(R.id.tv_other_expense);
        // 隐藏柱状图的描述
        Description description = new Description();
        description.setEnabled(false);
        barChart.setDescription(description);
        barChart.setFitBars(true);
        // The animation replays every time the view is created, because all chart setup lives in
        // onViewCreated.
        barChart.animateXY(1000, 1000);
        // Zoom is disabled on both axes, so the bars keep a fixed layout.
        barChart.setScaleXEnabled(false);
        barChart.setScaleYEnabled(false);
        barChart.getLegend().setEnabled(false);
        xAxis = barChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setEnabled(true); // 确保X轴已启用
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelCount(12); // 显示12个月的标签
        xAxis.setTextColor(requireContext().getColor(R.color.colorTextPrimary));
        leftAxis = barChart.getAxisLeft();
        rightAxis = barChart.getAxisRight();

        // 设置左Y轴
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setAxisMinimum(0f); // 左轴从0开始

        // 设置右Y轴
        rightAxis.setAxisMinimum(0f); // 右轴从0开始
        rightAxis.setDrawGridLines(false);
        // The right axis is hidden even though setupBarChart binds the data set to it; both axes
        // start at 0, and negative balances are drawn as positive heights.
        rightAxis.setEnabled(false);
        leftAxis.setEnabled(true);
        // Needs barChart and xAxis, both assigned just above.
        setupBarChart();
        // 创建PieData与setPieChart

        incomePieData = new PieData(buildPieDataSet(incomeCategories));
        // Both PieData objects must exist before the setup calls below, which read them without
        // null checks.
        expensePieData = new PieData(buildPieDataSet(expenseCategories));
        setupIncomePie(incomeCategories);
        incomePieChart.invalidate(); // 触发重绘
        setupExpensePie(expenseCategories);
        expensePieChart.invalidate(); // 触发重绘
        // 设置LiveData监听器
        viewModel.mapLiveData.observe(getViewLifecycleOwner(), new SummaryCallback(this, 1));
        viewModel.detailLiveData.observe(getViewLifecycleOwner(), new SummaryCallback(this, 2));
        if (viewModel.incomeItems == null) {
            viewModel.incomeItems = new MutableLiveData<>();
        }
        viewModel.incomeItems.observe(getViewLifecycleOwner(), new SummaryCallback(this, 3));
        // expenseItems was already created above if it was missing, so it is non-null here.
        viewModel.expenseItems.observe(getViewLifecycleOwner(), new SummaryCallback(this, 4));
        viewModel.getListLiveData().observe(getViewLifecycleOwner(), new SummaryCallback(this, 5));
        viewModel.monthLiveData.observe(getViewLifecycleOwner(), new SummaryCallback(this, 6));
    }

    /**
     * Builds a pie data set with one entry and one colour per LabelTotal, keeping both lists
     * aligned by index; a null list gives an empty set with no colours.
     */
    public final PieDataSet buildPieDataSet(@Nullable List<LabelTotal> data) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        if (data != null) {
            for (LabelTotal labelTotal : data) {
                // The float cast applies to total before the division, so cents are kept: a total
                // of 12345 gives a value of 123.45. parseInt throws on a non-numeric label.
                entries.add(new PieEntry(
                        (float) labelTotal.total / 100,
                        AppUtil.getCycleDescription(requireContext(),
                                Integer.parseInt(labelTotal.label))));
                Context context = requireContext();
                // p_2.e of the parsed code decides the colour: 0 takes colorText directly, and any
                // other value is mapped to a group by CategoryUtil.getGroup and coloured by the
                // switch below.
                int categoryType = androidx.fragment.app.p_2.e(Integer.parseInt(labelTotal.label));
                // 按分类分组选择扇区颜色
                int color;
                if (categoryType == 0) {
                    color = context.getColor(R.color.colorText);
                } else {
                    switch (CategoryUtil.getGroup(categoryType)) {
                        case 0:
                        case 2:
                            color = context.getColor(R.color.colorOrange);
                            break;
                        case 1:
                        case 21:
                        case 22:
                        case 23:
                        case 24:
                        case 25:
                        case 26:
                        case 27:
                            color = context.getColor(R.color.colorPink);
                            break;
                        case 3:
                            color = context.getColor(R.color.colorPrimary);
                            break;
                        case 4:
                            color = context.getColor(R.color.colorNeutralL1);
                            break;
                        case 5:
                            color = context.getColor(R.color.colorCyan);
                            break;
                        case 6:
                            color = context.getColor(R.color.colorIndigo);
                            break;
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                            color = context.getColor(R.color.colorOrangeRed);
                            break;
                        case 13:
                        case 14:
                        case 15:
                        case 16:
                        case 17:
                        case 18:
                        case 19:
                        case 20:
                            color = context.getColor(R.color.xi_yellow_dark);
                            break;
                        case 28:
                        case 29:
                        case 30:
                        case 31:
                        case 32:
                        case 33:
                            color = context.getColor(R.color.colorTextNeutral);
                            break;
                        case 34:
                            color = context.getColor(R.color.colorPurpleL1);
                            break;
                        // Groups not listed, such as negatives or values above 34, also get
                        // colorText.
                        default:
                            color = context.getColor(R.color.colorText);
                            break;
                    }
                }
                colors.add(color);
            }
        }
        // The set's label is never drawn, since both pie setups disable the legend.
        PieDataSet dataSet = new PieDataSet(entries, "Label");
        dataSet.setColors(colors);
        return dataSet;

    }

    /**
     * Styles expensePieData and binds it to expensePieChart; the data argument is used only to
     * compute the centre total.
     */
    public final void setupExpensePie(@Nullable List<LabelTotal> data) {
        expensePieData.setDrawValues(false);
        expensePieData.setValueTextColor(requireContext().getColor(R.color.colorText));
        expensePieData.setValueTextSize(8f);
        expensePieData.setValueFormatter(new AxisValueFormatter(this, 1));
        expensePieChart.setData(expensePieData);
        expensePieChart.setHoleRadius(68f);
        expensePieChart.setTransparentCircleRadius(70f);
        expensePieChart.animateXY(1000, 1000);
        expensePieChart.setDrawCenterText(true);
        // The total text has trailing zeros stripped and commas added as group separators; a
        // result of exactly "0" leaves the centre blank instead of showing a zero total.
        String total = AppUtil.totalAmountText(data);
        String addGroupSeparators = ExpressionFormatter.addGroupSeparators(
                requireContext(), ExpressionFormatter.stripTrailingZeros(total), ",");
        if ("0".equals(addGroupSeparators)) {
            expensePieChart.setCenterText("");
        } else {
            expensePieChart.setCenterText(TextFormatter.format(
                    com.bumptech.glide.d_2.L(requireContext()) ? "总支出\n+{}" : "Total expense\n-{}",
                    addGroupSeparators));
        }
        expensePieChart.setCenterTextSize(16f);
        expensePieChart.setHoleColor(requireContext().getColor(R.color.colorBackgroundElevated));
        expensePieChart.setCenterTextColor(requireContext().getColor(R.color.colorTextPrimary));
        expensePieChart.getLegend().setEnabled(false);
        expensePieChart.setDrawEntryLabels(false);
        expensePieChart.setRotationEnabled(false);
        // With touch and rotation both off, the chart only displays data and ignores gestures.
        expensePieChart.setTouchEnabled(false);
        Description description = new Description();
        description.setEnabled(false);
        expensePieChart.setDescription(description);
    }

    /**
     * Applies the same styling as setupExpensePie to the income chart, and also sets the no-data
     * text colour and rounded slices; incomePieData must already exist.
     */
    public final void setupIncomePie(@Nullable List<LabelTotal> data) {
        incomePieData.setDrawValues(false);
        incomePieData.setValueTextColor(requireContext().getColor(R.color.colorText));
        incomePieData.setValueTextSize(8f);
        incomePieData.setValueFormatter(new AxisValueFormatter(this, 0));
        incomePieChart.setData(incomePieData);
        incomePieChart.setNoDataTextColor(requireContext().getColor(R.color.colorTextNeutralL1));
        incomePieChart.setHoleRadius(68f);
        incomePieChart.setTransparentCircleRadius(70f);
        incomePieChart.animateXY(1000, 1000);
        incomePieChart.setDrawCenterText(true);
        // Same zero rule as the expense chart: a formatted total of exactly "0" blanks the centre
        // text.
        String total = AppUtil.totalAmountText(data);
        String addGroupSeparators = ExpressionFormatter.addGroupSeparators(
                requireContext(), ExpressionFormatter.stripTrailingZeros(total), ",");
        if ("0".equals(addGroupSeparators)) {
            incomePieChart.setCenterText("");
        } else {
            incomePieChart.setCenterText(TextFormatter.format(
                    com.bumptech.glide.d_2.L(requireContext()) ? "总收入\n+{}" : "Total income\n+{}",
                    addGroupSeparators));
        }
        incomePieChart.setCenterTextSize(16f);
        incomePieChart.setHoleColor(requireContext().getColor(R.color.colorBackgroundElevated));
        incomePieChart.setCenterTextColor(requireContext().getColor(R.color.colorTextPrimary));
        Description description = new Description();
        description.setEnabled(false);
        incomePieChart.setDescription(description);
        incomePieChart.getLegend().setEnabled(false);
        incomePieChart.setDrawEntryLabels(false);
        incomePieChart.setRotationEnabled(false);
        incomePieChart.setTouchEnabled(false);
        incomePieChart.setDrawRoundedSlices(true);
    }

    /**
     * Loads the records of currentDate's month for the account named default, and delivers them
     * again whenever DATAACCOUNT changes.
     */
    public final void queryMonthlyData() {
        AccountRepository repository = new AccountRepository(requireContext());
        // yyyy-MM matches the output of SQLite strftime('%Y-%m'), so the equality selects rows
        // whose String_time falls in the same year and month.
        String month = StringUtils.format("yyyy-MM", currentDate);
        AccountDao dao = repository.dao;
        TreeMap queryPool = null;
        // The second argument of acquire is the bind-parameter count and must match the two
        // placeholders.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT * FROM DATAACCOUNT WHERE account_name=? AND strftime('%Y-%m',String_time)=?", 2);
        // Bind indexes start at 1; the first placeholder is account_name.
        query.bindString(1, "default");
        // A null month is bound as SQL NULL, which equals nothing, so no rows would match.
        if (month == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, month);
        }
        // RxRoom re-runs RowQueryTask on an io thread each time the named table is invalidated,
        // and delivers each result to a LoadCallback tagged 0 on the main thread.
        RxRoom.createObservable(dao.database, false, new String[]{"DATAACCOUNT"},
                        new RowQueryTask(dao, query, 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadCallback(0, this));
    }

    /**
     * Writes the sum of all balances into yearTotalText and, when d_2.V accepts the year, that
     * year's balance into yearBalanceText; for example, balances of 150.5 and -20.0 give a total
     * of 130.5.
     */
    public final void showYearTotals(String currentYear, TreeMap<String, Float> balances) {
        float value = 0;
        // An empty map leaves the total at 0.0.
        for (Map.Entry<String, Float> entry : balances.entrySet()) {
            value += entry.getValue();
        }
        yearTotalText.setText(
                ExpressionFormatter.addGroupSeparators(getContext(), String.valueOf(value), ","));
        if (com.bumptech.glide.d_2.V(currentYear)) {
            // The lookup reads the monthlyBalances field rather than the balances argument, and
            // onViewCreated passes that same map; a year with no entry shows 0.0.
            Float currentValue = monthlyBalances.get(currentYear);
            yearBalanceText.setText(ExpressionFormatter.addGroupSeparators(getContext(),
                    currentValue != null ? String.valueOf(currentValue) : "0.0", ","));
        }

    }

    /**
     * Fills the income and expense group labels from incomeCategories and expenseCategories; views
     * are only ever switched to VISIBLE here, never hidden.
     */
    public final void showCategoryTotals() {
        if (incomeCategories != null) {
            // 显示不同收入项的统计
            for (LabelTotal item : incomeCategories) {
                // Income items reach groups 2 to 6 through p_2.e and CategoryUtil.getGroup, and
                // other groups are skipped; each match rewrites the whole text, so several items
                // in one group leave the last one's amount.
                switch (CategoryUtil.getGroup(androidx.fragment.app.p_2.e(Integer.parseInt(item.label)))) {
                    case 2:
                        mainIncomeText.setVisibility(View.VISIBLE);
                        mainIncomeText.setText(
                                TextFormatter.format(
                                        com.bumptech.glide.d_2.L(requireContext()) ? "主业 {}" : "Main {}",
                                        ExpressionFormatter.formatAmount(requireContext(),
                                                item.total)));
                        break;
                    case 3:
                        sidelineIncomeText.setVisibility(View.VISIBLE);
                        sidelineIncomeText.setText(
                                TextFormatter.format(
                                        com.bumptech.glide.d_2.L(requireContext()) ? "副业 {}" : "Sideline {}",
                                        ExpressionFormatter.formatAmount(requireContext(),
                                                item.total)));
                        break;
                    case 4:
                        subsidyIncomeText.setVisibility(View.VISIBLE);
                        subsidyIncomeText.setText(
                                TextFormatter.format(
                                        com.bumptech.glide.d_2.L(requireContext()) ? "理财 {}"
                                                : "Subsidy {}",
                                        ExpressionFormatter.formatAmount(requireContext(),
                                                item.total)));
                        break;
                    case 5:
                        financingIncomeText.setVisibility(View.VISIBLE);
                        financingIncomeText.setText(
                                TextFormatter.format(
                                        com.bumptech.glide.d_2.L(requireContext()) ? "补助 {}"
                                                : "Financing {}",
                                        ExpressionFormatter.formatAmount(requireContext(),
                                                item.total)));
                        break;
                    case 6:
                        otherIncomeText.setVisibility(View.VISIBLE);
                        otherIncomeText.setText(
                                TextFormatter.format(
                                        com.bumptech.glide.d_2.L(requireContext()) ? "其他 {}"
                                                : "Other {}",
                                        ExpressionFormatter.formatAmount(requireContext(),
                                                item.total)));
                        break;
                    default:
                        break;
                }
            }
        }
        if (expenseCategories != null) {
            // addAll copies references, so the relabelling below also changes the LabelTotal
            // objects held in expenseCategories.
            List<LabelTotal> copiedList = new ArrayList<>();
            copiedList.addAll(expenseCategories);
            // 大于100的支出编码归并到整十
            for (int i = 0; i < copiedList.size(); i++) {
                int code = Integer.parseInt(copiedList.get(i).label);
                // Codes above 100 are truncated to their tens by integer division: 123 becomes
                // 120, while 100 and below stay unchanged.
                if (code > 100) {
                    code = (code / 10) * 10;
                    copiedList.get(i).label = String.valueOf(code);
                }
            }
            //排序
            Collections.sort(copiedList, new MultiComparator(2));
            // 对支出项进行分组求和默认是升序
            TreeMap<String, Long> combinedMap = new TreeMap<>();
            // Totals with equal labels are summed: items labelled 120 with totals 500 and 300
            // become one entry of 800. Keys sort as strings, so "90" comes after "120".
            for (LabelTotal item : copiedList) {
                if (combinedMap.containsKey(item.label)) {
                    Long code = combinedMap.get(item.label);
                    combinedMap.put(item.label,
                            (code == null) ? 0 : code + item.total);
                } else {
                    combinedMap.put(item.label, item.total);
                }
            }
            // copiedList is rebuilt with one new LabelTotal per distinct label, in key order.
            List<String> keys = new ArrayList<>(combinedMap.keySet());
            copiedList.clear();
            for (String key : keys) {
                Long total = combinedMap.get(key);
                total = (total == null) ? 0 : total;
                LabelTotal newTotal = new LabelTotal();
                newTotal.label = key;
                newTotal.total = total;
                copiedList.add(newTotal);
            }
            for (LabelTotal item : copiedList) {
                int code = Integer.parseInt(item.label);
                // Expense groups 7 to 34 map onto five labels; as with income, a later item in the
                // same group overwrites an earlier one's text.
                switch (CategoryUtil.getGroup(androidx.fragment.app.p_2.e(code))) {
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                        dailyExpenseText.setVisibility(View.VISIBLE);
                        dailyExpenseText.setText(
                                TextFormatter.format(
                                        com.bumptech.glide.d_2.L(requireContext()) ? "日常 {}"
                                                : "Daily {}",
                                        ExpressionFormatter.formatAmount(requireContext(),
                                                item.total)));
                        break;
                    case 13:
                    case 14:
                    case 15:
                    case 16:
                    case 17:
                    case 18:
                    case 19:
                    case 20:
                        socialExpenseText.setVisibility(View.VISIBLE);
                        socialExpenseText.setText(
                                TextFormatter.format(
                                        com.bumptech.glide.d_2.L(requireContext()) ? "社交 {}"
                                                : "Social {}",
                                        ExpressionFormatter.formatAmount(requireContext(),
                                                item.total)));
                        break;
                    case 21:
                    case 22:
                    case 23:
                    case 24:
                    case 25:
                    case 26:
                    case 27:
                    case 28:
                        fixedExpenseText.setVisibility(View.VISIBLE);
                        fixedExpenseText.setText(
                                TextFormatter.format(
                                        com.bumptech.glide.d_2.L(requireContext()) ? "固定 {}"
                                                : "Fixed {}",
                                        ExpressionFormatter.formatAmount(requireContext(),
                                                item.total)));
                        break;
                    case 29:
                    case 30:
                    case 31:
                    case 32:
                    case 33:
                        workExpenseText.setVisibility(View.VISIBLE);
                        workExpenseText.setText(
                                TextFormatter.format(
                                        com.bumptech.glide.d_2.L(requireContext()) ? "工作 {}"
                                                : "Work {}",
                                        ExpressionFormatter.formatAmount(requireContext(),
                                                item.total)));
                        break;
                    case 34:
                        otherExpenseText.setVisibility(View.VISIBLE);
                        otherExpenseText.setText(
                                TextFormatter.format(
                                        com.bumptech.glide.d_2.L(requireContext()) ? "其他 {}"
                                                : "Other {}",
                                        ExpressionFormatter.formatAmount(requireContext(),
                                                item.total)));
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Builds one bar per monthlyBalanceMap entry in ascending key order, at x positions 0, 1, 2
     * and so on regardless of the key values; a null map gives an empty chart. barChart and xAxis
     * must already be bound.
     */
    public final void setupBarChart() {
        ArrayList<BarEntry> entries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        float i = 0;
        if (monthlyBalanceMap != null) {
            // 负结余取绝对值并用另一种颜色显示
            for (Map.Entry<Integer, Float> entry : monthlyBalanceMap.entrySet()) {
                // Negative balances become positive heights coloured colorOrangeRed: {3: 200, 5:
                // -50} gives a bar of 200 at x 0 and a bar of 50 at x 1.
                if (entry.getValue() >= 0) {
                    entries.add(new BarEntry(i++, entry.getValue()));
                    colors.add(requireContext().getColor(R.color.colorPrimary));
                } else {
                    entries.add(new BarEntry(i++, 0f - entry.getValue()));
                    colors.add(requireContext().getColor(R.color.colorOrangeRed));
                }
            }
        }
        BarDataSet dataSet = new BarDataSet(entries, "月结余统计");
        dataSet.setColors(colors);
        // The set is bound to the right axis, which onViewCreated disables, so that axis's line
        // and labels are not drawn.
        dataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);
        monthlyBarData = new BarData(dataSets);
        monthlyBarData.setBarWidth(0.5f);
        monthlyBarData.setValueTextSize(10f);
        monthlyBarData.setDrawValues(false); // 不显示数值
        monthlyBarData.setValueTextColor(requireContext().getColor(R.color.colorTextPrimary));
        // An AxisValueFormatter tagged 2 supplies the x-axis labels for the bar positions.
        xAxis.setValueFormatter(new AxisValueFormatter(this, 2));
        barChart.setData(monthlyBarData);
        // notifyDataSetChanged recomputes the axis ranges for the new data before invalidate
        // redraws the chart.
        barChart.notifyDataSetChanged();
        barChart.invalidate();
        // A new marker is created on each call and replaces the previous one; its listener is a
        // SummaryCallback tagged 7.
        BalanceMarkerView markerView = new BalanceMarkerView(requireContext(), barChart);
        markerView.setChartView(barChart);
        barChart.setMarker(markerView);
        markerView.setOnMarkerViewListener(new SummaryCallback(this, 7));
    }
}
