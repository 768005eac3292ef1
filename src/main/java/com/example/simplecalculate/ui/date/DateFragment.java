/*
 * Date-difference calculator screen: two date buttons act as tabs, and a numeric keypad types a
 * day count. While the start tab is selected, the count moves the end date forward from the start
 * date; otherwise it moves the start date back from the end date. Every key press edits
 * inputBuffer and then calls recalculateDates. That updates the changed date button and the
 * difference text built by formatDateDifference. resolveColor seeds both dates with the current
 * time and a zero placeholder, and applyThemeColor tints the backspace button and the background.
 */
package com.example.simplecalculate.ui.date;

import com.example.simplecalculate.app.AppLogger;
import uicompat.BlendFilterHelper;
import androidx.core.view.ViewCompat;
import app.calc.ui.BaseConvertFragment;
import binders.LayoutBinder;
import app.callbacks.DispatchCallback;
import app.util.MultiRoleHolder;
import expression.ExpressionFormatter;
import androidx.core.content.ContextCompat;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.TimePickerView;

import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.d_2;
import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.account.SharedInsetsListener;
import com.example.simplecalculate.ui.account.ConstantClickListener;
import com.example.simplecalculate.util.AppUtil;

import eightbitlab.com.blurview.BlurView;

import java.util.Calendar;

public class DateFragment extends BaseConvertFragment {

