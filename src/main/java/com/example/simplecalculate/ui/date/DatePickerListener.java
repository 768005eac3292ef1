package com.example.simplecalculate.ui.date;

import android.view.View;

import com.example.simplecalculate.util.AppUtil;

import java.util.Calendar;
import java.util.Date;

public final class DatePickerListener implements V5.d_2, D0.c_2 {

    public final DateEditDialogFragment fragment;

    public DatePickerListener(DateEditDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void b(Date date) {
        fragment.calendar = Calendar.getInstance();
        fragment.calendar.setTime(date);
        fragment.dateButton.setText(AppUtil.formatDateWithWeekday(fragment.requireContext(), fragment.calendar));
    }

    @Override
    public final void h(int mode) {
        fragment.cycleNumberEdit.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
    }
}
