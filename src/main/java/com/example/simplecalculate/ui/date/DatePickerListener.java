/*
 * Receives picker and spinner events for DateEditDialogFragment and writes the results straight
 * into its fields, which DateActionClickListener reads when saving.
 */
package com.example.simplecalculate.ui.date;

import android.view.View;

import com.example.simplecalculate.util.AppUtil;

import java.util.Calendar;
import java.util.Date;

public final class DatePickerListener implements com.bigkoo.pickerview.listener.OnTimeSelectListener, org.angmarch.views.OnSpinnerItemSelectedListener {

    public final DateEditDialogFragment fragment;

    public DatePickerListener(DateEditDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTimeSelect(Date date, View v) {
        // A fresh Calendar replaces targetCalendar, so the save path formats exactly the picked
        // time.
        fragment.targetCalendar = Calendar.getInstance();
        fragment.targetCalendar.setTime(date);
        fragment.dateButton.setText(AppUtil.formatDateWithWeekday(fragment.requireContext(), fragment.targetCalendar));
    }

    @Override
    public final void onItemSelected(org.angmarch.views.NiceSpinner parent, View view, int mode, long id) {
        // Only index 1 shows the day count field, the index for which the save path requires a
        // count.
        fragment.cycleNumberEdit.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
    }
}
