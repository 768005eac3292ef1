/*
 * Computes running speed and pace from a typed distance and a chosen duration. The distance is
 * text in inputBuffer, edited by the keys through onClick and onLongClick, each ending in
 * refreshInput; the duration lives in durationSeconds and onResume shows it. updateDisplay turns
 * both into km/h and into a pace in hours, minutes and seconds per the unit named by
 * paceLabels[paceUnit]. resolveColor, called from onCreate, sets the starting state and presets
 * before onViewCreated wires the keys, duration picker and toolbar; onDestroyView drops the view
 * references again.
 */
package com.example.simplecalculate.ui.fragment;

import com.example.simplecalculate.app.AppLogger;
import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.view.TimePickerView;

import android.graphics.BlendModeColorFilter;
import androidx.core.view.ViewCompat;


import text.StringUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.N_2;
import androidx.navigation.Navigation;

import app.util.MultiRoleHolder;
import app.calc.ui.BaseConvertFragment;
import app.calc.ui.SpeedCalClickListener;
import app.calc.ui.SpeedCalPickerListener;
import app.calc.ui.UnitOption;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.account.ConstantClickListener;
import com.example.simplecalculate.ui.account.DateInsetsListener;
import com.example.simplecalculate.ui.account.InsetsPaddingListener;
import com.example.simplecalculate.ui.financial.MoreMenuListActivity;
import com.example.simplecalculate.util.AppUtil;

import expression.ExpressionFormatter;


import eightbitlab.com.blurview.BlurView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.WeakHashMap;

public class SpeedCalFragment extends BaseConvertFragment {
    /**
     * Labels for paceUnit 0 to 3, in order km/h, miles/h, minutes per km and minutes per mile;
     * refilled from resources in resolveColor, and updateDisplay takes the text up to the first
     * space as the pace prefix.
     */
    public static String[] paceLabels = new String[4];
    /**
     * Inserts key tokens into inputBuffer for onClick.
     */
    public final ExpressionFormatter numberInput = new ExpressionFormatter();
    /**
     * Typed distance in the unit picked by distanceUnit; onClick adds nothing once it holds 7
     * characters, and refreshInput never leaves it empty.
     */
    public final StringBuilder inputBuffer = new StringBuilder();

    public TimePickerView pickerDialogHolder;
    public ConstraintLayout panelLayout;
    public Button resetButton;
    public int selectedTab;
    public TextView paceView;
    public TextView speedView;
    public Toolbar toolbar;
    /**
     * Exercise duration in seconds, 3600 after resolveColor; it must not be null when
     * updateDisplay or onResume run.
     */
    public Long durationSeconds;
    /**
     * Index into UnitOption.FACTORS used to turn the typed distance into metres.
     */
    public int distanceUnit;
    /**
     * Theme colour, or pink primary when AppUtil.resolveColor gives 0; used for the picker's
     * cancel and submit text.
     */
    public int themeColor6;
    /**
     * Distance presets as UnitOption entries of value, unit index and label: unit 0 for the km
     * ones, 1 for miles, 2 for the metre-labelled track distances.
     */
    public final ArrayList presets = new ArrayList();
    public ImageButton deleteButton;
    public Button timeButton;
    public Button inputButton;
    public Button unitButton;
    public Button modeButton;
    public int themeSlotA;
    public int themeSlotB;
    /**
     * Index into paceLabels, 0 to 3.
     */
    public int paceUnit;

    /**
     * Turns a second count into a Calendar whose time-of-day fields show it; the date and
     * milliseconds stay those of now, and onResume only formats the time. For example, 3725 s
     * gives 1 h, 2 min, 5 s.
     */
    public static Calendar secondsToCalendar(long secondsTotal) {
        int hours = (int) (secondsTotal / 3600);
        int minutes = (int) (secondsTotal % 3600 / 60);
        // The cast to int comes before the modulo, so the long is narrowed first.
        int seconds = (int) secondsTotal % 60;

        // Out-of-range parts are reset to zero
        Calendar c = Calendar.getInstance();
        // For 90000 s the hours are 25, so the hour field falls back to 0; the minute and second
        // fields are tested against hours too and keep their computed values, here 0.
        c.set(Calendar.HOUR_OF_DAY, (hours < 0 || hours >= 24) ? 0 : hours);
        c.set(Calendar.MINUTE, hours < 0 || hours >= 60 ? 0 : minutes);
        c.set(Calendar.SECOND, seconds < 0 || hours >= 60 ? 0 : seconds);
        return c;
    }

