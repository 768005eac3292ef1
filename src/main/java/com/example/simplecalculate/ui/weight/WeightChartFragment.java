/*
 * Shows one user's weight records as a paged line chart above a list. Two tabs switch the page
 * size between 10 and 100, and next/previous buttons move between pages. onCreate calls
 * resolveColor to set the theme color, repository, disposables, user name and paging defaults.
 * onCreateView then wires the views, observes the activity-scoped WeightViewModel's live data and
 * starts a Room query through RxRoom whose results go to BmiQueryCallback on the main thread. The
 * synchronized dataList is the list adapter's item list and also the input to updateChart, which
 * pads it, partitions it into pages and plots the page chosen by currentPage.
 */
package com.example.simplecalculate.ui.weight;

import com.example.simplecalculate.app.AppLogger;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calc.ui.BaseConvertFragment;
import app.location.ui.LocationItemAdapter;
import app.ui.ValueHolder;
import app.weight.data.PlaceData;
import app.weight.support.AnimatorTransitionHolder;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import marker.BalanceMarkerView;
import app.weight.support.BmiQueryCallback;
import app.weight.support.BmiRecord;
import app.weight.support.WeightChartDialogClickListener;
import app.weight.support.WeightChartFragmentTarget;
import app.weight.support.WeightChartItemBinder;
import app.weight.support.WeightFragmentMessenger;
import app.weight.support.WeightViewModel;

import com.bumptech.glide.d_2;
import com.example.simplecalculate.R;
import com.example.simplecalculate.data.DataTask;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.account.AxisValueFormatter;
import com.example.simplecalculate.ui.account.DialogClickListener;
import com.example.simplecalculate.ui.account.DialogDismissListener;
import com.example.simplecalculate.util.AppUtil;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.commons.collections4.ListUtils;

public class WeightChartFragment extends BaseConvertFragment {

    public static final int ZERO;
    public RecyclerView recyclerView;
    public FloatingActionButton addButton;
    public LocationItemAdapter listAdapter;
    public CompositeDisposable disposables;
    public WeightViewModel viewModel;
    public String userName;
    public WeightFragmentMessenger bmiRepository;
    public TextView emptyView;
    /**
     * The two page-size tabs: index 0 sets 10 records per page and index 1 sets 100. They are
     * filled in onCreateView and passed to updateTabButtons.
     */
    public final Button[] tabButtons = new Button[2];
    /**
     * A 1-based page number. updateChart resets it to 1 whenever it exceeds pageCount.
     */
    public int currentPage;
    /**
     * The number of pages, computed by ceiling division of the dataList size by pageSize; 23
     * records with pageSize 10 give (23 + 9) / 10 = 3.
     */
    public int pageCount;
    public int pageSize;
    public LineChart chart;
    public ArrayList entries = new ArrayList<>();
    public Button nextButton;
    public Button prevButton;
    /**
     * The adapter uses this list object itself as its items. updateChart copies it before padding,
     * so filler items never reach the list.
     */
    public final List dataList = Collections.synchronizedList(new ArrayList<>());
    public AlertDialog dialog;
    /**
     * Copied from AppSettings in resolveColor and passed with secondaryColorAttr to
     * AppUtil.resolveColor wherever the theme color is needed.
     */
    public int primaryColorAttr;
    public int secondaryColorAttr;
    /**
     * The resolved theme color, or a fallback resource when resolution gives 0. It colors the
     * chart circles and the first tab's initial text.
     */
    public int themeColor11;
    public BmiRecord chartHelper;

