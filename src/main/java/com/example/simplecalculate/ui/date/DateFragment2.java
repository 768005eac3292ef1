/*
 * Shows the date countdown screen: a grid, list or flex layout of dates and a horizontal,
 * page-snapping countdown strip with a dot indicator. onViewCreated finds the views, resolves the
 * theme color, chooses the layout manager, then feeds both adapters from paged queries on the
 * DateStateHolder repository, loaded on the io scheduler and delivered on the main thread. Both
 * subscriptions share one CompositeDisposable, disposed in onDestroyView. buildDateList and
 * createDateData are static helpers that assemble fixed countdown items plus user countdowns saved
 * as JSON. The layout mode round-trips through AppSettings: read in resolveColor, written back in
 * onPause.
 */
package com.example.simplecalculate.ui.date;

import com.example.simplecalculate.app.AppLogger;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.calc.ui.BaseConvertFragment;

import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.rxjava3.PagingRx;

import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.data.CountdownData;
import com.example.simplecalculate.ui.date.data.DateData;
import com.example.simplecalculate.util.AppUtil;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import text.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import me.relex.circleindicator.CircleIndicator2;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import storage.PreferenceStore;

import repository.CountdownSourceFactory;
import app.datestore.DateDaoHolder;
import repository.DateSourceFactory;

import app.datestate.DateStateHolder;

public class DateFragment2 extends BaseConvertFragment {
    public static final int ZERO = 0;
    public FloatingActionButton addButton;
    public RecyclerView dateRecycler;
    public TextView todayText;
    public DateStateHolder viewModel;
    public DateAdapter dateAdapter;
    /**
     * True selects a one-column list and false a two-column grid when the flex layout is not used;
     * it is also handed to the date adapter as its compact flag.
     */
    public boolean useListLayout=false;
    public RecyclerView countdownRecycler;
    public DateAdapter2 countdownAdapter;
    public CircleIndicator2 pageIndicator;
    public int savedPosition;

    /**
     * Builds a type-0 item with cycle type 4, not pinned or hidden, with an empty memo. The date
     * is stored as a "yyyy-MM-dd HH:mm:ss" string, and minusTag is true when getDaysUntil for that
     * string is negative.
     */
    public static DateData createDateData(int id, String name, Date date) {
        String dateString = StringUtils.formatDate("yyyy-MM-dd HH:mm:ss", date); // 格式化日期为字符串

        DateData data = new DateData();
        data.setId(id);
        data.setCountdownName(name);
        data.setType(0);
        data.setTargetDate(dateString);

        int daysUntil = AppUtil.getDaysUntil(dateString); // 计算距离当前日期的天数
        data.setMinusTag(daysUntil < 0); // 设置 minusTag
        data.setTopTag(false);
        data.setCycleType(4);
        data.setMemoText("");
        data.setHidden(false);

        AppUtil.refreshDate(data); // 刷新 DateData 对象
        return data;
    }