    @Override
    public final void resolveColor() {
        // Besides the theme colour this sets the starting distance, duration, units, pace labels
        // and presets; each call appends to inputBuffer and presets rather than replacing them.
        super.resolveColor();


        // The assignments inside the call store the theme slots, which onResume uses to resolve
        // the colour again.
        int color = AppUtil.resolveColor(themeSlotA = AppSettings.themeType, themeSlotB = AppSettings.customColor, requireContext());
        if (color == 0) {
            Context context = requireContext();
            Object lock = null;
            color = ContextCompat.getColor(context, R.color.color_pink_primary);
        } else {
            color = AppUtil.resolveColor(themeSlotA, themeSlotB, requireContext());
        }
        themeColor6 = color;

        // One hour and 10 in distance unit 0, which is the default_distance preset.
        durationSeconds = 3600L;
        distanceUnit = 0;
        paceUnit = 0;
        inputBuffer.append("10");
        paceLabels = new String[]{
                getString(R.string.km_hour),
                getString(R.string.mile_hour),
                getString(R.string.minutes_per_kilometer),
                getString(R.string.minutes_per_mile)
        };
        presets.add(new UnitOption(10.0d, 0, getString(R.string.default_distance)));
        presets.add(new UnitOption(42.195d, 0, getString(R.string.full_marathon_distance)));
        presets.add(new UnitOption(21.0975d, 0, getString(R.string.half_marathon_distance)));
        presets.add(new UnitOption(1.0d, 0, "1km"));
        presets.add(new UnitOption(3.0d, 0, "3km"));
        presets.add(new UnitOption(5.0d, 0, "5km"));
        presets.add(new UnitOption(6.0d, 0, "6km"));
        presets.add(new UnitOption(8.0d, 0, "8km"));
        presets.add(new UnitOption(10.0d, 0, "10km"));
        presets.add(new UnitOption(15.0d, 0, "15km"));
        presets.add(new UnitOption(20.0d, 0, "20km"));
        presets.add(new UnitOption(1.0d, 1, "1Mi"));
        presets.add(new UnitOption(2.0d, 1, "2Mi"));
        presets.add(new UnitOption(3.0d, 1, "3Mi"));
        presets.add(new UnitOption(4.0d, 1, "4Mi"));
        presets.add(new UnitOption(5.0d, 1, "5Mi"));
        presets.add(new UnitOption(10.0d, 1, "10Mi"));
        presets.add(new UnitOption(20.0d, 1, "20Mi"));
        presets.add(new UnitOption(800.0d, 2, "800m"));
        presets.add(new UnitOption(1500.0d, 2, "1500m"));
    }

