/*
 * Converts an angle typed on an on-screen keypad from one of nine units to another and shows both
 * sides. Key presses in onClick edit the shared input buffer, and refreshInput normalises it.
 * refreshResult then takes the selected side as the source and calls showConversion, which gets
 * the number from convertValue and toDecimalAngle and then formats degree-minute-second or π text.
 * The two unit indices live both in fields and in AppSettings: resolveColor copies them from
 * AppSettings, and the swap key writes both. onCreateView must run before the other methods, since
 * it fills unitNames and binds the buttons they read.
 */
package app.calc.ui;

import timber.log.Timber;
import app.core.UnitConverter;

import androidx.core.view.ViewCompat;


import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.account.SharedInsetsListener;
import com.example.simplecalculate.ui.fragment.DataSelectDialog;
import com.example.simplecalculate.util.AppUtil;

import eightbitlab.com.blurview.BlurView;

import expression.ExpressionFormatter;

import java.util.ArrayList;
import java.util.regex.Pattern;

import net.objecthunter.exp4j.ExpressionBuilder;

public class CalculatorFragment extends BaseConvertFragment {
/**
 * Used both as unit index 0, the degree-minute-second unit, and as the start offset when deleting
 * from the buffer.
 */
public static final int ZERO = 0x000;
    /**
     * True when either side uses index 0 or 4. showConversion reads it to pick the separator
     * argument for the source text.
     */
    public boolean angleMode;
    public Button degreeButton;
    public int colorStyle;
    /**
     * Index into unitNames and into the factor table in convertValue, from 0 to 8, kept in step
     * with AppSettings.convertAngleIndexR.
     */
    public int rightIndex;
    public int colorScheme;


    /**
     * Same as rightIndex for the left side, mirrored in AppSettings.convertAngleIndexL.
     */
    public int leftIndex;

    public Button minuteButton;
    public Button rightUnit;
    public Button leftUnit;
    public Button leftSelector;
    public Button rightSelector;
    public ImageButton deleteButton;
    /**
     * Raw list so it can be handed to putStringArrayListExtra. Its order must match the factor
     * table in convertValue, since both are read with the same index.
     */
    public final ArrayList unitNames = new ArrayList<>();
    /**
     * Keypad buffer for the source side. The digit and degree keys cap it at 15 characters, and
     * after refreshInput it holds "0" rather than nothing.
     */
    public final StringBuilder input = new StringBuilder();
    public final ExpressionFormatter formatter = new ExpressionFormatter();