    public final static int DEFAULT_VALUE = 0;
    public LinearLayout backgroundLayout;
    public Button startDateButton, endDateButton;
    public TextView diffText;
    public ImageButton backspaceButton;
    public int themeType,customThemeColor,themeColor;
    /**
     * startDate and endDate start out as the same Calendar object in resolveColor;
     * recalculateDates replaces one of them with a new instance on each press.
     */
    public Calendar calendar,startDate, endDate;
    /**
     * Digits typed so far, capped at 7 characters by onClick; recalculateDates turns an empty
     * buffer into "0".
     */
    public final StringBuilder inputBuffer = new StringBuilder();
    public final ExpressionFormatter inputHelper = new ExpressionFormatter();
    /**
     * The wheel picker built in onCreateView; this class does not open it itself.
     */
    public TimePickerView dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_date, container, false);

        //根布局处理窗口insets
        View rootLayout = view.findViewById(R.id.rootLayout);
        // The insets listener goes on the activity window's root view, not on this fragment's
        // view, and SharedInsetsListener action 6 applies the insets to rootLayout.
        View decorView = requireActivity().getWindow().getDecorView();
        View rootView = decorView.getRootView();
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new SharedInsetsListener(6,rootLayout));

        //模糊view
        BlurView blurView = view.findViewById(R.id.blur_view);
        setupBlur(blurView,view);

        startDateButton = view.findViewById(R.id.date_calculation_start_1);
        endDateButton = view.findViewById(R.id.date_calculation_start_2);
        diffText = view.findViewById(R.id.date_calculation_diff);
        backgroundLayout = view.findViewById(R.id.linearLayout_date);
        // Must run after the two date buttons and diffText are found, since it writes their text;
        // it also sets themeColor, which the picker's button colours below use.
        resolveColor();
        // The one-slot TextView array is passed to both the LayoutBinder and the positive-action
        // callback, so both use the same slot.
        TextView[] tv = new TextView[1];
        MultiRoleHolder multiRoleHolder = new MultiRoleHolder(requireContext(),new DispatchCallback(13,this));
        multiRoleHolder.setCallback(new ConstantClickListener(5));
        multiRoleHolder.setThemeAndListener(new LayoutBinder(this,tv,14));
        multiRoleHolder.setSelectedFlags(new boolean[]{true, true, true, false, false, false});
        multiRoleHolder.setNegativeText(getString(R.string.account_cancel_button));
        multiRoleHolder.setTitleText(getString(R.string.date_diff_custom_title));
        multiRoleHolder.setCancelColor(themeColor);
        multiRoleHolder.setSubmitColor(themeColor);
        multiRoleHolder.setTextSize(17);
        multiRoleHolder.setPositiveAction(new DispatchCallback(14,tv));
        int useful = ContextCompat.getColor(requireContext(), R.color.pickerview_text_color_useful);
        PickerOptions target = (PickerOptions) multiRoleHolder.target;
        target.textColorCenter = useful;
        multiRoleHolder.enablePrimaryFlag();
        multiRoleHolder.setVisibleItems();
        multiRoleHolder.setLineSpacing();
        multiRoleHolder.enableSecondaryFlag();
        // Created after all options are set; later styling edits the built dialog's content
        // container and window.
        dialog = multiRoleHolder.createPickerDialog();
        dialog.dialog.setCanceledOnTouchOutside(false);
        // 设置 pickerPanel 的样式
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (d_2.C(requireContext()) * 0.5)
        );
        // Unlike the edit dialog, the panel here sits at the bottom, and the window dims at 0.3
        // instead of 0.5.
        params.gravity = Gravity.BOTTOM;
        params.leftMargin = 0;
        params.rightMargin = 0;
        dialog.contentContainer.setLayoutParams(params);
        Window dialogWindow = dialog.dialog.getWindow();
        dialog.contentContainer.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.pickerview_time_wheel_bg));
        if (dialogWindow != null) {
            dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
            dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            dialogWindow.setDimAmount(0.3f);
        }
        backspaceButton = view.findViewById(R.id.imageButton_backspace_date);
        Button pointButton = view.findViewById(R.id.button_point);
        Button zeroButton = view.findViewById(R.id.button_0_date);
        Button oneButton = view.findViewById(R.id.button_1_date);
        Button twoButton = view.findViewById(R.id.button_2_date);
        Button threeButton = view.findViewById(R.id.button_3_date);
        Button fourButton = view.findViewById(R.id.button_4_date);
        Button fiveButton = view.findViewById(R.id.button_5_date);
        Button sixButton = view.findViewById(R.id.button_6_date);
        Button sevenButton = view.findViewById(R.id.button_7_date);
        Button eightButton = view.findViewById(R.id.button_8_date);
        Button nineButton = view.findViewById(R.id.button_9_date);
        pointButton.setOnClickListener(this);
        zeroButton.setOnClickListener(this);
        oneButton.setOnClickListener(this);
        twoButton.setOnClickListener(this);
        threeButton.setOnClickListener(this);
        fourButton.setOnClickListener(this);
        fiveButton.setOnClickListener(this);
        sixButton.setOnClickListener(this);
        sevenButton.setOnClickListener(this);
        eightButton.setOnClickListener(this);
        nineButton.setOnClickListener(this);
        backspaceButton.setOnClickListener(this);
        backspaceButton.setOnLongClickListener(this);
        // Only whole days are accepted: the point key is disabled and greyed, which keeps '.' out
        // of inputBuffer before recalculateDates parses it.
        pointButton.setEnabled(false);//禁用小数点按钮
        int textColor = ContextCompat.getColor(requireContext(), R.color.text_color_40);
        pointButton.setTextColor(textColor);
        // The start tab begins selected, so the first typed number adds days to the start date.
        startDateButton.setSelected(true);
        // DateTabClickListener action 0 is attached to the end button and action 1 to the start
        // button.
        endDateButton.setOnClickListener(new DateTabClickListener(this, 0));
        startDateButton.setOnClickListener(new DateTabClickListener(this, 1));
        // Passes the raw resolved colour rather than the fallback-adjusted themeColor, so a result
        // of 0 leaves the backspace button and background untinted.
        applyThemeColor(AppUtil.resolveColor(themeType, customThemeColor, requireContext()));

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reapplies from the themeType and customThemeColor cached by resolveColor; the settings
        // themselves are not re-read here.
        applyThemeColor(AppUtil.resolveColor(themeType, customThemeColor, requireContext()));
    }

    /**
     * Clears the view references; applyThemeColor and recalculateDates dereference them, so
     * neither may run between this call and the next onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        backgroundLayout = null;
        startDateButton = null;
        endDateButton = null;
        diffText = null;
        backspaceButton = null;
    }


    /**
     * A colour of 0 is ignored and nothing is changed.
     */
    public void applyThemeColor(int color) {
        if (color == 0) return;

        // setBackgroundColor gives the backspace button a flat colour background in place of any
        // drawable it had.
        backspaceButton.setBackgroundColor(color);
        // Android 10 and later build the filter through BlendFilterHelper with BlendMode.SRC_OVER;
        // older releases use the PorterDuff form of the same mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            BlendFilterHelper.prepare();
            Drawable backgroundDrawable = backgroundLayout.getBackground();
            backgroundDrawable.setColorFilter(BlendFilterHelper.createFilter(color, BlendMode.SRC_OVER));
        } else {
            // With SRC_OVER, an opaque colour covers the background drawable completely, and a
            // translucent one is blended over it.
            backgroundLayout.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_OVER);
        }
    }

    /**
     * Besides resolving themeColor, this resets the screen: both dates become the current time and
     * the texts show the zero placeholder. inputBuffer is not cleared, so the next key press
     * computes from the earlier digits.
     */
    @Override
    public void resolveColor() {
        themeType = AppSettings.themeType;
        customThemeColor = AppSettings.customColor;
        themeColor = AppUtil.resolveColor(themeType, customThemeColor,requireContext());
        int  value = 0;
        // Same fallback as the edit dialog: 0 means the theme_color_default_time resource is used.
        if (themeColor == value){
            Context context = requireContext();
            int textColor = ContextCompat.getColor(context, R.color.theme_color_default_time);
            themeColor = textColor;
        }else {
            themeColor = AppUtil.resolveColor(themeType, customThemeColor,requireContext());
        }
         Calendar calendar = Calendar.getInstance();
         // Both fields point at one Calendar until recalculateDates assigns a new Calendar to one
         // of them; neither is mutated in place.
         startDate = calendar;
         endDate = calendar;
        String startDateFormatted = formatDate(startDate);
        String diffText = "0 Y 0 M 0 D";
        // d_2.L selects the Chinese placeholder, the same switch that formatDate and
        // formatDateDifference use for their text.
        if (d_2.L(requireContext())) {
            diffText = "0 年 0月 0天";
        }
        endDateButton.setText(startDateFormatted);
        startDateButton.setText(startDateFormatted);
        this.diffText.setText(diffText);

        Object[] args = new Object[2];
        args[0] = themeType;
        // toHexString prints the colour's 32 bits unsigned, so for example 0xFF2196F3 is logged as
        // ff2196f3.
        args[1] = Integer.toHexString(customThemeColor);
        AppLogger.logger.info("DateFragment 当前主题类型:%s,自定义主题颜色:%s",args);
    }

    //格式化日期显示
    public String formatDate(Calendar calendar) {
        // Calendar.MONTH counts from 0, hence the +1; parts are not zero-padded, so month index 2
        // and day 5 print as .../3/5.
        int month = calendar.get(Calendar.MONTH) + 1;
        String dateText = calendar.get(Calendar.YEAR)  + "/" + month + "/" + calendar.get(Calendar.DAY_OF_MONTH);
        if (d_2.L(requireContext())) {
            dateText = calendar.get(Calendar.YEAR) + "年" + month + "月" + calendar.get(Calendar.DAY_OF_MONTH) + "日";
        }
        return dateText;
    }

    /**
     * Years, months and days come only from calendar fields; the time of day affects just the
     * ordering and the total day count.
     */
    public String formatDateDifference(Calendar start, Calendar end) {
        long startTimeInMillis = start.getTimeInMillis();
        long endTimeInMillis = end.getTimeInMillis();
        long dateDiff = endTimeInMillis - startTimeInMillis;
        int swapFlag = 0;

        // A negative span means the end is earlier; swapFlag then makes the later date the minuend
        // below, and dateDiff becomes the absolute span used for the total.
        if (dateDiff < 0) {
            swapFlag = 1;

            dateDiff = -dateDiff;
        }
        int years = 0, months = 0, days = 0;
        if (swapFlag == 1) {
            years = start.get(Calendar.YEAR) - end.get(Calendar.YEAR);
            months = start.get(Calendar.MONTH) - end.get(Calendar.MONTH);
            // A negative month difference borrows a year: from month index 10 to month index 1 of
            // the next year, 1 - 10 = -9 becomes 0 years and 3 months.
            if (months < 0) {
                years--;
                months = 12 + months;
            }
            days = start.get(Calendar.DAY_OF_MONTH) - end.get(Calendar.DAY_OF_MONTH);
        } else {
            years = end.get(Calendar.YEAR) - start.get(Calendar.YEAR);
            months = end.get(Calendar.MONTH) - start.get(Calendar.MONTH);
            if (months < 0) {
                years--;
                months = 12 + months;
            }
            days = end.get(Calendar.DAY_OF_MONTH) - start.get(Calendar.DAY_OF_MONTH);
        }

        // A negative day difference borrows a month, and when months was 0 that borrow also takes
        // a year.
        if (days < 0) {
            months--;
            if (months < 0) {
                years--;
                months = 12 + months;
            }
            // 借位天数按较晚日期的上一个月计算（较早日期的日大于该月天数时从月末算起）
            Calendar earlier = swapFlag == 1 ? end : start;
            Calendar later = swapFlag == 1 ? start : end;
            // The later date is cloned, so stepping back one month leaves the caller's Calendar
            // unchanged.
            Calendar borrowed = (Calendar) later.clone();
            borrowed.add(Calendar.MONTH, -1);
            // Example: earlier 31 January, later 1 March in a non-leap year. Months 2 becomes 1,
            // and the borrowed month is February with 28 days. max(28 - 31, 0) = 0, plus 1 gives 1
            // day, so the result is 0 Y 1 M 1 D.
            days = Math.max(borrowed.getActualMaximum(Calendar.DAY_OF_MONTH) - earlier.get(Calendar.DAY_OF_MONTH), 0) + later.get(Calendar.DAY_OF_MONTH);
        }
        //保留天数
        String day = String.valueOf((dateDiff + 12 * 3600000L) / (24 * 3600000L));
        // The total rounds to the nearest day by adding half a day before dividing. The 29-day
        // span above gives (29 d + 12 h) / 24 h = 29, and a 23-hour span across a clock change
        // still counts as 1. The count is grouped with "," through ExpressionFormatter.
        String diffText = years + " Y " + months + " M " + days + " D" + "\n(" + ExpressionFormatter.addGroupSeparators(getContext(),day,",") + " days)";
        if (d_2.L(requireContext())) {
            diffText = years + "年 " + months + "月 " + days + "日" + "\n(" + ExpressionFormatter.addGroupSeparators(getContext(),day,",") + "天)";
        }
        return diffText;
    }

    /**
     * Normalises inputBuffer in place, then anchors on the selected tab. With the start tab
     * selected, end = start + n × 86,400,000 ms; otherwise start = end - n days. For n = 10, a
     * start at noon gives an end at noon ten days later.
     */
    public void recalculateDates() {
        // An empty buffer becomes "0", so the computed date equals the anchor; otherwise one
        // leading zero is dropped per call, so "05" becomes "5".
        if (inputBuffer.length() == 0) {
            inputBuffer.append(DEFAULT_VALUE);
        } else if (inputBuffer.length() > 1 && inputBuffer.charAt(0) == '0' && inputBuffer.charAt(1) != '.') {
            inputBuffer.delete(0, 1);
        }
            if (startDateButton.isSelected()) {
                long startTime = startDate.getTimeInMillis();
                // parseInt needs digits only. At most 7 digits gives n ≤ 9,999,999, and the long
                // multiplication keeps that many days in milliseconds, about 8.6e14, within range.
                int daysToAdd = Integer.parseInt(inputBuffer.toString());
                long endTime = startTime + daysToAdd * (24 * 3600 * 1000L);
                // A new Calendar is built instead of changing the existing one, so the object
                // shared with startDate after resolveColor is left intact.
                Calendar newEndDate = Calendar.getInstance();
                newEndDate.setTimeInMillis(endTime);
                endDate = newEndDate;
                String formattedStartDate = formatDate(newEndDate);
                endDateButton.setText(formattedStartDate);
            } else {
                long endTime = endDate.getTimeInMillis();
                int daysToSubtract = Integer.parseInt(inputBuffer.toString());
                long startTime = endTime - daysToSubtract * (24 * 3600 * 1000L);
                Calendar newStartDate = Calendar.getInstance();
                newStartDate.setTimeInMillis(startTime);
                startDate = newStartDate;
                String formattedEndDate = formatDate(newStartDate);
                startDateButton.setText(formattedEndDate);
            }
            // Runs for either tab, so the text always matches the pair including the date just
            // changed.
            String diffText = formatDateDifference(startDate, endDate);
            this.diffText.setText(diffText);

    }

    /**
     * Each digit key appends only while the buffer is shorter than 7 characters, yet
     * recalculateDates runs on every press, including ignored ones.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.button_point:
                // This branch adds "0." or ".", but the point key is disabled in onCreateView, so
                // taps on it do not arrive here.
                if (inputBuffer.length() == 0) {
                    String newInput = "0.";
                    inputHelper.insertToken(inputBuffer, newInput);
                } else if (inputBuffer.length() > 0 && inputBuffer.length() < 7) {
                    String newInput = ".";
                    inputHelper.insertToken(inputBuffer, newInput);
                }
                recalculateDates();
                break;
            case R.id.button_0_date:
                if (inputBuffer.length() < 7) {
                    String newInput = "0";
                    inputHelper.insertToken(inputBuffer, newInput);
                }
                recalculateDates();
                break;
            case R.id.button_1_date:
                if (inputBuffer.length() < 7) {
                    String newInput = "1";
                    inputHelper.insertToken(inputBuffer, newInput);
                }
                recalculateDates();
                break;
            case R.id.button_2_date:
                if (inputBuffer.length() < 7) {
                    String newInput = "2";
                    inputHelper.insertToken(inputBuffer, newInput);
                }
                recalculateDates();
                break;
            case R.id.button_3_date:
                if (inputBuffer.length() < 7) {
                    String newInput = "3";
                    inputHelper.insertToken(inputBuffer, newInput);
                }
                recalculateDates();
                break;
            case R.id.button_4_date:
                if (inputBuffer.length() < 7) {
                    String newInput = "4";
                    inputHelper.insertToken(inputBuffer, newInput);
                }
                recalculateDates();
                break;
            case R.id.button_5_date:
                if (inputBuffer.length() < 7) {
                    String newInput = "5";
                    inputHelper.insertToken(inputBuffer, newInput);
                }
                recalculateDates();
                break;
            case R.id.button_6_date:
                if (inputBuffer.length() < 7) {
                    String newInput = "6";
                    inputHelper.insertToken(inputBuffer, newInput);
                }
                recalculateDates();
                break;
            case R.id.button_7_date:
                if (inputBuffer.length() < 7) {
                    String newInput = "7";
                    inputHelper.insertToken(inputBuffer, newInput);
                }
                recalculateDates();
                break;
            case R.id.button_8_date:
                if (inputBuffer.length() < 7) {
                    String newInput = "8";
                    inputHelper.insertToken(inputBuffer, newInput);
                }
                recalculateDates();
                break;
            case R.id.button_9_date:
                if (inputBuffer.length() < 7) {
                    String newInput = "9";
                    inputHelper.insertToken(inputBuffer, newInput);
                }
                recalculateDates();
                break;
            //退格
            case R.id.imageButton_backspace_date:
                // Removes the last character; with one character left the buffer empties, and
                // recalculateDates refills it with "0".
                if (inputBuffer.length() != 0) {
                    inputBuffer.delete(inputBuffer.length() - 1, inputBuffer.length());
                }
                recalculateDates();
                break;
        }
    }
    //退格长按
    @Override
    public boolean onLongClick(View v) {
        // Returning true consumes the long press, so onClick does not also remove a single
        // character.
        int id = v.getId();
        if (id == R.id.imageButton_backspace_date) {
            // Clears the whole buffer; the recalculation then treats it as 0 days, making both
            // dates equal and the difference zero.
            inputBuffer.delete(0, inputBuffer.length());
            recalculateDates()
            ;
        }
        return true;
    }
}