    /**
     * A failed pop closes the activity; after a successful pop a MoreMenuListActivity is started
     * with this fragment's navigation id as a string extra.
     */
    public final void onBackClick(View view) {
        if (!Navigation.findNavController(view).popBackStack()) {
            requireActivity().finish();
            return;
        }
        Intent intent = new Intent(requireContext(), MoreMenuListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("fragmentId", String.valueOf(R.id.speedCalFragment));
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public final void updateDisplay() {
        // Dividing the typed value by the unit's factor gives metres, as the log labels it; a
        // buffer such as 0. parses as 0.
        double meters = Double.parseDouble(inputBuffer.toString())  / UnitOption.FACTORS[distanceUnit];
        AppLogger.logger.log("计算时间:%s  秒，里程：%s 米", durationSeconds, meters);
        double speed = 0;
        double pace  = 0;
        // The guards keep speed or pace at 0 when duration or distance is 0, so a cleared input
        // shows 0 km/h and 00:00:00 rather than Infinity or NaN.
        if (durationSeconds != 0L) speed = meters / durationSeconds;
        if (meters != 0) pace = durationSeconds / meters;
        // m/s times 3.6 is km/h: 10000 m over 3600 s is 2.78 m/s, shown as 10 km/h; this output is
        // in km/h whatever paceUnit is.
        double secondsPerHourKm=speed / 1000D * 3600D;
        String speedText = StringUtils.formatDecimal(secondsPerHourKm);
        speedView.setText(speedText + " km/h");

        String label = paceLabels[paceUnit];
        // Keeps the label up to and including its first space; a label without a space gives an
        // empty prefix, as indexOf returns -1.
        String prefix = label.substring(0, label.indexOf(" ") + 1);
        TextView paceView = this.paceView;
        // When d_2.L returns true the prefix gets the 每 form, otherwise Per is put in front.
        if (com.bumptech.glide.d_2.L(requireContext())) {
            prefix = String.format("每%s", prefix);
        } else {
            prefix = String.format("Per %s", prefix);
        }
        // Pace in seconds per metre is divided by the factor of the unit the label names (even
        // labels km, odd ones miles) to get seconds per unit.
        // The result is split into h:m:s, with seconds kept as a fractional value.
        double dpace = (pace / UnitOption.FACTORS[paceUnit % 2]);
        // For dpace 3725.5 this gives 1 h, 2 min and 5.5 s; hours are not capped at 24.
        int hours = (int) (dpace / 3600D);
        int minutes = (int) (dpace % 3600D / 60D);
        // The display test below compares thousandths, so 5.0004 counts as whole and shows 05,
        // while 5.5 differs by 500 and shows 5.50; the width 2 in %02.2f is shorter than that text
        // and pads nothing.
        double secondsPart = dpace % 60D;
        AppLogger.logger.log("time:%s, 时：%s,分：%s,秒:%s，", dpace, hours, minutes, secondsPart);
        // Whole seconds are shown as integers, fractional ones with two decimals
        String secondsText = (((double) ((int) (secondsPart * 1000D))) - (((double) ((int) secondsPart)) * 1000D)) == 0D ? String.format("%02d", ((int) secondsPart)) : String.format(Locale.CHINA,
                "%02.2f",
                secondsPart);
        StringBuilder text = new StringBuilder();
        text.append(prefix);
        text.append(String.format("%02d:%02d:%s", hours, minutes, secondsText));
        paceView.setText(text.toString());
    }

    /**
     * Asking for tab 0 while the input is visible does nothing. Otherwise the unit button shows
     * only for tab 0, and tab 0 on a gone input brings it back and cuts inputBuffer to its last
     * character, so 10 becomes 0; every other case hides the input.
     */
    public final void setSelectedTab(int tab) {
        if ((tab != 0 || inputButton.getVisibility() != 0)) {
            unitButton.setVisibility(tab == 0 ? View.VISIBLE : View.GONE);
            if (tab == 0 && inputButton.getVisibility() == View.GONE) {
                inputButton.setVisibility(View.VISIBLE);
                if (inputBuffer.length() >= 1) {
                    inputBuffer.delete(0, inputBuffer.length() - 1);
                }
            } else {
                inputButton.setVisibility(View.GONE);
            }
        }
    }

    public final void refreshInput() {
        // Every key path ends here, which returns the panel to tab 0 and the reset button to the
        // default_distance label before the buffer is tidied.
        selectedTab = 0;
        resetButton.setText(getString(R.string.default_distance));
        setSelectedTab(selectedTab);
        // Keeps the buffer parseable for updateDisplay: empty becomes 0, and one leading zero not
        // followed by a dot is dropped, so 07 becomes 7 while 0.5 stays.
        if (inputBuffer.length() == 0) {
            inputBuffer.append(0);
        } else if (inputBuffer.length() > 1
                && inputBuffer.charAt(0) == '0'
                && inputBuffer.charAt(1) != '.') {
            inputBuffer.delete(0, 1);
        }

        String expr = inputBuffer.toString();
        // Only the shown text gets commas; inputBuffer keeps the raw characters that updateDisplay
        // parses.
        String formatted = ExpressionFormatter.addGroupSeparators(getContext(), expr, ",");
        inputButton.setText(formatted);

        updateDisplay();
    }

    @Override
    public final void onClick(View v) {
        int vid = v.getId();

        ExpressionFormatter builder = numberInput;
        StringBuilder buffer = inputBuffer;

        // Each digit is added only while the buffer is under 7 characters; refreshInput runs even
        // when the key is ignored, and if the input was gone its setSelectedTab(0) keeps only the
        // buffer's last character.
        if (vid == R.id.digit_button0) {
            if (buffer.length() < 7) {
                builder.insertToken(buffer, "0");
            }
            refreshInput();
        } else if (vid == R.id.digit_button1) {
            if (buffer.length() < 7) {
                builder.insertToken(buffer, "1");
            }
            refreshInput();
        } else if (vid == R.id.digit_button2) {
            if (buffer.length() < 7) {
                builder.insertToken(buffer, "2");
            }
            refreshInput();
        } else if (vid == R.id.digit_button3) {
            if (buffer.length() < 7) {
                builder.insertToken(buffer, "3");
            }
            refreshInput();
        } else if (vid == R.id.digit_button4) {
            if (buffer.length() < 7) {
                builder.insertToken(buffer, "4");
            }
            refreshInput();
        } else if (vid == R.id.digit_button5) {
            if (buffer.length() < 7) {
                builder.insertToken(buffer, "5");
            }
            refreshInput();
        } else if (vid == R.id.digit_button6) {
            if (buffer.length() < 7) {
                builder.insertToken(buffer, "6");
            }
            refreshInput();
        } else if (vid == R.id.digit_button7) {
            if (buffer.length() < 7) {
                builder.insertToken(buffer, "7");
            }
            refreshInput();
        } else if (vid == R.id.digit_button8) {
            if (buffer.length() < 7) {
                builder.insertToken(buffer, "8");
            }
            refreshInput();
        } else if (vid == R.id.digit_button9) {
            if (buffer.length() < 7) {
                builder.insertToken(buffer, "9");
            }
            refreshInput();
        } else if (vid == R.id.decimal_button) {
            // The input comes into view first (a shown preset is trimmed as a digit trims it), so
            // the dot is not left alone; on an empty buffer it becomes "0.".
            setSelectedTab(0);
            // An empty buffer takes 0. in one step so the dot never stands first; only this empty
            // case skips the length limit.
            if (buffer.length() == 0) {
                builder.insertToken(buffer, "0.");
            } else if (buffer.length() < 7) {
                builder.insertToken(buffer, ".");
            }
            refreshInput();
        } else if (vid == R.id.delete_button) {
            // Deleting the last character leaves an empty buffer, which refreshInput turns into 0.
            if (buffer.length() != 0) {
                buffer.delete(buffer.length() - 1, buffer.length());
            }
            refreshInput();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // resolveColor runs here, before onViewCreated, since the picker set-up reads themeColor6
        // and onResume reads durationSeconds.
        super.onCreate(bundle);
        resolveColor();
        N_2 callback = new N_2(9, this, true);
        // Registered with this fragment as lifecycle owner, so the dispatcher drops the callback
        // when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_speed_calculate, viewGroup, false);
    }

    @Override
    public final void onDestroyView() {
        // Only view references are cleared; inputBuffer, durationSeconds, the units and presets
        // outlive the view and are shown again on the next one.
        super.onDestroyView();
        deleteButton = null;
        panelLayout = null;
        timeButton = null;
        pickerDialogHolder = null;
        inputButton = null;
        unitButton = null;
        modeButton = null;
        resetButton = null;
        paceView = null;
        speedView = null;
        toolbar = null;
    }

    @Override
    public final boolean onLongClick(View view) {
        if (view.getId() == R.id.delete_button) {
            StringBuilder buffer = inputBuffer;
            // A long press on delete empties the whole buffer, which refreshInput then shows as 0.
            buffer.delete(0, buffer.length());
            refreshInput();
        }
        // Returning true consumes the long press, so the delete click does not also fire.
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The duration is formatted with an hours-minutes-seconds pattern in local words or as
        // HH:mm:ss, as d_2.L decides.
        Calendar calendar = secondsToCalendar(durationSeconds);
        Date time = calendar.getTime();

        String pattern = com.bumptech.glide.d_2.L(requireContext())
                ? "HH小时mm分ss秒"
                : "HH:mm:ss";
        String formatted = StringUtils.formatDate(pattern, time);

        timeButton.setText(formatted);
        updateDisplay();

        // A colour of 0 keeps the layout's own colours; any other one tints the delete key, both
        // result texts and the panel background.
        int color = AppUtil.resolveColor(themeSlotA, themeSlotB, requireContext());
        if (color != 0) {
            deleteButton.setBackgroundColor(color);
            paceView.setTextColor(color);
            speedView.setTextColor(color);

            // BlendModeColorFilter needs API 29; older versions take the PorterDuff overload with
            // the same SRC_OVER mode.
            if (Build.VERSION.SDK_INT >= 29) {
                Drawable bg = panelLayout.getBackground();
                BlendMode mode = BlendMode.SRC_OVER;
                bg.setColorFilter(new BlendModeColorFilter(color, mode));
            } else {
                Drawable bg = panelLayout.getBackground();
                bg.setColorFilter(color, PorterDuff.Mode.SRC_OVER);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        View headerBar = view.findViewById(R.id.header_bar);
        View bottomPanel = view.findViewById(2131296707);
        View rootView = requireActivity().getWindow().getDecorView().getRootView();
        // Given the bottom panel, the header bar and the value 5, the listener is set on the
        // window's root view so it gets the insets of the whole screen.
        InsetsPaddingListener insetsPaddingListener = new InsetsPaddingListener(bottomPanel, headerBar, 5);
        WeakHashMap weakHashMap = null;
        ViewCompat.setOnApplyWindowInsetsListener(rootView, insetsPaddingListener);

        // setupBlur comes from BaseConvertFragment and receives the bottom blur view together with
        // the whole layout.
        setupBlur((BlurView) view.findViewById(R.id.bottom_blur_view), view);

        timeButton = view.findViewById(R.id.button_time);
        panelLayout = view.findViewById(R.id.panel_layout);
        inputButton = view.findViewById(R.id.button_input);
        unitButton = view.findViewById(R.id.button_unit);
        modeButton = view.findViewById(R.id.button_mode);
        resetButton = view.findViewById(R.id.button_reset);

        paceView = view.findViewById(R.id.text_output_pace);
        speedView = view.findViewById(R.id.text_output_speed);

        deleteButton = view.findViewById(R.id.delete_button);
        Button digitButton8 = view.findViewById(R.id.digit_button8);
        Button digitButton2 = view.findViewById(R.id.digit_button2);
        Button digitButton1 = view.findViewById(R.id.digit_button1);
        Button digitButton0 = view.findViewById(R.id.digit_button0);
        Button digitButton4 = view.findViewById(R.id.digit_button4);
        Button digitButton6 = view.findViewById(R.id.digit_button6);
        Button digitButton9 = view.findViewById(R.id.digit_button9);
        Button digitButton5 = view.findViewById(R.id.digit_button5);
        Button decimalButton = view.findViewById(R.id.decimal_button);
        Button digitButton3 = view.findViewById(R.id.digit_button3);
        Button digitButton7 = view.findViewById(R.id.digit_button7);

        // Every key goes to onClick; delete also gets onLongClick for clearing.
        decimalButton.setOnClickListener(this);
        digitButton0.setOnClickListener(this);
        digitButton1.setOnClickListener(this);
        digitButton2.setOnClickListener(this);
        digitButton3.setOnClickListener(this);
        digitButton4.setOnClickListener(this);
        digitButton5.setOnClickListener(this);
        digitButton6.setOnClickListener(this);
        digitButton7.setOnClickListener(this);
        digitButton8.setOnClickListener(this);
        digitButton9.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        deleteButton.setOnLongClickListener(this);

        // SpeedCalPickerListener slots 2 and 3 and the settings below shape the duration picker;
        // themeColor6 must already be set by resolveColor.
        MultiRoleHolder helper = new MultiRoleHolder(
                requireContext(),
                new SpeedCalPickerListener(this, 2)
        );
        helper.setThemeAndListener(new SpeedCalPickerListener(this, 3));
        helper.setPositiveAction(new DateInsetsListener(6));
        helper.setSelectedFlags(new boolean[]{false, false, false, true, true, true});
        helper.setNegativeText(getString(R.string.cancel));
        helper.setTitleText(getString(R.string.select_exercise_duration));
        helper.setCancelColor(themeColor6);
        helper.setSubmitColor(themeColor6);
        helper.setTextSize(17);
        helper.enablePrimaryFlag();
        helper.setCallback(new ConstantClickListener(6));
        helper.setVisibleItems();
        helper.setLineSpacing();
        helper.enableSecondaryFlag();

        // The picker is built once per view and released in onDestroyView.
        TimePickerView pickHolder = helper.createPickerDialog();
        this.pickerDialogHolder = pickHolder;
        Dialog pickDialog = pickHolder.dialog;
        pickDialog.setCanceledOnTouchOutside(false);


        // The height is half of d_2.C's value; -1 is MATCH_PARENT and 80 is Gravity.BOTTOM, so the
        // content spans the width at the bottom edge.
        int screenH = (int) (com.bumptech.glide.d_2.C(requireContext()) * 0.5);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, screenH, 80);
        lp.leftMargin = 0;
        lp.rightMargin = 0;
        pickerDialogHolder.contentContainer.setLayoutParams(lp);
        pickerDialogHolder.contentContainer.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.dialog_bg_white_top_8));

        Window dialogWindow = pickDialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setWindowAnimations(R.style.pickerview_dialogAnim);
            dialogWindow.setGravity(Gravity.BOTTOM);
            // getWindow may return null, hence the check; the window uses the picker animation and
            // dims the screen behind it to 30%.
            dialogWindow.setDimAmount(0.3f);
        }

        // One listener class serves time, reset, mode, unit and navigation, told apart by slots 0
        // to 4.
        timeButton.setOnClickListener(new SpeedCalClickListener(this, 0));
        resetButton.setOnClickListener(new SpeedCalClickListener(this, 1));
        modeButton.setOnClickListener(new SpeedCalClickListener(this, 2));
        unitButton.setOnClickListener(new SpeedCalClickListener(this, 3));

        // The toolbar becomes the action bar through a cast that needs the host activity to be a
        // MoreMenuListActivity.
        toolbar = view.findViewById(R.id.toolbar);
        ((MoreMenuListActivity) requireActivity()).setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new SpeedCalClickListener(this, 4));
    }
}
