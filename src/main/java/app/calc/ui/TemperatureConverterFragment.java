/*
 * Temperature converter page. Keypad presses edit inputBuffer, and updateDisplay shows the buffer
 * in the selected value button and fills the other with the conversion; the selected side sets the
 * direction. convertTemperature evaluates the text, maps it to Celsius with toCelsius and then to
 * the target scale with fromCelsius. Unit choices are the static AppSettings.convertTempIndexL and
 * convertTempIndexR, read on every conversion and exchanged by the swap key. A sign key toggles a
 * leading minus in the buffer.
 */
package app.calc.ui;

import timber.log.Timber;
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
import androidx.fragment.app.p_2;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.account.SharedInsetsListener;
import com.example.simplecalculate.ui.fragment.DataSelectDialog;
import com.example.simplecalculate.util.AppUtil;

import expression.ExpressionFormatter;


import net.objecthunter.exp4j.ExpressionBuilder;

import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * Converts temperatures between four scales by going through Celsius. The left and right unit
 * indices live in AppSettings.convertTempIndexL and paramG.
 */
public class TemperatureConverterFragment extends BaseConvertFragment{

    /**
     * Plain 0, used for length checks, delete offsets and the no-color test on the delete key.
     */
    public static final int ZERO = 0x0000_0000;
    /**
     * Raw text of the selected side's number. Digit and dot keys stop at 15 characters but the
     * sign key does not, so a full buffer can reach 16. updateDisplay refills the buffer with "0"
     * whenever it empties.
     */
    public final StringBuilder inputBuffer = new StringBuilder();
    public final ExpressionFormatter formatter = new ExpressionFormatter();

    /**
     * Left value button; while selected it is the source and the right value is computed from it.
     */
    public Button primaryValueButton;
    public Button secondaryValueButton;
    public Button leftUnitButton;
    public Button rightUnitButton;
    public ImageButton deleteButton;

    public View rootView;
    /**
     * Label order must match the scale indices handled by toCelsius and fromCelsius; onViewCreated
     * rebuilds the list.
     */
    public final ArrayList<String> unitNames = new ArrayList<>();
    /**
     * Filled by resolveColor from AppSettings.themeType and customColor before onViewCreated uses
     * them to color the delete key.
     */
    public int backgroundIndex, accentIndex;

