/*
 * One callback object for DateCountdownFragment's date picker and cycle spinner. A picked time is
 * copied into the fragment's calendar and shown on the date button. The spinner shows the cycle
 * number field only for index 1. customLayout colors the picker's own two buttons with the
 * fragment's theme color and binds them to DateCountdownClickListener actions 4 and 5.
 */
package com.example.simplecalculate.ui.date;

import android.view.View;
import android.widget.Button;

import com.example.simplecalculate.R;
import com.example.simplecalculate.util.AppUtil;

import java.util.Date;

import org.angmarch.views.OnSpinnerItemSelectedListener;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public final class DateCountdownCallbacks implements OnSpinnerItemSelectedListener, OnTimeSelectListener, CustomListener {
    public final DateCountdownFragment fragment;

    public DateCountdownCallbacks(DateCountdownFragment dateCountdownFragment) {
        fragment = dateCountdownFragment;
    }

    @Override
    public final void onTimeSelect(Date date, View v) {
        // The same calendar is used as the picker's preset date when the picker is opened again.
        fragment.calendar.setTime(date);
        fragment.dateButton.setText(AppUtil.formatDateWithWeekday(fragment.requireContext(), fragment.calendar));
    }

    @Override
    public final void onItemSelected(org.angmarch.views.NiceSpinner parent, View v, int count, long id) {
        // Any index other than 1 hides the field.
        fragment.cycleNumberEdit.setVisibility(count == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void customLayout(View dialogView) {
        int defaultValue = DateCountdownFragment.DEFAULT_VALUE;
        DateCountdownFragment fragment2 = fragment;
        fragment2.getClass();
        Button left = dialogView.findViewById(R.id.left_btn);
        Button right = dialogView.findViewById(R.id.right_btn);
        left.setTextColor(fragment2.themeColor);
        right.setTextColor(fragment2.themeColor);
        // Action 4 returns the picked data and then dismisses; action 5 only dismisses.
        left.setOnClickListener(new DateCountdownClickListener(fragment2, 4));
        right.setOnClickListener(new DateCountdownClickListener(fragment2, 5));
    }
}
