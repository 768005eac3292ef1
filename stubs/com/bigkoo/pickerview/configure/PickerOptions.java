// Stand-in for PickerOptions of Android-PickerView (com.bigkoo.pickerview), which no registry
// serves: the settings a time picker is built from (the fields the app sets and reads).
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public CustomListener customListener;
    public View.OnClickListener callback;
    public int layoutRes;
    public ViewGroup decorView;
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public Calendar date;
    public String submitText;
    public String cancelText;
    public String titleText;
    public int submitColor;
    public int cancelColor;
    public int titleSize;
    /**
     * Starts at 0 here, as does bgColorWheel, and dividerType at null, where the library starts
     * them at its default colours and DividerType.FILL.
     */
    public int textColorCenter;
    public int bgColorWheel;
    public float lineSpacingMultiplier = 1.6F;
    public WheelView.DividerType dividerType;
    public int itemsVisibleCount = 9;
    public boolean alphaGradient;
    public boolean isDialog;
    public boolean isLunarCalendar;
}