    @Override
    public final boolean onLongClick(View v) {
        if (v.getId()==R.id.temperature_delete){
            inputBuffer.delete(ZERO, inputBuffer.length());
            updateDisplay();
        }
        return true;
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.temperature_dot) {
            // At 15 characters the key is ignored, yet updateDisplay still recomputes the other
            // side.
            if (inputBuffer.length() < 15) {
                formatter.insertToken(inputBuffer, ".");
            }
            updateDisplay();
        } else if (id == R.id.temperature_0) {
            if (inputBuffer.length() < 15) {
                formatter.insertToken(inputBuffer, "0");
            }
            updateDisplay();
        } else if (id == R.id.temperature_1) {
            if (inputBuffer.length() < 15) {
                formatter.insertToken(inputBuffer, "1");
            }
            updateDisplay();
        } else if (id == R.id.temperature_2) {
            if (inputBuffer.length() < 15) {
                formatter.insertToken(inputBuffer, "2");
            }
            updateDisplay();
        } else if (id == R.id.temperature_3) {
            if (inputBuffer.length() < 15) {
                formatter.insertToken(inputBuffer, "3");
            }
            updateDisplay();
        } else if (id == R.id.temperature_4) {
            if (inputBuffer.length() < 15) {
                formatter.insertToken(inputBuffer, "4");
            }
            updateDisplay();
        } else if (id == R.id.temperature_5) {
            if (inputBuffer.length() < 15) {
                formatter.insertToken(inputBuffer, "5");
            }
            updateDisplay();
        } else if (id == R.id.temperature_6) {
            if (inputBuffer.length() < 15) {
                formatter.insertToken(inputBuffer, "6");
            }
            updateDisplay();
        } else if (id == R.id.temperature_7) {
            if (inputBuffer.length() < 15) {
                formatter.insertToken(inputBuffer, "7");
            }
            updateDisplay();
        } else if (id == R.id.temperature_8) {
            if (inputBuffer.length() < 15) {
                formatter.insertToken(inputBuffer, "8");
            }
            updateDisplay();
        } else if (id == R.id.temperature_9) {
            if (inputBuffer.length() < 15) {
                formatter.insertToken(inputBuffer, "9");
            }
            updateDisplay();
        } else if (id == R.id.temperature_delete) {
            // Backspace drops the last character; an emptied buffer is turned back into "0" by
            // updateDisplay.
            if (inputBuffer.length() != ZERO) {
                inputBuffer.delete(inputBuffer.length() - 1, inputBuffer.length());
            }
            updateDisplay();
        } else if (id == R.id.temperature_change) {
            // Swaps only distinct scales, exchanging labels and AppSettings indices together. The
            // selected side keeps its number and the other side is recomputed. Example: left 100
            // °C, right °F; after the swap, left reads 100 °F and right becomes (100 − 32) / 1.8 ≈
            // 37.78 °C.
            if (AppSettings.convertTempIndexL != AppSettings.convertTempIndexR){
                CharSequence cs = leftUnitButton.getText();
                int index = AppSettings.convertTempIndexL;
                leftUnitButton.setText(rightUnitButton.getText());
                rightUnitButton.setText(cs);
                AppSettings.convertTempIndexL = AppSettings.convertTempIndexR;
                AppSettings.convertTempIndexR = index;

                if (primaryValueButton.isSelected()){
                    String left = primaryValueButton.getText().toString();
                    String right = convertTemperature(AppSettings.convertTempIndexL, AppSettings.convertTempIndexR, left, true);
                    secondaryValueButton.setText(ExpressionFormatter.addGroupSeparators(getContext(), right, ","));
                } else {
                    String right = secondaryValueButton.getText().toString();
                    String left = convertTemperature(AppSettings.convertTempIndexL, AppSettings.convertTempIndexR, right, false);
                    primaryValueButton.setText(ExpressionFormatter.addGroupSeparators(getContext(), left, ","));
                }
            }
        } else if (id == R.id.temperature_symbol) {
            // With an empty buffer, the selected side's displayed text is copied in first, so the
            // sign applies to the number on screen.
            if (inputBuffer.length()==0){
                if (primaryValueButton.isSelected()){
                    inputBuffer.append(primaryValueButton.getText());
                }else {inputBuffer.append(secondaryValueButton.getText());}
            }
            // Toggles a leading minus, so "12" becomes "-12" and back. "0" becomes "-0", which
            // updateDisplay's leading-zero rule leaves alone because the first character is '-'.
            if (inputBuffer.charAt(0) == '-'){
                inputBuffer.delete(0, 1);
            } else {
                inputBuffer.insert(0, '-');
            }
            updateDisplay();
        } else if (id == R.id.temperature_left_value) {
            // Makes the left value the source for later keystrokes and conversions.
            primaryValueButton.setSelected(true);
            p_2.z(secondaryValueButton, false, inputBuffer, 0);
        } else if (id == R.id.temperature_right_value) {
            // Makes the right value the source, so conversions run from right to left.
            primaryValueButton.setSelected(false);
            p_2.z(secondaryValueButton, true, inputBuffer, 0);
        } else if (id == R.id.temperature_left_unit || id == R.id.temperature_right_unit) {
            // Both scale buttons open DataSelectDialog with the scale names, both current indices
            // and 2 under index_Pager.
            Intent intent = new Intent(getActivity(), DataSelectDialog.class);
            intent.putStringArrayListExtra("list_data", unitNames);
            intent.putExtra("index_Left", AppSettings.convertTempIndexL);
            intent.putExtra("index_Right", AppSettings.convertTempIndexR);
            intent.putExtra("index_Pager", 2);
            startActivity(intent);
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must run before onViewCreated reads backgroundIndex and accentIndex.
        resolveColor();

        rootView = inflater.inflate(R.layout.item_unit_temperature, container, false);

        View bottomLayout = rootView.findViewById(R.id.temperature_layout);
        View decorRootView = requireActivity().getWindow().getDecorView().getRootView();
        // A view keeps one insets listener at a time, so this replaces any listener already on the
        // window's root view.
        SharedInsetsListener insetsListener = new SharedInsetsListener(20, bottomLayout);
        WeakHashMap viewMap = null;
        ViewCompat.setOnApplyWindowInsetsListener(decorRootView, insetsListener);

        setupBlur(rootView.findViewById(R.id.blurView_temperature), rootView);
        //返回当前Fragment布局
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        //释放删除按钮的引用
        deleteButton = null;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The view can be recreated while this instance survives. Clearing first keeps exactly
        // four labels aligned with the scale indices.
        if (unitNames.size() > 0) {
            unitNames.clear();
        }
        unitNames.add(getString(R.string.temperature_unit_celsius));
        unitNames.add(getString(R.string.temperature_unit_fahrenheit));
        unitNames.add(getString(R.string.temperature_unit_kelvin));
        unitNames.add(getString(R.string.temperature_unit_reaumur));

        leftUnitButton = view.findViewById(R.id.temperature_left_unit);
        rightUnitButton = view.findViewById(R.id.temperature_right_unit);

        deleteButton = view.findViewById(R.id.temperature_delete);
        Button decimalButton = view.findViewById(R.id.temperature_dot);
        Button button0 = view.findViewById(R.id.temperature_0);
        Button button1 = view.findViewById(R.id.temperature_1);
        Button button2 = view.findViewById(R.id.temperature_2);
        Button button3 = view.findViewById(R.id.temperature_3);
        Button button4 = view.findViewById(R.id.temperature_4);
        Button button5 = view.findViewById(R.id.temperature_5);
        Button button6 = view.findViewById(R.id.temperature_6);
        Button button7 = view.findViewById(R.id.temperature_7);
        Button button8 = view.findViewById(R.id.temperature_8);
        Button button9 = view.findViewById(R.id.temperature_9);
        Button attachButton = view.findViewById(R.id.temperature_symbol);
        Button exchangeButton = view.findViewById(R.id.temperature_change);
        primaryValueButton = view.findViewById(R.id.temperature_left_value);
        secondaryValueButton = view.findViewById(R.id.temperature_right_value);

        deleteButton.setOnClickListener(this);
        decimalButton.setOnClickListener(this);
        button0.setOnClickListener(this);
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        button3.setOnClickListener(this);
        button4.setOnClickListener(this);
        button5.setOnClickListener(this);
        button6.setOnClickListener(this);
        button7.setOnClickListener(this);
        button8.setOnClickListener(this);
        button9.setOnClickListener(this);
        attachButton.setOnClickListener(this);
        primaryValueButton.setOnClickListener(this);
        secondaryValueButton.setOnClickListener(this);
        leftUnitButton.setOnClickListener(this);
        rightUnitButton.setOnClickListener(this);
        exchangeButton.setOnClickListener(this);
        deleteButton.setOnLongClickListener(this);

        // Start state: left selected showing "1" and buffer "0". refreshUnitLabels converts that
        // "1" into the right side.
        primaryValueButton.setSelected(true);
        primaryValueButton.setText("1");
        inputBuffer.delete(ZERO, inputBuffer.length());
        inputBuffer.append("0");
        refreshUnitLabels();

        // A color of 0 leaves the delete key's layout background unchanged.
        int deleteColor = AppUtil.resolveColor(backgroundIndex, accentIndex, requireContext());
        if (deleteColor != ZERO) {
            deleteButton.setBackgroundColor(deleteColor);
        }
    }

