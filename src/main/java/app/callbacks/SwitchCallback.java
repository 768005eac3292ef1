/*
 * Routes several UI and RxJava callbacks through one object that holds a kind, a target and an
 * extra value; each method casts target and extra to the types its branch needs. onChoiceSelected,
 * onApplyWindowInsets and onChanged switch on kind, and the other methods ignore it. QueryHelper
 * uses subscribe as the source of its table-change flow. The remaining methods update fragments,
 * dialogs and activities in response to pickers, spinners, LiveData and window insets.
 */
package app.callbacks;

import app.ledger.BillAdapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.simplecalculate.ui.account.AccountEditDialog;
import com.example.simplecalculate.ui.account.DetailFragment;
import com.example.simplecalculate.ui.account.AccountListFragment;
import com.example.simplecalculate.ui.account.IncomeListFragment;
import com.example.simplecalculate.ui.account.PassWordFragment;
import com.example.simplecalculate.ui.activity.AccountsActivity;
import com.example.simplecalculate.ui.activity.MainActivity;
import com.example.simplecalculate.ui.date.DateEditDialogFragment;
import com.example.simplecalculate.ui.date.TextUpdateTask;
import com.example.simplecalculate.ui.financial.LoanDetailFragment;
import com.example.simplecalculate.ui.history.FavoriteHistoryFragment;
import com.example.simplecalculate.ui.history.HistoryFragment;
import com.example.simplecalculate.ui.setting.SettingCalculateFragment;
import com.example.simplecalculate.ui.setting.SettingThemeFragment;
import com.example.simplecalculate.util.AppUtil;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.room.RoomDatabase;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.example.simplecalculate.app.AppLogger;

import database.TableObserver;

import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Calendar;
import java.util.Date;
import java.util.List;


import org.angmarch.views.NiceSpinner;
import org.angmarch.views.OnSpinnerItemSelectedListener;

import text.StringUtils;

// Shared callback with two captured values; kind selects the behaviour.
public final class SwitchCallback implements OnSpinnerItemSelectedListener, OnTimeSelectChangeListener, Observer, OnApplyWindowInsetsListener, OnTimeSelectListener, FlowableOnSubscribe {
    public final int kind;
    public final Object target;
    public final Object extra;

