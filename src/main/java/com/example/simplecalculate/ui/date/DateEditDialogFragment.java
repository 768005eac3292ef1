/*
 * Bottom-sheet dialog for creating or editing one DateData countdown entry. onCreate resolves the
 * theme colour and creates the disposable bag before the framework calls onCreateDialog.
 * onCreateDialog builds the date wheel picker and reads groupId and an optional DateData from the
 * arguments. It then fills the form from that record or starts a new one in the group, tints the
 * inputs, and wires the cancel, submit, switch, spinner and date-button listeners. Those listener
 * objects receive this fragment and work on its public fields. onDestroy clears the view and
 * picker references and drops the bag.
 */
package com.example.simplecalculate.ui.date;

import uicompat.BlendFilterHelper;
import app.callbacks.SwitchCallback;
import app.util.MultiRoleHolder;
import binders.LayoutBinder;
import androidx.core.content.ContextCompat;
import com.bigkoo.pickerview.configure.PickerOptions;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.datepicker.DateTaskCallback;
import com.bigkoo.pickerview.view.TimePickerView;
import androidx.lifecycle.ViewModelProvider;
import app.datestate.DateStateHolder;
import text.StringUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.bumptech.glide.d_2;
import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.account.ConfigCheckedListener;
import com.example.simplecalculate.ui.account.ActionClickListener;
import com.example.simplecalculate.ui.account.BottomSheetShowListener;
import com.example.simplecalculate.ui.account.ConstantClickListener;
import com.example.simplecalculate.ui.date.data.DateData;
import com.example.simplecalculate.util.AppUtil;

import java.util.Calendar;
import java.util.Date;

import org.angmarch.views.NiceSpinner;