    /**
     * Returns five fixed items, followed by any saved user countdowns of type 1. Calendar.SATURDAY
     * is 7, so the week value for a Monday (2) is (7-2)%6 = 5 and for a Saturday 0. The month and
     * year remainders count today, e.g. day 28 of a 30-day month gives 30-28+1 = 3, and day 366 of
     * a leap year gives 1. The fixed items are returned alone when V returns false for the stored
     * string, the JSON fails to parse, or no type-1 entry is found.
     */
    public static DateData[] buildDateList(Context context) {

        // 获取当前日期
        Calendar now5 = Calendar.getInstance();

        //1. 本周末
        int daysUntilSunday = (Calendar.SATURDAY - now5.get(Calendar.DAY_OF_WEEK)) % 6;

        //2. 本月末
        // 计算本月剩余天数
        int daysLeftInMonth = now5.getActualMaximum(Calendar.DAY_OF_MONTH) - now5.get(Calendar.DAY_OF_MONTH) + 1;

        //3. 本年末
        // 计算本年剩余天数
        int daysLeftInYear =now5.getActualMaximum(Calendar.DAY_OF_YEAR) - now5.get(Calendar.DAY_OF_YEAR) + 1;

        // 固定的倒计时项
        DateData[] bigDate = {
                createDateData(1, context.getString(2131886592), StringUtils.parseDate("2023-05-01", "yyyy-MM-dd")),
                createDateData(2, context.getString(2131886717), StringUtils.parseDate("2023-10-01", "yyyy-MM-dd")),
                new DateData(3, 0L, 0, context.getString(2131886490), daysUntilSunday),
                new DateData(4, 0L, 0, context.getString(2131886362), daysLeftInMonth),
                new DateData(5, 0L, 0, context.getString(2131886363), daysLeftInYear)
        };


        // Stays null unless at least one saved entry of type 1 is found.
        DateData[] allItems = null;
        // 从本地存储读取用户添加的节假日列表
        PreferenceStore prefs = PreferenceStore.getInstance(context);
        // User countdowns are stored together as one JSON array under the "countdown_list" key.
        String json = prefs.getString("countdown_list");
        List<CountdownData> savedCountdowns = null;


        // When V returns false for the stored string, parsing is skipped and only the fixed items
        // come back.
        if (!com.bumptech.glide.d_2.V(json)) {
            return bigDate;  //直接返回固定项
        }

            Gson gson = new Gson();
            try {
                // A parse failure is logged and leaves savedCountdowns null, so malformed JSON
                // falls back to the fixed items instead of crashing.
                // Anonymous TypeToken subclass to preserve generic type List<CountdownData>
                savedCountdowns = gson.fromJson(json, new TypeToken<List<CountdownData>>() {}.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }


            // 检查是否存在保存的节假日数据
        if (savedCountdowns != null && !savedCountdowns.isEmpty()) {
            List<DateData> tempList = new ArrayList<>();

            // 遍历保存的倒计时数据，并将它们转换为 DateData 对象
            for (CountdownData countdown : savedCountdowns) {
                // Only type-1 entries are shown; AddCountdownDialog gives new entries this type,
                // and entries of any other type are skipped.
                if (countdown.getType() != 1) {
                    continue;
                }
                DateData temp = new DateData();
                // Every saved entry gets this same group id; the fixed items are not given one
                // here.
                temp.setGroupId(20240001L);
                temp.setCountdownName(countdown.getCountdownName());
                temp.setTargetDate(countdown.getTargetDate());
                temp.setTopTag(countdown.isTopTag());
                temp.setMinusTag(countdown.isMinusTag());
                temp.setCycleNumber(countdown.getCycleNumber());
                temp.setType(1);
                temp.setCycleType(countdown.getCycleType());
                temp.setMemoText(countdown.getMemoText());

                AppUtil.refreshDate(temp); // 更新 DateData 对象
                tempList.add(temp);
            }

                // If every entry was skipped, allItems stays null and the fixed items are returned
                // alone.
                if (!tempList.isEmpty()) {
            allItems = tempList.toArray(new DateData[0]); // 将 List 转换为数组
        }

        }

            if (allItems != null && allItems.length > 0) {
            // The fixed items come first, so with 2 saved entries the result has 7 items, the
            // saved ones at indexes 5 and 6.
            List<DateData> combinedList = new ArrayList<>(Arrays.asList(bigDate));
            combinedList.addAll(Arrays.asList(allItems));
        return combinedList.toArray(new DateData[0]);
        }


        return bigDate;
    }




    /**
     * Copied from AppSettings in resolveColor and reused by onResume, so resolveColor has to run
     * before onResume reads them.
     */
    public int themeType;
    public int themeColor4;
    public int themeColor;
    @Override
    public final void resolveColor() {
        int rawColor =   AppUtil.resolveColor(themeType =AppSettings.themeType, themeColor4 =AppSettings.customColor, requireContext());
        int color = (rawColor == 0)
                ? ContextCompat.getColor(requireContext(), 2131099786)
                : AppUtil.resolveColor(themeType, themeColor4, requireContext());
        themeColor = color;
        useListLayout = AppSettings.moreDateLayoutMode;
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(2131492995, container, false);
    }

    /*页面暂停时保存布局模式*/
    @Override
    public final void onPause() {
        super.onPause();
        // Stores the layout mode in the saved settings; resolveColor reads it back.
        AppSettings.moreDateLayoutMode = useListLayout;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // dispose cancels both paging subscriptions; the field is then nulled, and onViewCreated
        // creates a fresh composite when the view is built again.
        disposables.dispose();
        disposables.clear();
        disposables = null;
        // Clearing the adapter unregisters the RecyclerView from it before the references are
        // dropped.
        dateRecycler.setAdapter(null);
        countdownRecycler=null;
        dateAdapter = null;
        dateRecycler = null;
        addButton=null;
        todayText=null;
        pageIndicator=null;

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resolved without the 0 fallback, so a result of 0 leaves both the indicator and the add
        // button as they are.
        int defaultColor = AppUtil.resolveColor(themeType, themeColor4, requireContext());
        AppLogger.logger.debug("倒计时主页主题颜色类型：%s", themeType);
        // Indicator drawables indexed by theme type; a type outside 0 to 7 keeps the current
        // indicator while the add button is still tinted.
        int[] colors = {
                2131230839, 2131230863, 2131230850, 2131230853,
                2131230859, 2131230856, 2131230842, 2131230847
        };
        if (defaultColor != 0) {
            // 按主题类型更新指示器样式
            if (themeType >= 0 && themeType < colors.length) {
                pageIndicator.changeIndicatorResource(colors[themeType]);
            }
            addButton.setBackgroundTintList(ColorStateList.valueOf(defaultColor));

        }
    }



    public io.reactivex.rxjava3.disposables.CompositeDisposable disposables;

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The insets listener goes on the activity's root decor view, not on this fragment's own
        // view.
        View rootView = requireActivity().getWindow().getDecorView().getRootView();
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new DateCallbackHandler(this, 0));
        dateRecycler = (RecyclerView) view.findViewById(2131296894);
        countdownRecycler = (RecyclerView) view.findViewById(2131296888);
        addButton = (FloatingActionButton) view.findViewById(2131296889);
        pageIndicator = (CircleIndicator2) view.findViewById(2131296887);
        todayText = (TextView) view.findViewById(2131296901);
        View layoutButton = (ImageButton) view.findViewById(2131296890);
        // Must come before the layout manager choice and adapter setup below, which read
        // useListLayout and themeColor.
        resolveColor();
        // One listener class serves both buttons, told apart by 0 for the add button and 1 for the
        // layout button.
        addButton.setOnClickListener(new DateOptionsClickListener(this, 0));
        layoutButton.setOnClickListener(new DateOptionsClickListener(this, 1));

