/*
 * Routes many library callback interfaces through one object. Where a method switches on kind,
 * kind picks the branch and target is cast to the class that branch expects, so a mismatched kind
 * and target fails with a ClassCastException only when the callback fires. Methods without a
 * switch ignore kind and always cast target the same way. QueryHelper builds one with kind 0
 * around a MaybeFromCallable and uses it as its flatMapMaybe mapper, while subscribe wraps a
 * Callable as the source of a Single. The other branches write straight into fields and views of
 * the target fragment, dialog or activity.
 */
package app.callbacks;

import android.location.LocationManager;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.example.simplecalculate.data.ConfigData;
import com.example.simplecalculate.ui.account.AccountEditDialog;
import com.example.simplecalculate.ui.account.ConfigFragment;
import com.example.simplecalculate.ui.account.PassWordFragment;
import com.example.simplecalculate.ui.activity.ThemeActivity;
import com.example.simplecalculate.ui.date.AddCountdownDialog;
import com.example.simplecalculate.ui.date.DateCalFragment;
import com.example.simplecalculate.ui.date.DateDialogClickListener;
import com.example.simplecalculate.ui.date.DateFragment;
import com.example.simplecalculate.ui.date.TextUpdateTask;
import com.example.simplecalculate.ui.history.FavoriteHistoryFragment;
import com.example.simplecalculate.ui.location.LocationActivity;
import com.example.simplecalculate.ui.location.LocationFragment;
import com.example.simplecalculate.ui.weight.WeightFragment;
import com.example.simplecalculate.util.AppUtil;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.paging.PagingData;
import androidx.room.EmptyResultSetException;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.listener.OnItemSelectedListener;
import com.example.simplecalculate.app.AppLogger;

import excel.ExcelExporter;

import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.Callable;

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.OnSpinnerItemSelectedListener;

import app.calc.ui.UnitPickerDialogFragment;

import g.G_2;

import text.StringUtils;

import app.weight.support.WeightFragmentMessenger;