    /**
     * Turns degree-minute-second or π text into a plain decimal string and returns any other text
     * unchanged. "30°15′" splits into "30" and "15" and gives 30 + 15/60 = 30.25, and "30°15′36″"
     * adds 36/3600 = 0.01 on top. "2π" gives 2 × Math.PI. A part that fails to parse, or more than
     * three parts, yields "err".
     */
    public static String toDecimalAngle(String angle) {
        if (angle.matches(".*[°′″].*")) {
            if (!angle.matches(".*[°′″].*")) {
                return angle;  // 不是角度制表示，直接返回原值
            }
            try {
                // String.split drops trailing empty strings, so "30°" gives one part and "30°15′"
                // gives two.
                String[] parts = angle.split("[°′″]");  // 按 °, ′, ″ 分割
                if (parts.length == 1) {
                    return parts[0];  // 只有度，直接返回
                } else if (parts.length == 2) {
                    double degrees = Double.parseDouble(parts[0]);
                    double minutes = Double.parseDouble(parts[1]) / 60;
                    return String.valueOf(degrees + minutes);  // 度和分
                } else if (parts.length == 3) {
                    double degrees = Double.parseDouble(parts[0]);
                    double minutes = Double.parseDouble(parts[1]) / 60;
                    double seconds = Double.parseDouble(parts[2]) / 3600;
                    return String.valueOf(degrees + minutes + seconds);  // 度、分、秒
                }
            } catch (Exception e) {
                e.printStackTrace();
                // 使用统一的日志工具
                com.example.simplecalculate.app.AppLogger.logger.error("角度制转换出现错误");
                return "err";
            }
            return "err";  // 分段数量不符
        } else if (angle.endsWith("π")) {
            try {
                if (angle.endsWith("π")) {
                    // A bare "π" has nothing to multiply, so it maps to Math.PI itself.
                    if (angle.length() > 1) {
                        return String.valueOf(Math.PI * Double.parseDouble(angle.substring(0, angle.length() - 1)));
                    } else {
                        return String.valueOf(Math.PI);
                    }
                } else {
                    return angle;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // 使用统一的日志工具
                com.example.simplecalculate.app.AppLogger.logger.error("弧度制转换出现错误");
                return "err";
            }
        } else {
            return angle;
        }
    }


    /**
     * Reloads the theme values and both unit indices from AppSettings. It must run before anything
     * reads leftIndex or rightIndex, as onCreateView and refresh ensure.
     */
    @Override
    public final void resolveColor() {
        colorStyle = AppSettings.themeType;
        colorScheme = AppSettings.customColor;
        leftIndex = AppSettings.convertAngleIndexL;
        rightIndex = AppSettings.convertAngleIndexR;
        // Index 0 takes °′″ input and index 4 takes π input; either one on either side turns on
        // angle mode.
        angleMode = (leftIndex == 0 || rightIndex == 0 || leftIndex == 4 || rightIndex == 4);
        com.example.simplecalculate.app.AppLogger.logger.debug("测试选择输入%s_%s", leftIndex, rightIndex);
    }

    /**
     * Only the selected side's unit counts. With index 0 there, the degree key types °, ′ and ″
     * instead of a decimal point; with index 4 there, the π key is shown.
     */
    public final void updateDegreeUi() {
        boolean degMode = (leftIndex == 0 && leftSelector.isSelected())
                || (rightIndex == 0 && rightSelector.isSelected());

        // onClick compares this label with "." to decide what the key inserts, so the two strings
        // must stay in step.
        degreeButton.setText(degMode ? "° ′ ″" : ".");

// π 按钮显示逻辑
        boolean showMinute = (leftIndex == 4 && leftSelector.isSelected())
                || (rightIndex == 4 && rightSelector.isSelected());

        minuteButton.setVisibility(showMinute ? View.VISIBLE : View.GONE);
    }


    /**
     * Strips commas, turns DMS or π text into a decimal, evaluates it with exp4j, and scales it by
     * factors[fromIndex] over factors[toIndex], each entry being degrees per unit. For example, 1
     * from index 4 to index 1 gives 1 × 57.29577951308232 / 1, and 90 from index 1 to index 8
     * gives 90 / 90 = 1. Any exception from parsing or evaluating returns "err".
     */
    public final String convertValue(int fromIndex, int toIndex, final String input, boolean angleMode) {
        String processedInput = toDecimalAngle(input.replaceAll(",",""));
        Timber.tag("HeatConvert左右单位").d(fromIndex + "," + toIndex);
        // 各单位换算为度的系数
        double[] factors = {
                1,//度（度分秒）
                1,//度
                1.0 / 60.0,//分
                1 / 3600.0,//秒
                57.29577951308232,//弧度
                0.05729577951308232,//毫弧度
                0.9,//梯度
                360,// 周
                90,// 直角
        };

        // Empty input gives "0000", and the bounds check keeps both indices inside the nine-entry
        // factors array.
        if (processedInput.isEmpty() || fromIndex >= 9 || toIndex >= 9) return "0000";
        double output;
        try {
            double num = new ExpressionBuilder(processedInput).build().evaluate();
            output = UnitConverter.divideExact(num * factors[fromIndex], factors[toIndex]);

        } catch (Exception e) {
            e.printStackTrace();
            Timber.tag("HeatConvert出现计算错误").d("convertHeat_ERR");
            return "err";
        }
        // Values below 1E-11, which also covers zero and negative results, skip formatWithScale
        // and keep the Double.toString form, such as "0.0".
        if (output < 1E-11) {
            Timber.tag("HeatConvert计算结果1").d(Double.toString(output));
            return Double.toString(output);
        } else {
            Timber.tag("HeatConvert计算结果2").d(Double.toString(output));
            String value = Double.toString(output);
            // Every other result is passed through formatWithScale with a scale of 11.
            return formatter.formatWithScale(11, value);

        }
    }


    /**
     * Keeps the buffer a usable number. An empty buffer becomes "0", and a leading zero is dropped
     * when a digit follows, so "05" becomes "5" while "0.5" and "0°" stay. Each key handler that
     * edits the buffer calls this, so the result is recomputed after the edit.
     */
    public final void refreshInput() {
        if (input.length() == 0) {
            input.append(0);
        } else if (input.length() > 1 && input.charAt(0) == '0' && input.charAt(1) != '.' && input.charAt(1) != '°') {
            input.delete(ZERO,1);
        }
        refreshResult();
    }

    /**
     * The selected side is the source. Its button and index go first, so showConversion writes the
     * typed text there and the result on the other button.
     */
    public final void refreshResult() {
        if (leftSelector.isSelected()) {
            showConversion(leftSelector, rightSelector, input.toString(), leftIndex, rightIndex,angleMode);
        } else {
            showConversion(rightSelector, leftSelector, input.toString(), rightIndex, leftIndex,angleMode);
        }
    }
    /**
     * Here leftUnit and rightUnit are the source and target indices passed in by refreshResult,
     * not the fields. Three target cases differ: both indices 0 copies the text as it is; a target
     * of 0 renders degrees, minutes and seconds; a target of 4 from another unit first rewrites
     * any π source text as a decimal.
     */
    public final void showConversion(final Button left, final Button right, String str, final int leftUnit, final int rightUnit, boolean angleUnit) {
        final int fromIndex = left.isSelected() ? leftUnit : rightUnit;
        final int toIndex = left.isSelected() ? rightUnit : leftUnit;
        final String notSign = angleUnit ? "" : ",";
        left.setText(ExpressionFormatter.addGroupSeparators(getContext(), str, notSign));

        if (leftUnit == ZERO && rightUnit == ZERO) {
            String solSign = !angleUnit ? "," : "";
            right.setText(ExpressionFormatter.addGroupSeparators(getContext(), str, solSign));

        } else if (leftUnit != ZERO && rightUnit == ZERO) {// 目标为度分秒
            // When the source display holds DMS symbols, it is replaced by its decimal value
            // before the target is computed.
            if (left.getText().toString().matches(".*[°′″].*")) {
                String output = toDecimalAngle(str);
                left.setText(ExpressionFormatter.addGroupSeparators(getContext(), output, ","));
            }
            // convertValue yields decimal degrees, which the steps below split into whole degrees,
            // minutes and seconds.
            String output = convertValue(fromIndex, toIndex, str, true);
            double[] factors = new double[]{
                    1.0 / 3600.0,//秒
                    1.0 / 60.0,//分
            };
            double decimalPart;//小数
            int wholePart;//整数
            int[] arr = new int[2];
            try {
                // Only a string with exactly one decimal point is split. Anything else, such as a
                // whole number, just gets a ° appended.
                if (output.matches("^[^.]*\\.[^.]*$")) {
                    decimalPart = Double.parseDouble(output);
                    wholePart = (int) decimalPart;
                    decimalPart = decimalPart - wholePart;

                    // Repeated subtraction counts whole minutes first, then whole seconds, and
                    // drops any remainder under one second. For 30.5, about thirty 1/60 steps fit
                    // in 0.5, subject to floating-point rounding, giving 30°30′ with any leftover
                    // shown as seconds. A negative value leaves a negative fraction, so both loops
                    // are skipped and only the whole degrees remain.
                    while (decimalPart >= factors[1]) {
                        decimalPart = decimalPart - factors[1];
                        arr[1]++;
                    }
                    while (decimalPart >= factors[0]) {
                        decimalPart = decimalPart - factors[0];
                        arr[0]++;
                    }
                    // Zero seconds are left out of the text. When minutes and seconds are both zero
                    // only the degrees are shown.
                    if (arr[1] == 0 && arr[0] == 0) {
                        output = wholePart + "°";
                    } else if (arr[0] == 0) {
                        output = wholePart + "°" + arr[1] + "′";
                    } else {
                        output = wholePart + "°" + arr[1] + "′" + arr[0] + "″";
                    }
                } else {
                    output = output + "°";
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                com.example.simplecalculate.app.AppLogger.logger.error("把数字转角度制符号出现错误");
            }
            String _sign = !angleUnit ? "," : "";

            right.setText(ExpressionFormatter.addGroupSeparators(getContext(), output, _sign));

        } else if (leftUnit != 4 && rightUnit == 4) {// 目标为弧度
            // As in the DMS case, a π source display is rewritten as its decimal value first.
            if (left.getText().toString().endsWith("π")) {
                String output = toDecimalAngle(str);
                left.setText(ExpressionFormatter.addGroupSeparators(getContext(), output, ","));
            }
            String output = convertValue(fromIndex, toIndex, str, true);
            String _sign = !angleUnit ? "," : "";
            right.setText(ExpressionFormatter.addGroupSeparators(getContext(), output, _sign));

        } else {
            // Every other pair, including same-unit pairs other than 0 to 0, is a plain numeric
            // conversion shown with comma grouping.
            String output = convertValue(fromIndex, toIndex, str, true);
            right.setText(ExpressionFormatter.addGroupSeparators(getContext(), output, ","));
        }
    }

    /**
     * Full resync for when the unit indices may have changed in AppSettings. It reloads them,
     * relabels both unit buttons, recomputes the result and updates the degree and π keys.
     * unitNames must already be filled, since the indices go straight into get.
     */
    public final void refresh() {
        resolveColor();
        leftUnit.setText((CharSequence) unitNames.get(leftIndex));
        rightUnit.setText((CharSequence) unitNames.get(rightIndex));
        refreshResult();
        updateDegreeUi();
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_swap_unit:
                // Swapping equal units would change nothing, so it is skipped. The fields and the
                // shared AppSettings are updated together to keep them in step.
                if (leftIndex != rightIndex) {
                    CharSequence temp = leftUnit.getText();
                    int oldLeft = leftIndex;
                    leftUnit.setText(rightUnit.getText());
                    rightUnit.setText(temp);
                    // The old left index is saved in oldLeft because leftIndex is overwritten
                    // before rightIndex is set.
                    int temp2 = AppSettings.convertAngleIndexL = rightIndex;
                    AppSettings.convertAngleIndexR = leftIndex;
                    leftIndex = temp2;
                    rightIndex = oldLeft;
                    updateDegreeUi();
                    refreshResult();
                }
                break;
            case R.id.button_left_active:
                // Choosing a side makes it the source and empties the buffer, so the next key
                // press starts a new number. The displayed values are not recomputed here.
                leftSelector.setSelected(true);
                rightSelector.setSelected(false);
                updateDegreeUi();
                input.delete(0, input.length());
                break;
            case R.id.button_right_active:
                leftSelector.setSelected(false);
                rightSelector.setSelected(true);
                updateDegreeUi();
                input.delete(0, input.length());
                break;
            case R.id.button_left_select:
            case R.id.button_right_select:
                // Unit selection goes through a separate activity. The chosen indices come back
                // through AppSettings and are read again on refresh.
                Intent intent = new Intent(getActivity(), DataSelectDialog.class);
                intent.putStringArrayListExtra("list_data", unitNames);
                intent.putExtra("index_Left", leftIndex);
                intent.putExtra("index_Right", rightIndex);
                intent.putExtra("index_Pager", 11);
                startActivity(intent);
                break;
            case R.id.button_delete:
                // Removing the last character may empty the buffer; refreshInput then puts "0"
                // back.
                if (input.length() != 0) {
                    input.delete(input.length() - 1, input.length());
                }
                refreshInput();
                break;
            case R.id.button_degree:
                // Same 15-character cap as the digit keys. When the key reads ".", formatter
                // inserts a decimal point. Otherwise °, ′ and ″ are appended in that order, each
                // once and only after a digit, so "30" becomes "30°" and "30°15" becomes "30°15′".
                if (input.length() < 15) {
                    if(".".equals(degreeButton.getText().toString())){
                        formatter.insertToken(input,".");
                    } else {
                        String str = input.toString();
                        if (Pattern.matches(".*[0-9]$", str) && !str.contains("°")) {
                            input.append("°");
                        } else if (Pattern.matches(".*[0-9]$", str) && str.contains("°") && !str.contains("′")) {
                            input.append("′");
                        } else if (Pattern.matches(".*[0-9]$", str) && str.contains("°") && str.contains("′") && !str.contains("″")) {
                            input.append("″");
                        }
                    }

                }
                refreshInput();
                break;
            case R.id.button_minute:
                // π can be appended only once. Unlike the digit keys, this has no length check.
                if (!input.toString().contains("π")) {
                    input.append("π");
                }
                refreshInput();
                break;

            case R.id.button_0:
                // Each digit key is capped at 15 characters and inserts through formatter rather
                // than appending directly.
                if (input.length() < 15) {
                    formatter.insertToken(input,"0");
                }
                refreshInput();
                break;
            case R.id.button_1:
                if (input.length() < 15) {
                    formatter.insertToken(input,"1");
                }
                refreshInput();
                break;
            case R.id.button_2:
                if (input.length() < 15) {
                    formatter.insertToken(input,"2");
                }
                refreshInput();
                break;
            case R.id.button_3:
                if (input.length() < 15) {
                    formatter.insertToken(input,"3");
                }
                refreshInput();
                break;
            case R.id.button_4:
                if (input.length() < 15) {
                    formatter.insertToken(input,"4");
                }
                refreshInput();
                break;

            case R.id.button_5:
                if (input.length() < 15) {
                    formatter.insertToken(input,"5");
                }
                refreshInput();
                break;
            case R.id.button_6:
                if (input.length() < 15) {
                    formatter.insertToken(input,"6");
                }
                refreshInput();
                break;
            case R.id.button_7:
                if (input.length() < 15) {
                    formatter.insertToken(input,"7");
                }
                refreshInput();
                break;
            case R.id.button_8:
                if (input.length() < 15) {
                    formatter.insertToken(input,"8");
                }
                refreshInput();
                break;
            case R.id.button_9:
                if (input.length() < 15) {
                    formatter.insertToken(input,"9");
                }
                refreshInput();
                break;
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Reads the settings first so the indices are known, then fills unitNames in the order the
     * factor table expects. It wires each key to onClick, and the delete key also to onLongClick,
     * then selects the left side as the source. Finally it seeds the buffer with "0" before
     * refresh draws both sides.
     */
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        resolveColor();
        View view = inflater.inflate(R.layout.fragment_calculator, container, false);


        View containerFragment = view.findViewById(R.id.container_fragment);
        View modifyView = requireActivity().getWindow().getDecorView().getRootView();
        SharedInsetsListener bottomInsetsListener = new SharedInsetsListener(8, containerFragment);
        ViewCompat.setOnApplyWindowInsetsListener(modifyView, bottomInsetsListener);
        // Clearing first keeps the list at nine entries when the view is created again for the
        // same fragment instance.
        if (!unitNames.isEmpty()) {
            unitNames.clear();
        }
        unitNames.add(getString(R.string.label_radian));
        unitNames.add(getString(R.string.label_angle_degrees));
        unitNames.add(getString(R.string.label_angle_minute));
        unitNames.add(getString(R.string.label_angle_second));
        unitNames.add(getString(R.string.label_circle));
        unitNames.add(getString(R.string.label_angle_grad));
        unitNames.add(getString(R.string.label_angle_mil));
        unitNames.add(getString(R.string.label_angle_cycle));
        unitNames.add(getString(R.string.label_angle_right));

        leftUnit = view.findViewById(R.id.button_left_select);
        rightUnit = view.findViewById(R.id.button_right_select);
        deleteButton = view.findViewById(R.id.button_delete);
        degreeButton = view.findViewById(R.id.button_degree);
        degreeButton.setText("° ′ ″");
        Button number0 = view.findViewById(R.id.button_0);
        Button number1 = view.findViewById(R.id.button_1);
        Button number2 = view.findViewById(R.id.button_2);
        Button number3 = view.findViewById(R.id.button_3);
        Button number4 = view.findViewById(R.id.button_4);
        Button number5 = view.findViewById(R.id.button_5);
        Button number6 = view.findViewById(R.id.button_6);
        Button number7 = view.findViewById(R.id.button_7);
        Button number8 = view.findViewById(R.id.button_8);
        Button number9 = view.findViewById(R.id.button_9);
        minuteButton = view.findViewById(R.id.button_minute);
        Button swapUnit = view.findViewById(R.id.button_swap_unit);
        BlurView blurView = view.findViewById(R.id.blurView_calculator);
        setupBlur(blurView, view);
        leftSelector = view.findViewById(R.id.button_left_active);
        rightSelector = view.findViewById(R.id.button_right_active);
        deleteButton.setOnClickListener(this);
        degreeButton.setOnClickListener(this);
        number0.setOnClickListener(this);
        number1.setOnClickListener(this);
        number2.setOnClickListener(this);
        number3.setOnClickListener(this);
        number4.setOnClickListener(this);
        number5.setOnClickListener(this);
        number6.setOnClickListener(this);
        number7.setOnClickListener(this);
        number8.setOnClickListener(this);
        number9.setOnClickListener(this);
        minuteButton.setOnClickListener(this);
        leftSelector.setOnClickListener(this);
        rightSelector.setOnClickListener(this);
        leftUnit.setOnClickListener(this);
        rightUnit.setOnClickListener(this);
        swapUnit.setOnClickListener(this);
        deleteButton.setOnLongClickListener(this);
        // The left side starts as the source; refreshResult relies on one selector being selected.
        leftSelector.setSelected(true);
        leftSelector.setText("1");
        if (input.length() == 0) {
            input.append("0");
        }
        refresh();

        // A seed color of 0 leaves the delete key's background as the layout sets it.
        int seedColor = AppUtil.resolveColor(colorStyle, colorScheme, requireContext());
        if (seedColor != 0) {
            deleteButton.setBackgroundColor(seedColor);
        }
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        deleteButton = null;
        degreeButton = null;
        minuteButton = null;
    }




    /**
     * A long press on delete empties the whole buffer, which refreshInput turns back into "0".
     * Returning true marks the long press as handled.
     */
    @Override
    public final boolean onLongClick(View v) {
        switch (v.getId()) {
            case R.id.button_delete:
                input.delete(ZERO, input.length());
                refreshInput();
                break;
        }
        return true;
    }
}