        // 显示今天的日期、周数和星期
        TextView dateText = (TextView) view.findViewById(2131296893);
        Calendar now = Calendar.getInstance();
        // The Chinese form (year, month, day, week number, weekday) is used when L returns true;
        // otherwise an English sentence with weekday, week number and year. WEEK_OF_YEAR follows
        // the default locale's week rules.
        dateText.setText(com.bumptech.glide.d_2.L(requireContext())
                ? "今天是" + now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月" + now.get(Calendar.DAY_OF_MONTH)
                + "日 第" + now.get(Calendar.WEEK_OF_YEAR) + "周  "
                + AppUtil.getWeekdayName(requireContext(), now)
                : "Today is " + AppUtil.getWeekdayName(requireContext(), now) + " the "
                + now.get(Calendar.WEEK_OF_YEAR) + "th of " + now.get(Calendar.YEAR));

        disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
        // When Q returns true a wrapping flex layout is used (0 is Flexbox's row direction, 5 its
        // space-evenly justification) and useListLayout is not consulted; otherwise useListLayout
        // picks one column or a two-column grid.
        if (com.bumptech.glide.d_2.Q(requireContext())) {
            FlexboxLayoutManager flexManager = new FlexboxLayoutManager(requireContext());
            flexManager.setFlexDirection(0);
            flexManager.setJustifyContent(5);
            dateRecycler.setLayoutManager(flexManager);
        } else {
            LinearLayoutManager listManager;
            if (useListLayout) {
                listManager = new LinearLayoutManager(requireContext());
            } else {
                listManager = new GridLayoutManager(requireContext(), 2);
            }
            dateRecycler.setLayoutManager(listManager);
        }
        dateAdapter = new DateAdapter(DateAdapter.DIFF_CALLBACK);
        dateRecycler.setAdapter(dateAdapter);