// Shared callback; kind selects which target and behaviour apply.
public final class DispatchCallback implements SingleOnSubscribe, OnTimeSelectChangeListener, OnSpinnerItemSelectedListener, ActivityResultCallback,
        OnItemSelectedListener, Toolbar.OnMenuItemClickListener, OnTimeSelectListener, Consumer, Function, Observer, listener.WaveAnimationListener {
    /**
     * Branch selector read by onTimeSelect, the NiceSpinner onItemSelected and onMenuItemClick;
     * any value without its own case falls to that method's default branch.
     */
    public final int kind;
    /**
     * The object every callback acts on; its required type depends on the method and on kind, for
     * example a DateFragment for onTimeSelect with any kind other than 2 or 10.
     */
    public final Object target;

    public DispatchCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * In QueryHelper's flow each table-change signal is mapped to the same MaybeFromCallable. Each
     * signal therefore subscribes to it again and runs compute again.
     */
    @Override
    public final Object apply(Object event) {
        // The event is ignored; the same target is returned for every call, so target must be a
        // MaybeSource.
        return (MaybeSource) target;
    }

    @Override
    public final void onTimeSelect(Date date, View v) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 2:
                {
                    // Stores the picked date on the dialog, then labels the button with one of two
                    // patterns chosen by d_2.L for the dialog's context; both patterns include
                    // hours and minutes.
                    AccountEditDialog dialog = (AccountEditDialog) target;
                    dialog.createdDate = date;
                    dialog.dateButton.setText(StringUtils.formatDate(com.bumptech.glide.d_2.L(dialog.requireContext())
                            ? "yyyy\u5e74MM\u6708dd\u65e5 HH:mm" : "yyyy-MM-dd HH:mm", date));
                    return;
                }
            case 10:
                {
                    // Assigns a new Calendar instead of changing the old one, so anything still
                    // holding the previous Calendar keeps its value.
                    AddCountdownDialog dialog = (AddCountdownDialog) target;
                    (dialog.selectedDate = Calendar.getInstance()).setTime(date);
                    // The label comes from AppUtil.formatDateWithWeekday applied to that new
                    // Calendar.
                    dialog.dateButton.setText(AppUtil.formatDateWithWeekday(dialog.requireContext(), dialog.selectedDate));
                    return;
                }
            default:
                {
                    // A new Calendar is made for each pick and stored as endDate and/or startDate,
                    // depending on which buttons are selected. If both are selected, startDate and
                    // endDate become the same object. If neither is, only calendar changes.
                    DateFragment fragment = (DateFragment) target;
                    (fragment.calendar = Calendar.getInstance()).setTime(date);
                    String text = fragment.formatDate(fragment.calendar);
                    if (fragment.endDateButton.isSelected()) {
                        fragment.endDate = fragment.calendar;
                        fragment.endDateButton.setText(text);
                    }
                    if (fragment.startDateButton.isSelected()) {
                        fragment.startDate = fragment.calendar;
                        fragment.startDateButton.setText(text);
                    }
                    // Runs on every pick, even when no button is selected, so the difference is
                    // then recomputed from the unchanged dates.
                    fragment.diffText.setText(fragment.formatDateDifference(fragment.startDate, fragment.endDate));
                    return;
                }
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The result code is compared with -1, Activity.RESULT_OK.
        PassWordFragment fragment = (PassWordFragment) target;
        ActivityResult permissionResult = (ActivityResult) obj;
        // Only RESULT_OK opens the set-password dialog; any other code, such as a cancelled
        // request, is only logged.
        if (permissionResult.getResultCode() == -1) {
            Object[] args = new Object[0];
            AppLogger.logger.log("\u83b7\u53d6\u624b\u673a\u9501\u5c4f\u5bc6\u7801\u6210\u529f", args);
            fragment.showSetPasswordDialog();
        } else {
            Object[] args = new Object[0];
            AppLogger.logger.log("\u83b7\u53d6\u624b\u673a\u9501\u5c4f\u5bc6\u7801shi", args);
        }
    }

    @Override
    public final void accept(Object obj) {
        // Each PagingData is handed to the adapter together with the fragment's lifecycle, so
        // paging work follows that lifecycle, and a newer PagingData replaces the one submitted
        // before it.
        FavoriteHistoryFragment fragment = (FavoriteHistoryFragment) target;
        PagingData favoriteItem = (PagingData) obj;
        fragment.adapter.submitData(fragment.getLifecycle(), favoriteItem);
    }

    /**
     * Only records the index on the dialog; no view is updated here.
     */
    @Override
    public final void onItemSelected(int i) {
        ((UnitPickerDialogFragment) target).selectedIndex = i;
    }

    @Override
    public final void onTimeSelectChanged(Date date) {
        // target must be a TextView array with at least one element. The date-only text is posted
        // to the first view's message queue, so TextUpdateTask runs later on that view's thread
        // rather than inside the picker callback.
        TextView[] timeTextViews = (TextView[]) target;
        String datePart = StringUtils.formatDate("yyyy\u5e74MM\u6708dd\u65e5", date);
        timeTextViews[0].post(new TextUpdateTask(timeTextViews, datePart, 1));
    }

    /**
     * Runs the target Callable and delivers its result at most once: the emitter ignores a
     * delivery after dispose, and reports a null result as an error, never as a success.
     */
    @Override
    public final void subscribe(SingleEmitter emitter) throws Exception {
        // The Callable runs on whichever thread subscribes to the Single; this method adds no
        // scheduling of its own.
        Callable callable = (Callable) target;
        try {
            Object value = callable.call();
            emitter.onSuccess(value);
        } catch (EmptyResultSetException e) {
            // Only EmptyResultSetException is routed to the emitter; other exceptions leave this
            // method through its throws clause.
            emitter.onError(e);
        }
    }

    @Override
    public final void onItemSelected(NiceSpinner parent, View v, int i, long id) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            // setAccountUnit changes the ConfigData held by the LiveData in place; no new value is
            // set on the LiveData.
            case 3:
                ((ConfigData) ((ConfigFragment) obj).viewModel.getConfigLiveData().getValue()).setAccountUnit(i);
                return;
            default:
                {
                    // Default branch: target is an EditText that is shown (0, VISIBLE) only for
                    // index 1 and removed from layout (8, GONE) for every other index.
                    View view = (EditText) obj;
                    view.setVisibility(i == 1 ? 0 : 8);
                    return;
                }
        }
    }

    @Override
    public final void onChanged(Object obj) {
        LocationActivity locationActivity = (LocationActivity) target;
        Boolean inputMode = (Boolean) obj;
        Object[] args = {inputMode};
        AppLogger.logger.log("\u89c2\u5bdf\u5230\u4f4d\u7f6e\u4fe1\u606f\u8f93\u5165\u6a21\u5f0f\u53d1\u751f\u53d8\u5316\uff1a%s",
                args);
        // A true value is stored in keepLocating and stops location updates; false restarts them.
        // If locationManager is null, only the flag changes.
        boolean z = locationActivity.keepLocating = inputMode;
        LocationManager locationManager = locationActivity.locationManager;
        if (locationManager != null) {
            if (z) {
                locationManager.removeUpdates(locationActivity.locationUpdateListener);
            } else if (ContextCompat.checkSelfPermission(locationActivity, "android.permission.ACCESS_FINE_LOCATION") == 0
                    || ContextCompat.checkSelfPermission(locationActivity, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                // Zero minimum time and zero minimum distance ask for every fix the gps provider
                // reports. This line is reached only when fine or coarse location permission is
                // granted (0 is PERMISSION_GRANTED).
                locationActivity.locationManager.requestLocationUpdates("gps", 0L, 0.0F, locationActivity.locationUpdateListener);
            }
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Every branch returns true whatever the item id, so this listener consumes all toolbar
        // menu clicks for its target.
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 8:
                {
                    ThemeActivity activity = (ThemeActivity) target;
                    // reset menu item
                    if (menuItem.getItemId() == 2131298158) {
                        activity.resetToDefault();
                    }
                    return true;
                }
            case 12:
                {
                    DateCalFragment fragment = (DateCalFragment) target;
                    if (menuItem.getItemId() == 2131298294) {
                        Object[] args = new Object[0];
                        AppLogger.logger.debug("\u83dc\u5355\u70b9\u51fb\u4e8b\u4ef61", args);
                        // The toolbar's top on screen is captured before the dialog is built and
                        // later used as the base of the dialog's y position.
                        View toolbar = fragment.toolbar;
                        int[] location = new int[2];
                        toolbar.getLocationOnScreen(location);
                        int top = location[1];
                        // Inflating, building, showing and window setup all sit inside the try.
                        // Any exception is only printed, the click is still reported as handled,
                        // and the dialog may never appear.
                        try {
                            View dialogView = LayoutInflater.from(fragment.requireContext()).inflate(2131492970, null, false);
                            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext(), 2131951851);
                            builder.setView(dialogView);
                            AlertDialog buildDialog = builder.create();
                            View diffButton = (Button) dialogView.findViewById(2131296985);
                            View todayButton = (Button) dialogView.findViewById(2131296986);
                            View birthdayButton = (Button) dialogView.findViewById(2131296987);
                            View offsetButton = (Button) dialogView.findViewById(2131296988);
                            View countdownButton = (Button) dialogView.findViewById(2131296989);
                            // Only the first two of the five buttons stay visible. Each gets a
                            // DateDialogClickListener carrying the fragment, the dialog and index
                            // 0 or 1.
                            birthdayButton.setVisibility(8);
                            offsetButton.setVisibility(8);
                            countdownButton.setVisibility(8);
                            diffButton.setOnClickListener(new DateDialogClickListener(fragment, buildDialog, 0));
                            todayButton.setOnClickListener(new DateDialogClickListener(fragment, buildDialog, 1));
                            buildDialog.show();
                            Window window = buildDialog.getWindow();
                            // The background resource is applied when d_2.N returns true or on API
                            // levels below 31.
                            if (com.bumptech.glide.d_2.N(fragment.requireContext()) || Build.VERSION.SDK_INT < 31) {
                                window.setBackgroundDrawableResource(2131230867);
                            }
                            int screenWidth = com.bumptech.glide.d_2.D(fragment.requireActivity());
                            // Width is the smaller of half the value from d_2.D and the value
                            // d_2.w returns for 320; a height of -2 is WRAP_CONTENT.
                            int width = Math.min(screenWidth / 2, com.bumptech.glide.d_2.w(fragment.requireContext(), 320));
                            window.setLayout(width, -2);
                            // Place the dialog just below the toolbar
                            WindowManager.LayoutParams attributes = window.getAttributes();
                            // x is half the space left beside the dialog, minus the value d_2.w
                            // returns for 16.
                            attributes.x = (screenWidth - width) / 2 - com.bumptech.glide.d_2.w(fragment.requireContext(), 16);
                            // Adds 16 density-scaled pixels, rounded to nearest. For density 2.75,
                            // 16*2.75+0.5 = 44.5, which truncates to 44, so a toolbar top of 200
                            // gives y 244. Gravity 48 is Gravity.TOP.
                            attributes.y = top + (int) (16.0F
                                    * fragment.requireContext().getResources().getDisplayMetrics().density + 0.5F);
                            attributes.gravity = 48;
                            window.setAttributes(attributes);
                            buildDialog.setCancelable(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return true;
                }
            case 20:
                {
                    Fragment fragment = (LocationFragment) target;
                    // export menu item
                    if (menuItem.getItemId() == 2131297485) {
                        // Exports at most 10000 rows of the coordinate table to an .xls file whose
                        // name carries a timestamp down to the second; the SQL aliases rename the
                        // exported columns.
                        String path = fragment.requireContext().getDatabasePath("coordinate_database.db").getPath();
                        ExcelExporter exporter = new ExcelExporter(fragment.requireContext());
                        exporter.dbPath = path;
                        exporter.sql = "SELECT name as 'point',location_name as 'address',lng_str AS 'longitude',lat_str AS 'latitude',elevation_str AS 'altitude' FROM coordinate LIMIT 10000";
                        exporter.sheetName = "Sheet1";
                        exporter.fileName = "location_" + StringUtils.formatDate("yyyyMMddHHmmss", new Date()) + ".xls";
                        exporter.export(new G_2(27, fragment));

                    }
                    return true;
                }
            default:
                {
                    WeightFragment fragment = (WeightFragment) target;
                    // export menu item
                    if (menuItem.getItemId() == 2131298294) {
                        // Same export for the bmiData table, but the file name holds only the day,
                        // so two exports on the same day get the same name.
                        String path = fragment.requireContext().getDatabasePath("bmi_database.db").getPath();
                        ExcelExporter exporter = new ExcelExporter(fragment.requireContext());
                        exporter.dbPath = path;
                        exporter.sql = "SELECT datetime as '\u65e5\u671f',height AS '\u8eab\u9ad8',weight AS '\u4f53\u91cd',bmi AS 'BMI',status AS '\u5065\u5eb7\u72b6\u6001' FROM bmiData LIMIT 10000";
                        exporter.sheetName = "Sheet1";
                        exporter.fileName = "bmi_" + StringUtils.formatDate("yyyyMMdd", new Date()) + ".xls";
                        exporter.export(new WeightFragmentMessenger(fragment));
                    }
                    return true;
                }
        }
    }
}
