// Stand-in for TimePickerView (with its base BasePickerView) of Android-PickerView
// (com.bigkoo.pickerview), which no registry serves: a panel of time wheels shown in a Dialog or
// over the activity's decor view; the app builds it (MultiRoleHolder.createPickerDialog) and
// reads the picked time through OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class TimePickerView implements View.OnClickListener {
    public final Context context;
    public PickerOptions options;
    public Dialog dialog;
    public ViewGroup dialogView;
    public ViewGroup rootView;
    public ViewGroup contentContainer;
    public Animation inAnim;
    public Animation outAnim;
    public WheelTime wheelTime;
    public View clickView;
    public boolean isShowing;

    public final View.OnKeyListener onKeyBackListener = (v, keyCode, event) -> {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && isShowing()) {
            dismiss();
            return true;
        }
        return false;
    };

    public final View.OnTouchListener onCancelableTouchListener = (v, event) -> {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            dismiss();
        }
        return false;
    };

    public TimePickerView(Context context) {
        this.context = context;
    }

    /** Sets the wheels to options.date, or to now when no date is set. */
    public void initTime() {
        Calendar calendar = options.date != null ? options.date : Calendar.getInstance();
        wheelTime.setPicker(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
    }

    public void setDate(Calendar date) {
        options.date = date;
        initTime();
    }

    public void setTitleText(String text) {
        TextView title = contentContainer.findViewById(
                context.getResources().getIdentifier("tvTitle", "id", context.getPackageName()));
        if (title != null) {
            title.setText(text);
        }
    }

    /** Switches the wheels between the lunar and the solar calendar, keeping the picked time. */
    public void setLunarCalendar(boolean lunar) {
        try {
            // Read in the current mode, then shown again in the new one.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(WheelTime.dateFormat.parse(wheelTime.getTime()));
            options.isLunarCalendar = lunar;
            wheelTime.isLunarCalendar = lunar;
            setDate(calendar);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public boolean isLunarCalendar() {
        return options.isLunarCalendar;
    }

    public boolean isDialog() {
        return options.isDialog;
    }

    public void show(View v) {
        clickView = v;
        show();
    }

    public void show() {
        if (isDialog()) {
            if (dialog != null) {
                dialog.show();
            }
        } else if (!isShowing()) {
            isShowing = true;
            options.decorView.addView(rootView);
            contentContainer.startAnimation(inAnim);
            rootView.requestFocus();
        }
    }

    public boolean isShowing() {
        if (isDialog()) {
            return dialog != null && dialog.isShowing();
        }
        return rootView.getParent() != null || isShowing;
    }

    public void dismiss() {
        if (isDialog()) {
            if (dialog != null) {
                dialog.dismiss();
            }
        } else if (isShowing) {
            // The view is removed at once and outAnim never plays; the library plays outAnim first
            // and removes the view when it ends.
            options.decorView.removeView(rootView);
            isShowing = false;
        }
    }

    /** Hands the picked time to the select listener. */
    public void returnData() {
        if (options.timeSelectListener != null) {
            try {
                Date date = WheelTime.dateFormat.parse(wheelTime.getTime());
                options.timeSelectListener.onTimeSelect(date, clickView);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if ("submit".equals(tag)) {
            returnData();
        } else if ("cancel".equals(tag) && options.callback != null) {
            options.callback.onClick(v);
        }
        dismiss();
    }
}