        // 横向分页的倒计时列表和指示器
        countdownAdapter = new DateAdapter2();
        LinearLayoutManager pagerManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
        countdownRecycler.setLayoutManager(pagerManager);
        countdownAdapter = new DateAdapter2();
        countdownRecycler.setAdapter(countdownAdapter);
        // The snap helper makes the horizontal strip stop on one item per swipe, and the indicator
        // uses it to find the current page; the registered data observer keeps the dot count in
        // step with the adapter's items.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(countdownRecycler);
        pageIndicator.attachToRecyclerView(countdownRecycler, snapHelper);
        countdownAdapter.registerAdapterDataObserver(pageIndicator.getAdapterDataObserver());

        // The factory lets ViewModelProvider build DateStateHolder; being scoped to this
        // fragment's store, the same instance comes back when the view is recreated.
        app.datepicker.DateTaskCallback factory = app.datepicker.DateTaskCallback.createDateFactory(requireContext());
        ViewModelStore viewModelStore = getViewModelStore();
        DateStateHolder model = new androidx.lifecycle.ViewModelProvider(viewModelStore, factory).get(DateStateHolder.class);
        viewModel = model;

        // 第一组分页数据
        io.reactivex.rxjava3.disposables.CompositeDisposable dateDisposables = disposables;
        DateDaoHolder dateRepository = model.repository;
        // Pages of 20 items; cachedIn ties the loaded paging data to the view model, so a
        // subscription made after view recreation can reuse loaded pages instead of starting over.
        PagingConfig dateConfig = new PagingConfig(20);
        DateSourceFactory dateSourceFactory = new DateSourceFactory(dateRepository);
        Pager dateSource = new Pager(dateConfig, null, dateSourceFactory);
        Flowable dateFlowable = PagingRx.getFlowable(dateSource);
        dateFlowable = PagingRx.cachedIn(dateFlowable, model);
        Scheduler scheduler = Schedulers.io();
        Objects.requireNonNull(scheduler, "scheduler is null");
        // Loading runs on the io scheduler and results arrive on the main thread, where the
        // handler can update the adapters.
        Flowable dateResult = dateFlowable.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
        DateCallbackHandler dateCallback = new DateCallbackHandler(this, 3);
        Disposable dateSubscriber = dateResult.subscribe(dateCallback);
        dateDisposables.add(dateSubscriber);

        // 第二组分页数据
        io.reactivex.rxjava3.disposables.CompositeDisposable countdownDisposables = disposables;
        // Same query setup as the first stream, with CountdownSourceFactory supplying the pages
        // for the horizontal strip.
        DateStateHolder currentModel = viewModel;
        DateDaoHolder countdownRepository = currentModel.repository;
        PagingConfig countdownConfig = new PagingConfig(20);
        CountdownSourceFactory countdownSourceFactory = new CountdownSourceFactory(countdownRepository);
        Pager countdownSource = new Pager(countdownConfig, null, countdownSourceFactory);
        Flowable countdownFlowable = PagingRx.getFlowable(countdownSource);
        countdownFlowable = PagingRx.cachedIn(countdownFlowable, currentModel);
        Flowable countdownResult = countdownFlowable.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
        DateCallbackHandler countdownCallback = new DateCallbackHandler(this, 2);
        Disposable countdownSubscriber = countdownResult.subscribe(countdownCallback);
        countdownDisposables.add(countdownSubscriber);

        // EmptyStateObserver receives the date adapter's load state changes.
        dateAdapter.addLoadStateListener(new EmptyStateObserver(this, 0));
        DateAdapter adapter = dateAdapter;
        // The chained assignment gives the same theme color to both adapters.
        int color = adapter.themeColor = themeColor;
        adapter.compact = useListLayout;
        countdownAdapter.defaultColor = color;
        adapter.onDeleteListener = new app.util.MultiRoleHolder(27, this);
        adapter.onTopListener = new g.G_2(23, this);
        countdownRecycler.setOnTouchListener(new PagerTouchListener());
    }

}
