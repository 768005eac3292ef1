/*
 * Shows the calculation history stored through LitePal as DataBaseCalculate rows, with dialogs for
 * clearing, editing notes and per-item actions. loadItems reads every row into calculations and
 * builds items in reverse order, so adapter position p maps to calculations index itemCount - p -
 * 1; deleteItem, bindItemActions and selectItem all depend on this mapping. onViewCreated computes
 * colors, loads the items, then wires views, listeners, the adapter and the StateHolder view
 * model. onResume applies theme colors and runs an EXISTS query on favorite_history_data on the io
 * scheduler, passing the result to ResultObserver on the main thread.
 */
package com.example.simplecalculate.ui.history;

import dao.FavoriteHistoryDao;

import androidx.core.content.ContextCompat;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import com.example.simplecalculate.app.AppLogger;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.N_2;
import androidx.fragment.app.p_2;
import androidx.lifecycle.ViewModelStore;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.d_2;
import com.example.simplecalculate.data.DataBaseCalculate;
import com.example.simplecalculate.data.DataTask;
import com.example.simplecalculate.data.AppSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.TreeMap;
import java.util.WeakHashMap;

import org.litepal.LitePal;

import app.calc.ui.BaseConvertFragment;

import app.ui.ValueHolder;

import app.callbacks.DispatchCallback;
import app.callbacks.SwitchCallback;

import compat.ContextHelper;

import app.dialog.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import g.G_2;


import app.datepicker.DateTaskCallback;



import androidx.room.RoomSQLiteQuery;


import records.CalculationAdapter;
import app.history.dialog.CopyShareClickListener;
import app.history.dialog.DeleteEntryClickListener;
import app.history.dialog.HistoryActionClickListener;
import app.history.dialog.HistoryActionListener;
import app.history.dialog.HistoryDialogActionListener;
import records.HistoryItem;
import app.history.dialog.HistoryRowListener;
import app.history.dialog.ResultObserver;
import app.history.dialog.ScrollVisibilityListener;

import io.reactivex.rxjava3.core.Single;




import android.text.TextUtils;


import androidx.core.view.ViewCompat;
import viewcompat.ViewTagStore;

import parcel.StateHolder;

public class HistoryFragment extends BaseConvertFragment {

    public static final int NO_SELECTION = 0;


    /**
     * Created by resolveColor, which onViewCreated calls, and disposed and nulled in
     * onDestroyView.
     */
    public CompositeDisposable disposables;
    public StateHolder viewModel;

    public CalculationAdapter adapter;

    public RecyclerView recyclerView;
    /**
     * themeType and themeVariant are copied from AppSettings in resolveColor, and each call of
     * AppUtil.resolveColor derives the theme color from them.
     */
    public int themeType;
    public int themeVariant;
    /**
     * Either the resolved theme color or, when that is zero, a fixed color resource; it is handed
     * to the adapter in onViewCreated.
     */
    public int accentColor;
    /**
     * The size of calculations after the last loadItems, or 0 when findAll gave null; used to turn
     * adapter positions into calculations indexes.
     */
    public int itemCount;
    public ImageButton backButton;
    public boolean themeEnabled;
    public View emptyView;
    public TextView dateView;
    public Button primaryButton;
    public TextView headerView;
    public ImageView iconView;
    public ImageButton menuButton;
    public Button secondaryButton;

    /**
     * Display rows, newest first. This same list is passed to the CalculationAdapter, and
     * loadItems clears and refills it in place.
     */
    public final ArrayList<HistoryItem> items = new ArrayList<>();
    // 数据库
    public List<DataBaseCalculate> calculations = new ArrayList<>();


    public final void deleteItem(int index) {
        // index is an adapter position. With itemCount 5, position 0 gives 4, the last element of
        // calculations. A position at or beyond itemCount gives a negative value, and nothing is
        // deleted.
        int itemIndex = this.itemCount - index - 1;
        if (itemIndex >= 0) {
            Object[] args = {calculations.get(itemIndex).getId()};
            AppLogger.logger.log("历史记录onLongItemClick: %s", args);
            LitePal.delete(DataBaseCalculate.class, calculations.get(this.itemCount - index - 1).getId());
            // The lists are reloaded before the adapter refresh, so the refresh sees the list
            // without the deleted row.
            loadItems();
            adapter.refresh();
        }
    }