    /**
     * The argument order is target, kind, extra, unlike DispatchCallback's kind, target.
     * QueryHelper passes the table-name array first, 0 second and the RoomDatabase as extra.
     */
    public SwitchCallback(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Kind 11 expects a SettingCalculateFragment and any other kind a SettingThemeFragment. extra
     * is the AlertDialog, which both branches dismiss after updating the fragment.
     */
    public final void onChoiceSelected(int i) {
        int kind = this.kind;
        Object obj2 = this.extra;
        Object obj = this.target;
        switch (kind) {
            case 11:
                {
                    SettingCalculateFragment fragment = (SettingCalculateFragment) obj;
                    Dialog dialog = (AlertDialog) obj2;
                    // The index is stored even when the text view is null. i must be a valid index
                    // into the string-array resource, or the lookup throws before the dialog is
                    // dismissed.
                    fragment.valueDecideIndex = i;
                    TextView textView = fragment.valueText;
                    if (textView != null) {
                        textView.setText(fragment.getResources().getStringArray(2130903054)[i]);
                    }
                    dialog.dismiss();
                    return;
                }
            default:
                {
                    SettingThemeFragment fragment = (SettingThemeFragment) obj;
                    Dialog dialog = (AlertDialog) obj2;
                    // 0 sets MODE_NIGHT_NO, 1 MODE_NIGHT_YES and 2 MODE_NIGHT_FOLLOW_SYSTEM (-1).
                    // Any other index leaves the night mode as it is but is still stored in
                    // themeIndex.
                    if (i == 0) {
                        AppCompatDelegate.setDefaultNightMode(1);
                    } else if (i == 1) {
                        AppCompatDelegate.setDefaultNightMode(2);
                    } else if (i == 2) {
                        AppCompatDelegate.setDefaultNightMode(-1);
                    }
                    fragment.themeIndex = i;
                    TextView textView = fragment.currentThemeText;
                    if (textView != null) {
                        textView.setText(fragment.getResources().getStringArray(2130903053)[i]);
                    }
                    dialog.dismiss();
                    return;
                }
        }
    }

    @Override
    public final void onTimeSelect(Date date, View v) {
        // Uses the same d_2.L pattern choice as DispatchCallback's kind 2 branch. The Date is
        // stored by reference as given.
        DetailFragment fragment = (DetailFragment) target;
        TextView button = (Button) extra;
        fragment.date = date;
        button.setText(StringUtils.formatDate(com.bumptech.glide.d_2.L(fragment.requireContext()) ? "yyyy\u5e74MM\u6708dd\u65e5 HH:mm"
                : "yyyy-MM-dd HH:mm", date));
    }

    // Registers a table observer, removes it on dispose and emits an initial signal.
    @Override
    public final void subscribe(FlowableEmitter emitter) {
        // Target is the table-name array and extra is the RoomDatabase; the observer stays
        // registered until the installed handle is disposed.
        String[] tables = (String[]) target;
        RoomDatabase database = (RoomDatabase) extra;
        // The observer is registered before the release handle is installed. If the flow is
        // already cancelled, setDisposable disposes the handle at once and the observer is still
        // removed.
        TableObserver observer = new TableObserver(tables, emitter);
        database.getInvalidationTracker().addObserver(observer);
        ReleaseRunnable release = new ReleaseRunnable(database, observer);
        Disposable handle = Disposable.fromAction(release);
        // Installs the handle unless the emitter is already cancelled; then the handle is
        // disposed at once, so the observer is removed immediately. A handle that was already
        // installed is replaced and disposed, so only one handle stays active.
        emitter.setDisposable(handle);
        Object signal = QueryHelper.sentinel;
        // The initial sentinel makes QueryHelper's flow run compute once at subscription, before
        // any table has changed; it is skipped when the subscriber has already cancelled.
        if (!emitter.isCancelled()) {
            emitter.onNext(signal);
        }
    }

    @Override
    public final void onTimeSelectChanged(Date date) {
        // Appends AppUtil's weekday name for the picked date to the date text, then posts it
        // through TextUpdateTask to the first view of the array in extra, passing 0 where
        // DispatchCallback's date-only variant passes 1.
        Fragment fragment = (DateEditDialogFragment) target;
        TextView[] timeTextViews = (TextView[]) extra;
        String str = StringUtils.formatDate("yyyy\u5e74MM\u6708dd\u65e5", date);
        Context context = fragment.requireContext();
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        String text = str + " " + AppUtil.getWeekdayName(context, instance);
        timeTextViews[0].post(new TextUpdateTask(timeTextViews, text, 0));
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        // Every branch returns WindowInsetsCompat.CONSUMED, so the insets are not passed on to
        // child views.
        WindowInsetsCompat impl = windowInsets;
        int kind = this.kind;
        Object obj2 = this.extra;
        Object obj = this.target;
        switch (kind) {
            case 5:
                {
                    Fragment fragment = (PassWordFragment) obj;
                    View tvSettingLock = (View) obj2;
                    // margin is the bottom inset minus the value d_2.w returns for 16, and it is
                    // applied only when positive. For example, a bottom inset of 120 and a value
                    // of 48 give 72, while 40 and 48 give -8 and leave the bar's margin unchanged.
                    // The hosting activity must be an AccountsActivity.
                    Insets bars = impl.getInsets(16);
                    com.bumptech.glide.d_2.h0(bars.bottom, tvSettingLock);
                    int w = com.bumptech.glide.d_2.w(fragment.requireContext(), 16);
                    int margin = bars.bottom - w;
                    if (margin > 0) {
                        ((AccountsActivity) fragment.requireActivity()).bottomBar.setBottomMargin(margin);
                    }
                    return WindowInsetsCompat.CONSUMED;
                }
            case 6:
                {
                    MainActivity activity = (MainActivity) obj;
                    View topView = (View) obj2;
                    // pageViews must hold at least three entries. The top inset goes to the view
                    // in extra, and the same bottom inset goes to each of the three pages.
                    Insets bars = impl.getInsets(16);
                    com.bumptech.glide.d_2.i0(bars.top, topView);
                    int bottom = bars.bottom;
                    // The three keyboard pages: 0 programmer, 1 standard, 2 scientific.
                    com.bumptech.glide.d_2.h0(bottom, activity.pageViews.get(1));
                    com.bumptech.glide.d_2.h0(bottom, activity.pageViews.get(2));
                    com.bumptech.glide.d_2.h0(bottom, activity.pageViews.get(0));
                    return WindowInsetsCompat.CONSUMED;
                }
            case 8:
                {
                    // Kinds 8, 9 and the default branch follow one pattern: the bottom inset is
                    // passed with the fragment's RecyclerView to d_2.h0, and the top inset with
                    // the extra view to d_2.i0.
                    LoanDetailFragment fragment = (LoanDetailFragment) obj;
                    View topView = (View) obj2;
                    Insets insets = impl.getInsets(16);
                    RecyclerView recyclerView = fragment.recyclerView;
                    com.bumptech.glide.d_2.h0(insets.bottom, recyclerView);
                    com.bumptech.glide.d_2.i0(insets.top, topView);
                    return WindowInsetsCompat.CONSUMED;
                }
            case 9:
                {
                    FavoriteHistoryFragment fragment = (FavoriteHistoryFragment) obj;
                    View topView = (View) obj2;
                    Insets insets = impl.getInsets(16);
                    RecyclerView recyclerView = fragment.recyclerView;
                    com.bumptech.glide.d_2.h0(insets.bottom, recyclerView);
                    com.bumptech.glide.d_2.i0(insets.top, topView);
                    return WindowInsetsCompat.CONSUMED;
                }
            default:
                {
                    HistoryFragment fragment = (HistoryFragment) obj;
                    View topView = (View) obj2;
                    Insets insets = impl.getInsets(16);
                    RecyclerView recyclerView = fragment.recyclerView;
                    com.bumptech.glide.d_2.h0(insets.bottom, recyclerView);
                    com.bumptech.glide.d_2.i0(insets.top, topView);
                    return WindowInsetsCompat.CONSUMED;
                }
        }
    }

    @Override
    public final void onItemSelected(NiceSpinner parent, View v, int i, long id) {
        // i becomes accountType. The sub-type spinner is shown only when the extra spinner's index
        // is 1 and the account-type spinner's index is not 4, so indexes 1 and 4 still hide it.
        AccountEditDialog dialog = (AccountEditDialog) target;
        NiceSpinner niceSpinner = (NiceSpinner) extra;
        dialog.accountType = i;
        dialog.subTypeSpinner.setVisibility(niceSpinner.getSelectedIndex() == 1 && dialog.accountTypeSpinner.getSelectedIndex() != 4 ? 0 : 8);
        // Index 0 resets the sub-type spinner to its first entry. Any other index reloads
        // sub-types for i, even when the spinner was just hidden.
        if (niceSpinner.getSelectedIndex() == 0) {
            dialog.subTypeSpinner.setSelectedIndex(0);
        } else {
            dialog.loadSubTypes(dialog.subTypeSpinner, i);

        }
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        int gone = 8;
        Object obj3 = this.extra;
        Object obj2 = this.target;
        switch (kind) {
            case 3:
                {
                    // Kind 3 replaces the adapter's items with entries built from the emitted
                    // list, then shows the empty view only when the adapter has no items.
                    AccountListFragment fragment = (AccountListFragment) obj2;
                    View emptyView = (TextView) obj3;
                    List list = (List) obj;
                    BillAdapter adapter = fragment.adapter;
                    adapter.items = AppUtil.buildCountdownItems(fragment.requireContext(), list);
                    adapter.notifyDataSetChanged();
                    fragment.adapter.notifyDataSetChanged();
                    emptyView.setVisibility(fragment.adapter.getItemCount() == 0 ? 0 : gone);
                    // When a list with more than one entry arrives and restored is false, the view
                    // jumps to the last row and savedSubIndex is set to -1, which blocks the
                    // restore step below. For example, 5 entries scroll to position 4.
                    if (list.size() > 1 && !fragment.restored) {
                        fragment.recyclerView.scrollToPosition(list.size() - 1);

                        fragment.savedSubIndex = -1;
                    }
                    // The restore step runs once. It needs a layout manager, a nonzero savedIndex,
                    // a savedSubIndex of at least 0 and restored set; it scrolls that row to the
                    // top, then clears restored so later emissions skip it.
                    if (fragment.recyclerView.getLayoutManager() != null && fragment.savedIndex != 0 && fragment.savedSubIndex >= 0 && fragment.restored) {
                        ((LinearLayoutManager) fragment.recyclerView.getLayoutManager()).scrollToPositionWithOffset(fragment.savedSubIndex, 0);
                        fragment.restored = false;
                    }
                    return;
                }
            default:
                {
                    // Same flow as kind 3, using IncomeListFragment's fields and a different item
                    // builder: ready plays the part of restored, and pageIndex and scrollPosition
                    // the parts of savedIndex and savedSubIndex.
                    IncomeListFragment fragment = (IncomeListFragment) obj2;
                    View emptyView = (TextView) obj3;
                    List list = (List) obj;
                    BillAdapter adapter = fragment.adapter;
                    adapter.items = AppUtil.buildCountdownItemList(fragment.requireContext(), list);
                    adapter.notifyDataSetChanged();
                    fragment.adapter.notifyDataSetChanged();
                    emptyView.setVisibility(fragment.adapter.getItemCount() == 0 ? 0 : gone);
                    // Jumps to the last row and sets scrollPosition to -1, which turns off the
                    // restore step below.
                    if (list.size() > 1 && !fragment.ready) {
                        Object[] args = new Object[0];
                        AppLogger.logger.log("income\u6eda\u52a8\u7b2c\u4e00\u884c\u8be6\u60c5\uff1a", args);
                        fragment.recyclerView.scrollToPosition(list.size() - 1);

                        fragment.scrollPosition = -1;
                    }
                    // Scrolls the saved row to the top once, then clears ready so later list
                    // emissions keep their position.
                    if (fragment.recyclerView.getLayoutManager() != null && fragment.pageIndex != 0 && fragment.scrollPosition >= 0 && fragment.ready) {
                        ((LinearLayoutManager) fragment.recyclerView.getLayoutManager()).scrollToPositionWithOffset(fragment.scrollPosition, 0);
                        fragment.ready = false;
                    }
                    return;
                }
        }
    }
}