    /**
     * Builds a confirmation dialog from the item_delete_dialog layout with title, message and
     * button texts from string resources. Cancel goes to DialogDismissListener, while confirm
     * hands this fragment, the given value and the dialog to DialogClickListener.
     */
    public static void showInputDialog(WeightChartFragment fragment, int value) {
        View dialogView = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.item_delete_dialog, (ViewGroup)null, false);
        ValueHolder holder = new ValueHolder(fragment.requireContext(), R.style.MaterialAlertDialog);
        holder.setCustomView(dialogView);
        AlertDialog dialog = holder.buildDialog();
        TextView titleText = dialogView.findViewById(R.id.titleText);
        TextView messageText = dialogView.findViewById(R.id.messageText);
        Button cancelButton = dialogView.findViewById(R.id.cancelButton);
        Button confirmButton = dialogView.findViewById(R.id.confirmPlateButton);
        titleText.setText(fragment.getString(2131886540));
        messageText.setText(fragment.getString(2131886367));
        cancelButton.setText(fragment.getString(2131886269));
        confirmButton.setText(fragment.getString(2131886366));
        confirmButton.setTextColor(fragment.requireContext().getColor(2131099939));
        cancelButton.setOnClickListener(new DialogDismissListener(dialog, 13));
        confirmButton.setOnClickListener(new DialogClickListener(fragment, value, dialog, 6));
        dialog.show();
        Window window = dialog.getWindow();
        // The custom background is applied when d_2.N returns true or when the device runs below
        // API 31; otherwise the window keeps its default background.
        if (d_2.N(fragment.requireContext()) || Build.VERSION.SDK_INT < 31) {
            window.setBackgroundDrawableResource(R.drawable.shape_message_dialog);
        }
        // The width is one sixth of d_2.D's result times five, capped by d_2.w(context, 320); a
        // result of 1080 gives 180 * 5 = 900 before the cap. The -2 passed for height is
        // WRAP_CONTENT.
        int maxWidth = d_2.D(fragment.requireContext()) / 6;
        maxWidth = Math.min(maxWidth * 5, d_2.w(fragment.requireContext(), 320));
        window.setLayout(maxWidth, -2);
        dialog.setCancelable(true);
    }

    /**
     * Called from onCreate to set up per-fragment state. It reads the theme settings, resolves the
     * theme color, creates the repository and the disposable container, and sets the user name to
     * "default" and paging to page 1 of 10 records.
     */
    @Override
    public final void resolveColor() {
        super.resolveColor();
        this.primaryColorAttr = AppSettings.themeType;
        this.secondaryColorAttr = AppSettings.customColor;
        int color = AppUtil.resolveColor(this.primaryColorAttr, this.secondaryColorAttr, this.requireContext());
        // A resolved value of 0 means no theme color, so a fixed color resource is used instead.
        if (color == 0) {
            color = ContextCompat.getColor(this.requireContext(), 2131099786);
        } else {
            color = AppUtil.resolveColor(this.primaryColorAttr, this.secondaryColorAttr, this.requireContext());
        }

        this.themeColor11 = color;
        this.bmiRepository = new WeightFragmentMessenger(this.requireContext());
        this.disposables = new CompositeDisposable();
        this.userName = "default";
        this.currentPage = 1;
        this.pageSize = 10;
        // Ceiling division; an empty dataList gives (0 + 9) / 10 = 0 pages until updateChart
        // recomputes it.
        this.pageCount = (this.dataList.size() + this.pageSize - 1) / this.pageSize;
    }

    /**
     * Selects only the tab at selectedIndex and gives it the theme color, or a fallback resource
     * when that resolves to 0; the other tab gets the normal color. Below API 29, and only when a
     * theme color resolves, the selected button's current-state background also gets a stroke 4
     * wide in that color.
     */
    public final void updateTabButtons(int selectedIndex, Button[] buttons) {
        int selectedColor = AppUtil.resolveColor(this.primaryColorAttr, this.secondaryColorAttr, this.requireContext());
        if (selectedColor == 0) {
            selectedColor = ContextCompat.getColor(this.requireContext(), 2131099718);
        }

        int normalColor = ContextCompat.getColor(this.requireContext(), 2131099787);

        // Exactly two buttons are read, so buttons needs at least two entries. A selectedIndex
        // other than 0 or 1 leaves both tabs unselected.
        for(int index = 0; index < 2; ++index) {
            Button button = buttons[index];
            boolean selected;
            if (index == selectedIndex) {
                selected = true;
            } else {
                selected = false;
            }

            button.setSelected(selected);
            buttons[index].setTextColor(buttons[index].isSelected() ? selectedColor : normalColor);
        }

        if (Build.VERSION.SDK_INT < 29 && AppUtil.resolveColor(this.primaryColorAttr, this.secondaryColorAttr, this.requireContext()) != 0) {
            int strokeColor = AppUtil.resolveColor(this.primaryColorAttr, this.secondaryColorAttr,
                    this.requireContext());
            int count = buttons.length;

            for(int i = 0; i < count; ++i) {
                Button button = buttons[i];
                if (button.isSelected()) {
                    ((GradientDrawable)((StateListDrawable)button.getBackground()).getCurrent()).setStroke(4, strokeColor);
                }
            }
        }

    }

    /**
     * Rebuilds the chart for the current page. It recomputes pageCount, falls back to page 1 when
     * currentPage is past the end, refills entries and replaces the data set, x-axis formatter and
     * marker. It then shows the next and previous buttons only where such a page exists.
     */
    public final void updateChart() {
        int recordCount = this.dataList.size();
        this.pageCount = (recordCount + this.pageSize - 1) / this.pageSize;
        // Fewer records or a larger page size can shrink pageCount: with 23 records, switching
        // from 10 to 100 while on page 3 gives pageCount 1, so the chart returns to page 1.
        if (this.currentPage > this.pageCount) {
            this.currentPage = 1;
        }

        int page = this.currentPage;
        if (this.entries.size() > 0) {
            this.entries.clear();
        }

        ArrayList<Entry> pageEntries = new ArrayList<>();
        // With no records, entries stays empty and the chart receives an empty data set.
        if (this.dataList.size() != 0) {
            // Pad the records up to whole pages, then split them into pages
            CopyOnWriteArrayList allData = new CopyOnWriteArrayList(dataList);
            List samples = new CopyOnWriteArrayList();
            if (allData.size() != 0 && pageSize > 0) {
                // Filler PlaceData items bring the copy up to a multiple of pageSize, so every
                // partition holds exactly pageSize items and the loop below can read any index.
                // For example, 23 records with pageSize 10 get seven fillers, making 30 split into
                // three pages.
                while (allData.size() % pageSize != 0) {
                    allData.add(new PlaceData());
                }
                if (pageSize <= 0) {
                    throw new IllegalArgumentException("Size must be greater than 0");
                }
                samples.addAll(ListUtils.partition(allData, pageSize));
            }
            // Clamps the page to the range 1 through the number of partitions and converts it to a
            // 0-based index; page 3 of 3 gives index 2.
            int pageIndex = Math.min(Math.max(1, page), samples.size()) - 1;

            List currentPageItems = (List) samples.get(pageIndex);
            // Walks the page from its last item to its first with x = pageSize - 1 - i. With
            // pageSize 10, item 9 is plotted at x 0 and item 0 at x 9.
            for (int i = pageSize - 1; i >= 0; i--) {
                PlaceData bean = (PlaceData) currentPageItems.get(i);
                // Every index yields a point, so each page has exactly pageSize entries; a zero
                // weight is plotted at y 0.
                if (bean.weight == 0.0) {
                    pageEntries.add(new Entry((float) (pageSize - 1 - i), 0.0f));
                } else {
                    pageEntries.add(new Entry(((pageSize - 1 - i)), (float) bean.weight));
                }
            }
        }
        this.entries.addAll(pageEntries);
        int lineColor = requireContext().getColor(com.example.simplecalculate.R.color.account_text);
        // The label is the user name followed by a fixed suffix. The legend that would show it is
        // disabled in onCreateView.
        LineDataSet dataSet = new LineDataSet(this.entries, userName + "的体重");
        dataSet.setColor(lineColor);
        dataSet.setDrawFilled(true);
        dataSet.setValueTextSize(12.0F);
        dataSet.setCircleColor(themeColor11);
        dataSet.setFillColor(lineColor);
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        dataSet.setDrawValues(false);
        LineData lineData = new LineData(dataSet);
        this.chart.getXAxis().setValueFormatter(new AxisValueFormatter(this,3));
        this.chart.setData(lineData);
        BalanceMarkerView marker = new BalanceMarkerView(requireContext(), chart);
        marker.setChartView(chart);
        chart.setMarker(marker);
        marker.setOnMarkerViewListener(new WeightChartItemBinder(this));
        this.chart.invalidate();
        byte visibility;
        // 0 is View.VISIBLE and 8 is View.GONE. Next shows only while currentPage < pageCount and
        // previous only when currentPage > 1, so with a single page both are hidden.
        if (currentPage < this.pageCount) {
            visibility = 0;
        } else {
            visibility = 8;
        }

        this.nextButton.setVisibility(visibility);
        if (this.currentPage > 1) {
            visibility = 0;
        } else {
            visibility = 8;
        }

        this.prevButton.setVisibility(visibility);
    }

    /**
     * Dispatches on the ids that onCreateView looked up for the first tab, second tab, next button
     * and previous button. The tabs set pageSize to 10 or 100, and next and previous move
     * currentPage by one within 1 to pageCount. Every handled id ends with updateChart.
     */
    @Override
    public final void onClick(View view) {
        int id = view.getId();
        Button[] buttons = this.tabButtons;
        if (id == 2131298285) {
            this.updateTabButtons(0, buttons);
            // currentPage is kept when the tab changes; updateChart resets it if the new page
            // count is smaller.
            this.pageSize = 10;
            this.updateChart();
        } else if (id == 2131298284) {
            this.updateTabButtons(1, buttons);
            this.pageSize = 100;
            this.updateChart();
        } else if (id == 2131298291) {
            id = this.currentPage;
            if (id < this.pageCount) {
                ++id;
                this.currentPage = id;
            }

            this.updateChart();
        } else if (id == 2131298292) {
            id = this.currentPage;
            if (id > 1) {
                --id;
                this.currentPage = id;
            }

            this.updateChart();
        }

    }

    /**
     * resolveColor must run before onCreateView, which reads bmiRepository, userName and
     * themeColor11.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.resolveColor();
    }
    /**
     * Binds the views, shares dataList with the list adapter and attaches click targets. It also
     * observes the view model, starts the record query, styles the chart and applies the theme
     * color when one resolves.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(2131493040, container, false);
        FragmentActivity owner = this.requireActivity();
        // The provider is given the activity, so the view model and its liveData outlive this view
        // and are shared with anything else using the same activity.
        WeightViewModel model = (WeightViewModel) new ViewModelProvider(owner).get(WeightViewModel.class);
        this.viewModel = model;
        this.recyclerView = root.findViewById(2131298293);
        this.addButton = root.findViewById(2131298288);
        this.emptyView = root.findViewById(2131298287);
        this.chart = root.findViewById(2131298290);
        Button firstTab = root.findViewById(2131298285);
        Button secondTab = root.findViewById(2131298284);
        this.nextButton = root.findViewById(2131298291);
        this.prevButton = root.findViewById(2131298292);
        Button[] buttons = this.tabButtons;
        buttons[0] = firstTab;
        buttons[1] = secondTab;
        firstTab.setSelected(true);
        firstTab.setTextColor(this.themeColor11);
        firstTab.setOnClickListener(this);
        secondTab.setOnClickListener(this);
        this.nextButton.setOnClickListener(this);
        this.prevButton.setOnClickListener(this);
        this.listAdapter = new LocationItemAdapter(1);
        this.listAdapter.mItems = dataList;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.requireContext());
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setAdapter(this.listAdapter);
        this.listAdapter.mPrimaryTag = new WeightChartFragmentTarget(this,0);
        this.listAdapter.mSecondaryTag = new WeightChartFragmentTarget(this,1);
        this.addButton.setOnClickListener(new WeightChartDialogClickListener(this,0));
        WeightViewModel currentModel = this.viewModel;
        // The liveData is created only when missing, so an earlier view's instance is reused.
        if (currentModel.liveData == null) {
            currentModel.liveData = new MutableLiveData();
        }
        // Observing with the view lifecycle owner stops delivery once this view is destroyed.
        currentModel.liveData.observe(getViewLifecycleOwner(), new WeightChartItemBinder(this));
        Object[] logArgs = new Object[0];
        String message = "加载查询bmi数据";
        AppLogger.logger.debug(message, logArgs);
        WeightFragmentMessenger bmiterr = this.bmiRepository;
        String name = this.userName;
        AnimatorTransitionHolder dao = (AnimatorTransitionHolder) bmiterr.source;
        // The four placeholders are the user name, limit, page number and limit again. Page 1 with
        // limit 1000 gives OFFSET 0, so at most 1000 of this user's rows with the highest ids are
        // returned.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM bmiData WHERE user_name=? ORDER BY id DESC LIMIT ? OFFSET (? - 1) * ?", 4);
        // A NULL bound to user_name=? matches no row in SQL.
        if (name == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, name);
        }
        long limit = 1000;
        query.bindLong(2, limit);
        query.bindLong(3, 1);
        query.bindLong(4, limit);
        // RxRoom re-runs the DataTask when the bmiData table changes. The query runs on the io
        // scheduler and each result reaches BmiQueryCallback on the main thread.
        RxRoom.createObservable((RoomDatabase) dao.database, false, new String[]{"bmiData"}, new DataTask(dao,8,query)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BmiQueryCallback(this));
        this.chart.setDrawGridBackground(false);
        XAxis xAxis = this.chart.getXAxis();
        YAxis yAxis = this.chart.getAxisLeft();
        YAxis axisRight = this.chart.getAxisRight();
        ComponentBase legend = this.chart.getLegend();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The x axis and the left y axis both start at 0. Only the left axis is shown with
        // horizontal grid lines, and the right axis, legend and description are hidden.
        xAxis.setAxisMinimum(0.0F);
        yAxis.setAxisMinimum(0.0F);
        legend.setEnabled(false);
        this.chart.setNoDataText(getString(2131886733));
        xAxis.setTextColor(this.requireContext().getColor(2131099793));

        yAxis.setTextColor(this.requireContext().getColor(2131099793));
        xAxis.setAxisLineColor(this.requireContext().getColor(2131099793));

        yAxis.setGridColor(this.requireContext().getColor(2131099793));
        xAxis.setDrawGridLines(false);
        xAxis.setGranularityEnabled(true);
        axisRight.setDrawGridLines(false);
        yAxis.setDrawGridLines(true);
        axisRight.setEnabled(false);
        yAxis.setDrawAxisLine(false);
        Description desc = new Description();
        desc.setEnabled(false);
        this.chart.setExtraBottomOffset(8.0F);
        this.chart.setDescription(desc);
        int themeColor = AppUtil.resolveColor(this.primaryColorAttr, this.secondaryColorAttr, this.requireContext());
        // The add button tint, chart background and tab strokes are themed only when a color
        // resolves. From API 29 both tabs get strokes directly; below that, updateTabButtons
        // strokes only the selected first tab.
        if (themeColor != 0) {
            this.addButton.setBackgroundTintList(ColorStateList.valueOf(themeColor));
            this.chart.setBackground(new ColorDrawable(themeColor));
            if (Build.VERSION.SDK_INT >= 29) {
                ((GradientDrawable) ((StateListDrawable) this.tabButtons[0].getBackground()).getCurrent()).setStroke(4, themeColor);
                ((GradientDrawable) ((StateListDrawable) this.tabButtons[1].getBackground()).getCurrent()).setStroke(4, themeColor);
            } else {
                this.updateTabButtons(0, buttons);
            }
        }

        return root;
    }

    /**
     * Dismisses a showing dialog, disposes the subscriptions and drops view references. dataList
     * is left intact.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        Dialog dialog = this.dialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        this.dialog = null;
        this.recyclerView = null;
        this.addButton = null;
        CompositeDisposable disposables = this.disposables;
        if (disposables != null) {
            disposables.dispose();
        }

        this.disposables = null;
        this.emptyView = null;
        this.chart = null;
        // entries is emptied here, so updateChart refills it once a new view exists.
        this.entries.clear();
        this.listAdapter = null;
    }

    static {
        ZERO = 0;
    }
}