    public final void loadItems() {
        this.calculations = LitePal.findAll(DataBaseCalculate.class);
        this.itemCount = calculations != null ? calculations.size() : 0;
        this.items.clear();
        // Walks calculations from last to first, so items[0] holds calculations[itemCount - 1].
        // With itemCount 3 the order is 2, 1, 0, and with 0 the loop does not run.
        for (int i = this.itemCount - 1; this.itemCount > 0 && i >= 0; i--) {
            HistoryItem item = new HistoryItem();
            calculations.get(i).getId();
            item.text = formatCalculation(calculations.get(i));
            item.time = calculations.get(i).getCalculateTime();
            // A null note leaves the item's note at its default.
            if (calculations.get(i).getNoteStr() != null) {
                item.note = calculations.get(i).getNoteStr();
            }
            this.items.add(item);
        }
    }


    /**
     * Any exception while building or showing the dialog is printed, and no dialog appears.
     */
    public final void showClearHistoryDialog() {
        try {
            LayoutInflater inflater = LayoutInflater.from(this.requireContext());
            View dialogView = inflater.inflate(2131492965, null, false);
            ValueHolder codeAlertBuilder = new ValueHolder(this.requireContext(), 2131951850);
            codeAlertBuilder.setCustomView(dialogView);
            AlertDialog dialog = codeAlertBuilder.buildDialog();
            TextView title = dialogView.findViewById(2131296285);
            TextView message = dialogView.findViewById(2131296283);
            Button mButtonBack = dialogView.findViewById(2131296282);
            Button mButtonClear = dialogView.findViewById(2131296284);

            title.setText(getString(2131886549));
            message.setText(getString(2131886550));
            Object sync = ContextHelper.sync;
            int clearColor = ContextCompat.getColor(this.requireContext(), 2131099939);
            mButtonClear.setTextColor(clearColor);
            mButtonBack.setText(2131886269);
            mButtonClear.setText(getString(2131886398));
            mButtonBack.setOnClickListener(new com.example.simplecalculate.ui.account.DialogDismissListener(dialog, 10));
            // The clear action is handled by HistoryDialogActionListener with code 0, which also
            // receives the dialog.
            mButtonClear.setOnClickListener(new HistoryDialogActionListener(this, dialog, 0));
            dialog.show();
            // Window background and size are set after show().
            Window window = dialog.getWindow();

            // The background drawable is applied when d_2.N is true or the device runs below
            // Android 12 (S).
            if (d_2.N(this.requireContext()) || Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                window.setBackgroundDrawableResource(2131230867);
            }
            int screenWidth = d_2.D(this.requireContext());
            int maxWidth = 320;
            int maxWidthInPx = d_2.w(this.requireContext(), maxWidth);
            // Width is the smaller of five sixths of the screen width and the converted 320. The
            // division runs first: 1080 / 6 * 5 = 900, so with a converted value of 840 the width
            // is 840. Height wraps the content.
            window.setLayout(Math.min((screenWidth / 6) * 5, maxWidthInPx), ViewGroup.LayoutParams.WRAP_CONTENT);

            dialog.setCancelable(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Here index goes straight into calculations; it is not converted from an adapter position as
     * in deleteItem.
     */
    public final void showEditNoteDialog(int index) {
        try {
            LayoutInflater inflater = LayoutInflater.from(this.requireContext());
            View dialogView = inflater.inflate(2131492974, null, false);
            ValueHolder codeAlertBuilder = new ValueHolder(this.requireContext(), 2131951850);
            codeAlertBuilder.setCustomView(dialogView);
            AlertDialog dialog = codeAlertBuilder.buildDialog();
            TextView title = dialogView.findViewById(2131297257);
            EditText editHistoryNote = dialogView.findViewById(2131297255);
            Button mButtonBack = dialogView.findViewById(2131297254);
            Button mButtonClear = dialogView.findViewById(2131297256);
            title.setGravity(3);
            mButtonBack.setText(getString(2131886269));
            mButtonClear.setText(getString(2131886399));
            // Pre-fills the field with the record's current note.
            editHistoryNote.setText(calculations.get(index).getNoteStr());
            d_2.o0(dialog, editHistoryNote);
            mButtonBack.setOnClickListener(new HistoryDialogActionListener(this, dialog, 4));
            // Saving is handled by HistoryEditClickListener, which gets the same index, the edit
            // field and the dialog.
            mButtonClear.setOnClickListener(new com.example.simplecalculate.ui.date.HistoryEditClickListener(this, index, editHistoryNote, dialog));
            // A zero theme color leaves the save button with its layout color.
            if (com.example.simplecalculate.util.AppUtil.resolveColor(themeType, themeVariant, this.requireContext()) != 0) {
                mButtonClear.setTextColor(com.example.simplecalculate.util.AppUtil.resolveColor(themeType, themeVariant, this.requireContext()));
            }
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            Window window = dialog.getWindow();
            if (d_2.N(this.requireContext()) || Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                window.setBackgroundDrawableResource(2131230867);
            }
            int screenWidth = d_2.D(this.requireContext());
            int maxWidth = 320;
            int maxWidthInPx = d_2.w(this.requireContext(), maxWidth);
            window.setLayout(Math.min((screenWidth / 6) * 5, maxWidthInPx), ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.setCancelable(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The dialog title is the formatted calculation, and the field is pre-filled only when the
     * entity already has a non-empty note.
     */
    public final void showSaveNoteDialog(DataBaseCalculate entity) {
        try {
            String historyText = formatCalculation(entity);
            LayoutInflater inflater = LayoutInflater.from(this.requireContext());
            View dialogView = inflater.inflate(2131492971, null, false);
            ValueHolder codeAlertBuilder = new ValueHolder(this.requireContext(), 2131951850);
            codeAlertBuilder.setCustomView(dialogView);
            AlertDialog dialog = codeAlertBuilder.buildDialog();

            TextView saveHistoryTitle = dialogView.findViewById(2131297250);
            EditText mEdtEditHistoryName = dialogView.findViewById(2131297251);
            Button mButtonBack = dialogView.findViewById(2131297249);
            Button mButtonSave = dialogView.findViewById(2131297252);

            mButtonBack.setText(getString(2131886269));
            mButtonSave.setText(getString(2131886399));
            saveHistoryTitle.setText(historyText);
            if (!TextUtils.isEmpty(entity.getNoteStr())) {
                mEdtEditHistoryName.setText(entity.getNoteStr());
            }
            d_2.o0(dialog, mEdtEditHistoryName);

            mButtonBack.setOnClickListener(new HistoryDialogActionListener(this, dialog, 3));
            // SaveClickListener gets the entity and the edit field, so the entity is passed in
            // directly and not looked up by index.
            mButtonSave.setOnClickListener(new com.example.simplecalculate.ui.account.SaveClickListener(this, entity, mEdtEditHistoryName, dialog));
            if (com.example.simplecalculate.util.AppUtil.resolveColor(themeType, themeVariant, this.requireContext()) != 0) {
                mButtonSave.setTextColor(com.example.simplecalculate.util.AppUtil.resolveColor(themeType, themeVariant, this.requireContext()));
            }
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            Window window = dialog.getWindow();
            if (d_2.N(this.requireContext()) || Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                window.setBackgroundDrawableResource(2131230867);
            }
            int screenWidth = d_2.D(this.requireContext());
            int maxWidth = 320;
            int maxWidthInPx = d_2.w(this.requireContext(), maxWidth);
            window.setLayout(Math.min((screenWidth / 6) * 5, maxWidthInPx), ViewGroup.LayoutParams.WRAP_CONTENT);

            dialog.setCancelable(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * index is an adapter position, mapped to the record as in deleteItem. The copy/share text is
     * the note, display and result joined with no separator: note "tax", display "2+3=" and result
     * "5" give "tax2+3=5".
     */
    public final void bindItemActions(int index, View dialogView, AlertDialog sheetDialog) {
        Button redoButton = dialogView.findViewById(2131296990);
        Button undoButton = dialogView.findViewById(2131296991);
        Button favoriteButton = dialogView.findViewById(2131296992);
        Button moveToStartButton = dialogView.findViewById(2131296985);
        Button moveToEndButton = dialogView.findViewById(2131296986);
        Button deleteButton = dialogView.findViewById(2131296987);
        Button clearHistoryButton = dialogView.findViewById(2131296988);
        Button moreButton = dialogView.findViewById(2131296989);

        DataBaseCalculate entity = calculations.get(this.itemCount - index - 1);
        String history = "";
        if (entity.getNoteStr() != null) {
            history = entity.getNoteStr();
        }
        history = history + entity.getCalculateDisplay() + entity.getCalculateResult();

        Object sync = ContextHelper.sync;
        int textPrimary = ContextCompat.getColor(requireContext(), 2131099939);
        moreButton.setTextColor(textPrimary);
        androidx.core.widget.TextViewCompat.setCompoundDrawableTintList(moreButton, getResources().getColorStateList(2131099939, null));

        // Both of these buttons get CopyShareClickListener with the same text and dialog and
        // differ only in code 0 or 1.
        redoButton.setOnClickListener(new CopyShareClickListener(this, history, sheetDialog, 0));
        undoButton.setOnClickListener(new CopyShareClickListener(this, history, sheetDialog, 1));
        // The favorite action gets the record itself, not its index.
        favoriteButton.setOnClickListener(new com.example.simplecalculate.ui.account.CategoryButtonListener(this, sheetDialog, entity));
        moveToStartButton.setOnClickListener(new HistoryDialogActionListener(this, sheetDialog, 2));
        // Both delete listeners get the adapter position, not the calculations index, and differ
        // only in code 0 or 1.
        moveToEndButton.setOnClickListener(new DeleteEntryClickListener(this, sheetDialog, index, 0));
        deleteButton.setOnClickListener(new DeleteEntryClickListener(this, sheetDialog, index, 1));
        // These two listeners get only a code, with no fragment or dialog.
        clearHistoryButton.setOnClickListener(new com.example.simplecalculate.ui.account.ConstantClickListener(7));
        moreButton.setOnClickListener(new com.example.simplecalculate.ui.account.ConstantClickListener(8));
    }

    /**
     * Tints the end drawable (position 2 of the relative drawables), puts it back as the only
     * compound drawable and gives the text the same color. The button must have an end drawable.
     */
    public final void tintButtonDrawable(Button button, int color) {
        Drawable[] drawables = button.getCompoundDrawablesRelative();
        drawables[2].setTint(color);
        button.setCompoundDrawablesRelative(null, null, drawables[2], null);
        button.setTextColor(color);
    }
    @Override
    public final void resolveColor() {
        // The superclass resolveColor is not called; all color state is computed here from
        // AppSettings.
        themeType = AppSettings.themeType;
        themeVariant = AppSettings.customColor;
        // A zero result means no theme color, so the accent falls back to a color resource.
        if (com.example.simplecalculate.util.AppUtil.resolveColor(themeType, themeVariant, this.requireContext()) == 0) {
            Object sync = ContextHelper.sync;
            accentColor = ContextCompat.getColor(this.requireContext(), 2131099786);
        } else {
            accentColor = com.example.simplecalculate.util.AppUtil.resolveColor(themeType, themeVariant, this.requireContext());
        }
        themeEnabled = AppSettings.fillThemeEnable;
        // A new container on each call, so every view creation, which calls this method, pairs
        // with the dispose in onDestroyView.
        disposables = new CompositeDisposable();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        return inflater.inflate(2131493010, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Same teardown as the other fragment: clear, dispose, drop, then detach the adapter
        // before nulling views.
        disposables.clear();
        disposables.dispose();
        disposables = null;
        recyclerView.setAdapter(null);
        recyclerView = null;
        emptyView = null;
        backButton = null;
        dateView = null;
        primaryButton = null;
        secondaryButton = null;
        headerView = null;
        iconView = null;
        menuButton = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Recomputed from the themeType and themeVariant stored by the last resolveColor call.
        int resolvedColor = com.example.simplecalculate.util.AppUtil.resolveColor(themeType, themeVariant, requireContext());

        Object[] paramList = new Object[]{
                themeType,
                Integer.toHexString(resolvedColor)
        };

        AppLogger.logger.log("当前使用类型:%s,主题颜色:%s", paramList);

        // Any non-zero theme color turns off overscroll; the view tinting below also needs the
        // fill flag.
        if (resolvedColor != 0) {
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            if (themeEnabled) {
                int stateColor = com.example.simplecalculate.util.AppUtil.getStateColor(requireContext(), resolvedColor);
                emptyView.setBackgroundColor(resolvedColor);
                d_2.l0(requireActivity(), resolvedColor, com.example.simplecalculate.util.AppUtil.shouldUseLightText(requireContext(), resolvedColor));
                headerView.setTextColor(stateColor);
                secondaryButton.setTextColor(stateColor);
                tintButtonDrawable(primaryButton, stateColor);
                tintButtonDrawable(secondaryButton, stateColor);
                iconView.setColorFilter(stateColor);
                backButton.setColorFilter(stateColor);
                menuButton.setColorFilter(stateColor);
            }
        }

        // Checks in the background whether any favorite exists and reports it on the main thread
        FavoriteHistoryDao dao = viewModel.repository.dao;
        // No bind arguments. EXISTS yields 1 when at least one favorite row exists and 0
        // otherwise.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS (SELECT 1 FROM favorite_history_data LIMIT 1)", 0);
        DataTask task = new DataTask(dao, 3, query);
        // DataTask with the dao, code 3 and the query is wrapped in DispatchCallback with code 1,
        // which runs as the Single's subscribe body.
        DispatchCallback callback = new DispatchCallback(1, task);
        Single<Object> source = Single.create(callback);
        Scheduler io = Schedulers.io();
        Objects.requireNonNull(io, "scheduler is null");
        Single<Object> scheduled = source.subscribeOn(io);
        Scheduler mainThread = AndroidSchedulers.mainThread();
        // Gets the query result, or the error, on the main thread.
        ResultObserver observer = new ResultObserver(this);
        Objects.requireNonNull(observer, "observer is null");
        try {
            scheduled.observeOn(mainThread).subscribe(observer::onNext, observer::onError);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            // Any other throwable goes to RxJavaPlugins.onError and is rethrown as a
            // NullPointerException with it as the cause.
            RxJavaPlugins.onError(e);
            NullPointerException failure = new NullPointerException("subscribeActual failed");
            failure.initCause(e);
            throw failure;
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Both buttons are reset to the fixed color only when the theme tint may have been
        // applied.
        if (themeEnabled) {
            int outlineVariant = requireContext().getColor(2131099785);
            tintButtonDrawable(primaryButton, outlineVariant);
            tintButtonDrawable(secondaryButton, outlineVariant);
        }
    }

    @Override
    public final void onViewCreated(View viewRoot, Bundle savedInstanceState) {
        // Registered with the view's lifecycle owner, so the callback is removed when the view is
        // destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new N_2(10, this, true));

        // Must run before the adapter is built, because it sets accentColor and creates
        // disposables.
        resolveColor();
        // Fills items before the adapter wraps the list, so the first layout already has all rows.
        loadItems();
        View listHeader = viewRoot.findViewById(2131297270);

        Window decorWindow = requireActivity().getWindow();
        View decorViewRoot = decorWindow.getDecorView();
        View decorUpper = decorViewRoot.getRootView();

        // Insets are listened for on the activity's root view, and the callback gets this
        // fragment, code 10 and the list header.
        SwitchCallback insetsCallback = new SwitchCallback(this, 10, listHeader);
        WeakHashMap viewTags = ViewTagStore.tags;
        ViewCompat.setOnApplyWindowInsetsListener(decorUpper, insetsCallback);
        recyclerView = viewRoot.findViewById(2131297269);
        backButton = viewRoot.findViewById(2131297274);
        menuButton = viewRoot.findViewById(2131297276);
        emptyView = viewRoot.findViewById(2131297272);
        headerView = viewRoot.findViewById(2131297277);
        iconView = viewRoot.findViewById(2131297259);
        dateView = viewRoot.findViewById(2131297258);
        View bottomSheet = viewRoot.findViewById(2131297263);
        secondaryButton = viewRoot.findViewById(2131297275);
        backButton.setOnClickListener(new HistoryActionClickListener(this, 0));
        secondaryButton.setOnClickListener(new HistoryActionClickListener(this, 1));
        menuButton.setOnClickListener(new HistoryActionClickListener(this, 2));

        DateTaskCallback factory = DateTaskCallback.createFavoriteHistoryFactory(requireContext());
        ViewModelStore viewModelStore = this.getViewModelStore();
        ViewModelProvider viewModelProvider = new ViewModelProvider(viewModelStore, factory);
        // Set here, before onResume reads viewModel.repository.dao for the favorites query.
        viewModel = viewModelProvider.get(StateHolder.class);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.requireContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new CalculationAdapter(this.items);
        adapter.accentColor = accentColor;
        recyclerView.setAdapter(adapter);
        // Scrolling the list is reported to ScrollVisibilityListener together with bottomSheet.
        recyclerView.addOnScrollListener(new ScrollVisibilityListener(bottomSheet));

        // Long-click and click, for both main and secondary targets, each use the same listener
        // class with code 0 or 1.
        adapter.onItemLongClick = new HistoryActionListener(this, 0);
        adapter.onItemClick = new HistoryRowListener(this, 0);

        adapter.onSecondaryClick = new HistoryActionListener(this, 1);
        adapter.onSecondaryLongClick = new HistoryRowListener(this, 1);
        adapter.onTabSelect = new G_2(26, this);
        adapter.onDispatch = new DispatchCallback(18, this);

        // Looked up last, but still in time for onResume and onStop, which tint it.
        primaryButton = (Button) viewRoot.findViewById(2131296663);

        primaryButton.setOnClickListener(new HistoryActionClickListener(this, 3));
    }

    /**
     * A display ending in "=" is passed through p_2.p(display, 1, 0) when d_2.V accepts it. The
     * result then goes on a new line after "=": display "2+3" with result "5" gives "2+3\n=5".
     */
    public static String formatCalculation(DataBaseCalculate entity) {
        String display = entity.getCalculateDisplay();
        boolean hasDisplay = d_2.V(new String[]{display});
        if (hasDisplay && display.endsWith("=")) {
            display = p_2.p(display, 1, 0);
        }
        String result = entity.getCalculateResult();
        return display + "\n" + "=" + result;
    }

    /**
     * A tap on row pos (rows run newest first) brings that record back to the calculator: the
     * calculator starts with its 1-based index under "History_index" and this screen closes.
     */
    public final void selectItem(int pos) {
        android.content.Intent intent = new android.content.Intent(requireActivity(), com.example.simplecalculate.ui.activity.MainActivity.class);
        // With 5 records, tapping the top row (pos 0) sends 5, and the bottom row (pos 4) sends 1.
        intent.putExtra("History_index", itemCount - pos);
        startActivity(intent);
        requireActivity().finish();
    }

    /**
     * Builds an empty Bundle. If the current destination has the given id it navigates by the
     * action id; otherwise, including when there is no current destination, it pops the back stack
     * and then navigates to the other id. The two logged messages tell the paths apart.
     */
    public static void navigateToDetail(View view) {
        Bundle bundle = new Bundle();
        NavController controller = Navigation.findNavController(view);
        NavDestination dest = controller.getCurrentDestination();
        if (dest != null && dest.getId() == 2131297248) {
            Object[] args = {};
            AppLogger.logger.log("执行的是action 跳转 内容页面", args);
            controller.navigate(2131296385, bundle);
        } else {
            Object[] args = {};
            AppLogger.logger.log("执行的是直接 跳转 内容页面", args);
            controller.popBackStack();
            controller.navigate(2131297131, bundle);
        }
    }
}