public class DateEditDialogFragment extends BottomSheetDialogFragment {
    /**
     * Starts at the current time and moves to the record's parsed target date when one parses;
     * dateButton displays its value.
     */
    public Calendar targetCalendar;
    public EditText nameEdit, cycleNumberEdit, memoEdit;
    public Button dateButton;
    public NiceSpinner cycleTypeSpinner;
    public SwitchCompat topTagSwitch;
    /**
     * Created in onCreate and set to null in onDestroy; DateDataObserver adds its subscriptions
     * here and checks for null only for its insert action.
     */
    public CompositeDisposable disposables;
    /**
     * The wheel picker built in onCreateDialog; DialogButtonListener calls returnData and dismiss
     * on it through this field.
     */
    public TimePickerView dialog;
    /**
     * Obtained from this fragment's own ViewModelStore; DateDataObserver reaches the DAO through
     * viewModel.repository.dao.
     */
    public DateStateHolder viewModel;
    /**
     * themeColor is resolved in onCreate, with a fallback colour when resolution gives 0, and
     * tints the switch, text fields and buttons in onCreateDialog.
     */
    public int themeType,customThemeColor,themeColor;
    public DateDataConsumer callback;
    /**
     * Read from the "groupId" argument; Bundle.getLong gives 0 when the key is missing, and a new
     * record takes this value.
     */
    public long groupId;
    /**
     * The record being edited: taken from the arguments when present, otherwise a new DateData;
     * its type is set to 1 in both cases.
     */
    public DateData dateData;
    public final static int DEFAULT_VALUE = 0;
    /**
     * Relies on onCreate having run first, because themeColor and disposables are set there. The
     * returned BottomSheetDialog holds the form, while the wheel picker is a separate dialog kept
     * in the dialog field.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity activity = this.getActivity();
        // Without an activity the default dialog is returned and none of the fields below are set,
        // so listeners and observers using them would find nulls.
        if (activity == null) {
            return super.onCreateDialog(savedInstanceState);
        }

        BottomSheetDialog dateDialog = new BottomSheetDialog(requireContext(), R.style.account_date_edit_dialog);

        View dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.account_date_dialog, null);

        dateDialog.setContentView(dialogView);
        //滚轮布局
        TextView[] tv = new TextView[1];
        // The one-slot TextView array is handed to both the LayoutBinder and the SwitchCallback,
        // so both work on the same slot.
        MultiRoleHolder multiRoleHolder = new MultiRoleHolder(requireContext(),new DatePickerListener(this));
        multiRoleHolder.setThemeAndListener(new LayoutBinder(this,tv,13));
        multiRoleHolder.setSelectedFlags(new boolean[]{true, true, true, false, false, false});
        multiRoleHolder.setNegativeText(getString(R.string.account_cancel_button));
        multiRoleHolder.setTitleText(getString(R.string.date_diff_custom_title));
        // The centre text colour is written straight into the holder's PickerOptions target rather
        // than through a holder method.
        int useful = ContextCompat.getColor(requireContext(), R.color.pickerview_text_color_useful);
        ((PickerOptions) multiRoleHolder.target).textColorCenter = useful;
        multiRoleHolder.setTextSize(16);
        multiRoleHolder.enablePrimaryFlag();
        multiRoleHolder.setCallback(new ConstantClickListener(5));
        multiRoleHolder.setPositiveAction(new SwitchCallback(this,7,tv));
        multiRoleHolder.setVisibleItems();
        multiRoleHolder.setLineSpacing();
        multiRoleHolder.enableSecondaryFlag();
        // The picker is created only after every option above is set; the lines after it adjust
        // the built dialog's parts directly.
        dialog = multiRoleHolder.createPickerDialog();
        // Tapping outside the picker does not close it.
        dialog.dialog.setCanceledOnTouchOutside(false);
        // 设置 pickerPanel 的样式
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (d_2.C(requireContext()) * 0.5)
        );
        // 设置 pickerPanel 的布局参数
        params.gravity = Gravity.CENTER_VERTICAL;
        // The panel spans the full width with no side margins. Its height is half the value d_2.C
        // returns, truncated, so 2000 gives 1000, and it is centred vertically in its parent.
        params.leftMargin = 0;
        params.rightMargin = 0;
        dialog.contentContainer.setLayoutParams(params);
        // 加载 pickerPanel 的背景样式
        dialog.contentContainer.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.pickerview_time_wheel_bg));
        // 获取 Dialog 的窗口对象，并设置窗口动画效果和底部显示
        Window dialogWindow = dialog.dialog.getWindow();
        // getWindow can return null; in that case the picker keeps its default animation, position
        // and dim.
        if (dialogWindow != null) {
            dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim); // 设置动画样式
            dialogWindow.setGravity(Gravity.BOTTOM); // 底部显示
            dialogWindow.setDimAmount(0.5f);
        }

        // With no arguments, groupId stays 0 and dateData stays null, so the form opens empty for
        // a new record in group 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            groupId = bundle.getLong("groupId");
            // Android 13 and later read the record through DateDataBundles; older releases use the
            // deprecated getParcelable under the "DateData" key.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                dateData = (DateData) DateDataBundles.readDateData(bundle);
            } else {
                //noinspection deprecation
                dateData = bundle.getParcelable("DateData");
            }
        }

        dateDialog.setOnShowListener(new BottomSheetShowListener(this, 2));

        Button cancelButton = dialogView.findViewById(R.id.cancel_button);
        Button submitButton = dialogView.findViewById(R.id.submit_button);
        dateButton = dialogView.findViewById(R.id.target_time_edit);
        nameEdit = dialogView.findViewById(R.id.date_name_edit);
        cycleNumberEdit = dialogView.findViewById(R.id.cycle_number_edit);
        memoEdit = dialogView.findViewById(R.id.date_memo_edit);
        cycleTypeSpinner = dialogView.findViewById(R.id.cycle_type_spinner);
        topTagSwitch = dialogView.findViewById(R.id.switch_top_tag);

        // The factory is built from the context, and the view model is stored in this fragment's
        // ViewModelStore, so it lives as long as this fragment.
        DateTaskCallback factory = DateTaskCallback.createDateFactory(requireContext());
        ViewModelProvider modelProvider = new ViewModelProvider(getViewModelStore(), factory);
        this.viewModel = modelProvider.get(DateStateHolder.class);

        // Defaults to now and keeps that value for a new record, or when the stored target date
        // fails to parse.
        targetCalendar = Calendar.getInstance();
        // A new record only gets its groupId here; the form fields keep their layout defaults.
        if (dateData == null) {
            dateData = new DateData();
            dateData.setGroupId(groupId);
        } else {
            topTagSwitch.setChecked(dateData.isTopTag());
            // The tint relies on the switch track being a StateListDrawable whose current state is
            // a GradientDrawable; any other drawable type throws ClassCastException.
            if (topTagSwitch.isChecked()) {
                ((GradientDrawable) ((StateListDrawable) topTagSwitch.getTrackDrawable()).getCurrent()).setColor(themeColor);
            }
            if (!TextUtils.isEmpty(dateData.getCountdownName())) {
                nameEdit.setText(dateData.getCountdownName());
            }
            // The stored text must match "yyyy-MM-dd HH:mm:ss"; a null result keeps the calendar
            // at the current time.
            Date targetDate = StringUtils.parseDate(dateData.getTargetDate(),"yyyy-MM-dd HH:mm:ss");
            if (targetDate != null) {
                targetCalendar.setTime(targetDate);
            }
            dateButton.setText(AppUtil.formatDateWithWeekday(requireContext(), targetCalendar));

            // The stored cycleType is used directly as the spinner index, and cycleNumber is shown
            // as decimal text, so 0 appears as "0".
            cycleTypeSpinner.setSelectedIndex(dateData.getCycleType());
            cycleNumberEdit.setText(String.valueOf(dateData.getCycleNumber()));

            if (!TextUtils.isEmpty(dateData.getMemoText())) {
                memoEdit.setText(dateData.getMemoText());
            }
        }
        // Runs for both new and edited records and overwrites any type the arguments carried.
        dateData.setType(1);
        submitButton.setTextColor(themeColor);
        nameEdit.setTextColor(themeColor);
        // Cursor drawables can be read and set only from Android 10 (API 29), so older releases
        // keep the default cursor colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            BlendFilterHelper.checkTextView(nameEdit);
            Drawable cursorDrawable = nameEdit.getTextCursorDrawable();
            cursorDrawable.setTint(themeColor);
            nameEdit.setTextCursorDrawable(cursorDrawable);
        }
        cycleNumberEdit.setTextColor(themeColor);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            BlendFilterHelper.checkTextView(cycleNumberEdit);
            Drawable cursorDrawable = cycleNumberEdit.getTextCursorDrawable();
            cursorDrawable.setTint(themeColor);
            cycleNumberEdit.setTextCursorDrawable(cursorDrawable);
        }
        dateButton.setTextColor(themeColor);
        topTagSwitch.setOnCheckedChangeListener(new ConfigCheckedListener(2,this));
        // Repeated after the branch so that a new record, which skips the branch, also shows the
        // date; for an edit it writes the same text again.
        dateButton.setText(AppUtil.formatDateWithWeekday(requireContext(), targetCalendar));

        dateButton.setOnClickListener(new ActionClickListener(9,this));

        // A second DatePickerListener instance serves the cycle-type spinner, separate from the
        // one given to the picker holder.
        cycleTypeSpinner.setOnSpinnerItemSelectedListener(new DatePickerListener(this));

        d_2.o0(dateDialog, nameEdit);

        // Both buttons receive the BottomSheetDialog itself, with action 0 for cancel and action 1
        // for submit.
        cancelButton.setOnClickListener(new DateActionClickListener(this, dateDialog, 0));

        submitButton.setOnClickListener(new DateActionClickListener(this, dateDialog, 1));


        // Must follow setContentView: dialogView was inflated without a parent, so it has layout
        // params only once the dialog has attached it. Width becomes d_2.D and height 93% of
        // d_2.C, truncated.
        ViewGroup.LayoutParams params1 = dialogView.getLayoutParams();
        params1.width = d_2.D(requireContext());
        params1.height = (int) (d_2.C(requireContext())*0.93);
        dialogView.setLayoutParams(params1);
        // The wheel background is set when d_2.N holds or on releases below Android 12; otherwise
        // the view keeps the background from its layout.
        if ( d_2.N(requireContext()) || Build.VERSION.SDK_INT < Build.VERSION_CODES.S){
            dialogView.setBackground( ContextCompat.getDrawable(requireContext(),R.drawable.pickerview_time_wheel_bg));
        }

        // Like the picker, the sheet does not close on taps outside it.
        dateDialog.setCanceledOnTouchOutside(false);
        Window picker = dateDialog.getWindow();
        if (picker != null){
            picker.setWindowAnimations(R.style.account_slide_anim);
        }
        return dateDialog;
    }

    /**
     * Runs before onCreateDialog, so the colour and the bag used there are already set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        themeType = AppSettings.themeType;
        customThemeColor = AppSettings.customColor;
        themeColor = AppUtil.resolveColor(themeType, customThemeColor,requireContext());
        int  value = 0;
        // A resolved colour of 0 falls back to the theme_color_default_time resource; otherwise
        // the colour is resolved again from the same settings.
        if (themeColor == value){
            Context context = requireContext();
            int textColor = ContextCompat.getColor(context, R.color.theme_color_default_time);
            themeColor = textColor;
        }else {
            themeColor = AppUtil.resolveColor(themeType, customThemeColor,requireContext());
        }
        // Created before any observer can subscribe; every subscription from this dialog is added
        // here until onDestroy.
        disposables = new CompositeDisposable();
    }

    /**
     * Only nulls fields. The bag is dropped without dispose, so running tasks continue, and a
     * later action-0 subscription finds null and is skipped by DateDataObserver.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dateButton != null) {
            dateButton = null;
        }
        if (dialog != null) {
            dialog = null;
        }
        if (topTagSwitch != null){
            topTagSwitch = null;
        }
        if (cycleTypeSpinner != null){
            cycleTypeSpinner = null;
        }
        if (memoEdit != null) {
            memoEdit = null;
        }
        if (cycleNumberEdit != null){
            cycleNumberEdit = null;
        }
        if (nameEdit != null) {
            nameEdit = null;
        }
        if (disposables != null){
            disposables = null;
        }
    }
}