    @Override
    public final void resolveColor() {
        backgroundIndex = AppSettings.themeType;
        accentIndex = AppSettings.customColor;
    }

    /**
     * Sets both scale labels from the AppSettings indices, which must be 0 to 3 for unitNames.get,
     * then recomputes the unselected side. The result here goes through addGroupSeparatorsByFour,
     * which takes no Context, unlike the addGroupSeparators calls in updateDisplay and the swap.
     */
    public final void refreshUnitLabels() {
        //初始化单位名称
        leftUnitButton.setText(unitNames.get(AppSettings.convertTempIndexL));
        rightUnitButton.setText(unitNames.get(AppSettings.convertTempIndexR));
        if (primaryValueButton.isSelected()) {
            secondaryValueButton.setText(ExpressionFormatter.addGroupSeparatorsByFour(
                    convertTemperature(AppSettings.convertTempIndexL, AppSettings.convertTempIndexR,
                            primaryValueButton.getText().toString(), true), ","));
        } else {
            primaryValueButton.setText(ExpressionFormatter.addGroupSeparatorsByFour(
                    convertTemperature(AppSettings.convertTempIndexL, AppSettings.convertTempIndexR,
                            secondaryValueButton.getText().toString(), false), ","));
        }
    }

    /**
     * Returns display text for sourceValue converted between two scales. Empty input gives "0000",
     * a throw during evaluation gives "err", and any other result, negative ones included, gets
     * the formatter's 11-place formatting. Indices are not range-checked here. Example: left °C,
     * right K, isLeftToRight true and "-273.15" go through toCelsius to −273.15, then fromCelsius
     * to 0.
     */
    public final String convertTemperature(int leftIndex, int rightIndex, String sourceValue, boolean isLeftToRight) {
        // 0:摄氏度°C, 1:华氏度°F, 2:开尔文K, 3:列氏度°Ré
        sourceValue = sourceValue.replaceAll(",", "");
        Timber.tag("TempConvert左右单位").d(leftIndex + "," + rightIndex);
        double inputValue, celsius, result;
        if (sourceValue.isEmpty()) {
            return "0000";
        }
        try {
            //sourceValue 已去掉分隔符，按表达式求值
            inputValue = new ExpressionBuilder(sourceValue).build().evaluate();

            if (isLeftToRight) {
                celsius = toCelsius(inputValue, leftIndex);
                result = fromCelsius(celsius, rightIndex);
            } else {
                // Here the right value is the source. Example: right 80 °Ré with left °C gives 80
                // / 0.8 = 100 on the left.
                celsius = toCelsius(inputValue, rightIndex);
                result = fromCelsius(celsius, leftIndex);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Timber.tag("TempConvert出现计算错误").d("convertTemp_ERR");
            return "err";
        }
        Timber.tag("TempConvert计算结果2").d(Double.toString(result));
        return formatter.formatWithScale(11, Double.toString(result));
    }
    /**
     * Maps a value on the given scale to Celsius, e.g. 212 °F gives (212 − 32) / 1.8 = 100. An
     * index outside 0 to 3 returns 0, so the conversion then yields the target scale's value for 0
     * °C instead of an error.
     */
    public static double toCelsius(double value, int index) {
        switch (index) {
            case 0: return value;                         // 摄氏度
            case 1: return (value - 32) / 1.8;            // 华氏度
            case 2: return value - 273.15;               // 开尔文
            case 3: return value / 0.8;                // 列氏度
            default: return 0;
        }
    }
    /**
     * Inverse of toCelsius, e.g. 100 °C gives 100 + 273.15 = 373.15 K and 100 × 0.8 = 80 °Ré. An
     * index outside 0 to 3 returns 0 whatever the input.
     */
    public static double fromCelsius(double celsius, int index) {
        switch (index) {
            case 0: return celsius;                             // 摄氏度
            case 1: return celsius * 1.8 + 32;                  // 华氏度
            case 2: return celsius + 273.15;                   // 开尔文
            case 3: return celsius * 0.8;                     // 列氏度
            default: return 0;
        }
    }
    /**
     * Normalises the buffer before showing it. An empty buffer becomes "0", and one leading zero
     * is dropped when a non-dot follows ("07" becomes "7", "0.5" is kept). A leading minus keeps
     * this rule from applying, so "-07" stays. The selected side then shows the buffer and the
     * other side its conversion.
     */
    public final void updateDisplay() {
        if (inputBuffer.length() == ZERO) {
            inputBuffer.append(0);
        } else if (inputBuffer.length() > 1 && inputBuffer.charAt(0) == '0' && inputBuffer.charAt(1) != '.') {
            inputBuffer.delete(0, 1);
        }
        if (primaryValueButton.isSelected()) {
            primaryValueButton.setText(ExpressionFormatter.addGroupSeparators(getContext(), inputBuffer.toString(), ","));
            String resultText = convertTemperature(AppSettings.convertTempIndexL, AppSettings.convertTempIndexR, inputBuffer.toString(), true);
            secondaryValueButton.setText(ExpressionFormatter.addGroupSeparators(getContext(), resultText, ","));
        } else {
            secondaryValueButton.setText(ExpressionFormatter.addGroupSeparators(getContext(), inputBuffer.toString(), ","));
            String resultText = convertTemperature(AppSettings.convertTempIndexL, AppSettings.convertTempIndexR, inputBuffer.toString(), false);
            primaryValueButton.setText(ExpressionFormatter.addGroupSeparators(getContext(), resultText, ","));
        }
    }
}
