/*
 * Speed converter page. Keypad presses edit inputBuffer, and updateDisplay shows that buffer in
 * whichever value button is selected and writes the converted number into the other. convertSpeed
 * does the math by multiplying by the source unit's factor and dividing by the target's, with the
 * selected value button deciding which side is the source. Unit choices are the static
 * AppSettings.convertSpeedIndexL and convertSpeedIndexR; they are read on every conversion and
 * swapped by the exchange key, so they must stay valid indices into both unitNames and the factor
 * table. onCreateView runs resolveColor before onViewCreated needs its fields, and onViewCreated
 * fills unitNames before refreshUnitLabels reads from it.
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


import app.core.UnitConverter;

import net.objecthunter.exp4j.ExpressionBuilder;

import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * Converts speeds between eight units by scaling through a shared base unit. The left and right
 * unit indices live in AppSettings.convertSpeedIndexL and paramC, so they are shared with anything else
 * that reads that state.
 */
public class SpeedConverterFragment extends BaseConvertFragment{

    /**
     * Plain 0, used for buffer-length checks, delete offsets and the no-color test on the delete
     * key.
     */
    public static final int ZERO = 0x0000_0000;
    /**
     * Copied from AppSettings.themeType and customColor by resolveColor; onViewCreated passes them
     * to AppUtil.resolveColor to color the delete key.
     */
    public int backgroundIndex, accentIndex;
    /**
     * Raw text of the selected side's number. onClick stops adding tokens once it holds 15
     * characters, and updateDisplay refills it with "0" whenever it becomes empty.
     */
    public final StringBuilder inputBuffer = new StringBuilder();
    public final ExpressionFormatter formatter = new ExpressionFormatter();

    /**
     * Left value button; while it is selected it is the source and the right value is computed
     * from it, otherwise the direction is reversed.
     */
    public Button primaryValueButton;
    public Button secondaryValueButton;
    public Button leftUnitButton;
    public Button rightUnitButton;
    public ImageButton deleteButton;

    public View rootView;
    /**
     * Unit labels in the same order as the factors array in convertSpeed, so index 0 is metres per
     * second and index 7 the speed of light.
     */
    public final ArrayList<String> unitNames = new ArrayList<>();

    @Override
    public final boolean onLongClick(View v) {
        if (v.getId()==R.id.speed_delete){
            inputBuffer.delete(ZERO, inputBuffer.length());
            updateDisplay();
        }
        return true;
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.speed_dot) {
            // At 15 characters the key is ignored, but updateDisplay still runs and recomputes the
            // other side.
            if (inputBuffer.length()<15) {
                formatter.insertToken(inputBuffer, ".");
            }
            updateDisplay();
        } else if (id == R.id.speed_0) {
            if (inputBuffer.length()<15) {
                formatter.insertToken(inputBuffer, "0");
            }
            updateDisplay();
        } else if (id == R.id.speed_1) {
            if (inputBuffer.length()<15) {
                formatter.insertToken(inputBuffer, "1");
            }
            updateDisplay();
        } else if (id == R.id.speed_2) {
            if (inputBuffer.length()<15) {
                formatter.insertToken(inputBuffer, "2");
            }
            updateDisplay();
        } else if (id == R.id.speed_3) {
            if (inputBuffer.length()<15) {
                formatter.insertToken(inputBuffer, "3");
            }
            updateDisplay();
        } else if (id == R.id.speed_4) {
            if (inputBuffer.length()<15) {
                formatter.insertToken(inputBuffer, "4");
            }
            updateDisplay();
        } else if (id == R.id.speed_5) {
            if (inputBuffer.length()<15) {
                formatter.insertToken(inputBuffer, "5");
            }
            updateDisplay();
        } else if (id == R.id.speed_6) {
            if (inputBuffer.length()<15) {
                formatter.insertToken(inputBuffer, "6");
            }
            updateDisplay();
        } else if (id == R.id.speed_7) {
            if (inputBuffer.length()<15) {
                formatter.insertToken(inputBuffer, "7");
            }
            updateDisplay();
        } else if (id == R.id.speed_8) {
            if (inputBuffer.length()<15) {
                formatter.insertToken(inputBuffer, "8");
            }
            updateDisplay();
        } else if (id == R.id.speed_9) {
            if (inputBuffer.length()<15) {
                formatter.insertToken(inputBuffer, "9");
            }
            updateDisplay();
        } else if (id == R.id.speed_delete) {
            // Backspace drops the last character. Removing the only one leaves the buffer empty,
            // which updateDisplay turns back into "0".
            if (inputBuffer.length() != ZERO) {
                inputBuffer.delete(inputBuffer.length() - 1, inputBuffer.length());
            }
            updateDisplay();
        } else if (id == R.id.speed_change) {
            // Swapping only happens when the two units differ. The indices and the button labels
            // are exchanged together, so the labels keep matching the AppSettings indices.
            if (AppSettings.convertSpeedIndexL != AppSettings.convertSpeedIndexR){
                CharSequence cs = leftUnitButton.getText();
                int index = AppSettings.convertSpeedIndexL;
                leftUnitButton.setText(rightUnitButton.getText());
                rightUnitButton.setText(cs);
                AppSettings.convertSpeedIndexL = AppSettings.convertSpeedIndexR;
                AppSettings.convertSpeedIndexR = index;

                // The selected side keeps its number while its unit changes, and the other side is
                // recomputed. Example: left 1 m/s, right km/h; after the swap, left reads 1 km/h
                // and right comes from 1 × 0.27777778 / 1 = 0.27777778 m/s.
                if (primaryValueButton.isSelected()){
                    // The displayed text may carry group separators; convertSpeed strips the
                    // commas before evaluating.
                    String left = primaryValueButton.getText().toString();
                    String right = convertSpeed(AppSettings.convertSpeedIndexL, AppSettings.convertSpeedIndexR, left, true);
                    secondaryValueButton.setText(ExpressionFormatter.addGroupSeparators(getContext(), right, ","));
                } else {
                    String right = secondaryValueButton.getText().toString();
                    String left = convertSpeed(AppSettings.convertSpeedIndexL, AppSettings.convertSpeedIndexR, right, false);
                    primaryValueButton.setText(ExpressionFormatter.addGroupSeparators(getContext(), left, ","));
                }
            }
        } else if (id == R.id.speed_left_value) {
            // Makes the left value the source for later keystrokes and conversions.
            primaryValueButton.setSelected(true);
            p_2.z(secondaryValueButton, false, inputBuffer, 0);
        } else if (id == R.id.speed_right_value) {
            // Makes the right value the source, so updateDisplay converts from right to left.
            primaryValueButton.setSelected(false);
            p_2.z(secondaryValueButton, true, inputBuffer, 0);
        } else if (id == R.id.speed_left_unit || id == R.id.speed_right_unit) {
            // Both unit buttons open the same DataSelectDialog activity. It is passed the unit
            // names, both current AppSettings indices and 1 under index_Pager.
            Intent intent = new Intent(getActivity(), DataSelectDialog.class);
            intent.putStringArrayListExtra("list_data", unitNames);
            intent.putExtra("index_Left", AppSettings.convertSpeedIndexL);
            intent.putExtra("index_Right", AppSettings.convertSpeedIndexR);
            intent.putExtra("index_Pager", 1);
            startActivity(intent);
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must run before onViewCreated, which reads backgroundIndex and accentIndex.
        resolveColor();
        rootView = inflater.inflate(R.layout.item_unit_speed, container, false);

        View bottomLayout = rootView.findViewById(R.id.speed_layout);
        View decorRootView = requireActivity().getWindow().getDecorView().getRootView();
        // A view holds one insets listener at a time, so this replaces whatever listener the
        // window's root view had. Another page that sets one later takes it over.
        SharedInsetsListener insetsListener = new SharedInsetsListener(19, bottomLayout);
        WeakHashMap viewMap = null;
        ViewCompat.setOnApplyWindowInsetsListener(decorRootView, insetsListener);

        setupBlur(rootView.findViewById(R.id.blurView), rootView);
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
        // onViewCreated runs again each time the view is recreated while this instance survives.
        // Clearing first keeps exactly eight entries, so indices stay aligned with the factor
        // table.
        if (unitNames.size() > 0) {
            unitNames.clear();
        }

        unitNames.add(getString(R.string.speed_unit_mps));
        unitNames.add(getString(R.string.speed_unit_kilometer_per_second));
        unitNames.add(getString(R.string.speed_unit_kmh));
        unitNames.add(getString(R.string.speed_unit_inch_per_second));
        unitNames.add(getString(R.string.speed_unit_mph));
        unitNames.add(getString(R.string.speed_unit_knots));
        unitNames.add(getString(R.string.speed_unit_mach));
        unitNames.add(getString(R.string.speed_unit_speed_of_light));

        leftUnitButton = view.findViewById(R.id.speed_left_unit);
        rightUnitButton = view.findViewById(R.id.speed_right_unit);
        primaryValueButton = view.findViewById(R.id.speed_left_value);
        secondaryValueButton = view.findViewById(R.id.speed_right_value);

        deleteButton = view.findViewById(R.id.speed_delete);
        Button decimalButton = view.findViewById(R.id.speed_dot);
        Button button0 = view.findViewById(R.id.speed_0);
        Button button1 = view.findViewById(R.id.speed_1);
        Button button2 = view.findViewById(R.id.speed_2);
        Button button3 = view.findViewById(R.id.speed_3);
        Button button4 = view.findViewById(R.id.speed_4);
        Button button5 = view.findViewById(R.id.speed_5);
        Button button6 = view.findViewById(R.id.speed_6);
        Button button7 = view.findViewById(R.id.speed_7);
        Button button8 = view.findViewById(R.id.speed_8);
        Button button9 = view.findViewById(R.id.speed_9);
        ImageButton exchangeButton = view.findViewById(R.id.speed_change);

        // Every key routes to onClick; delete also gets the long-press clear.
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
        primaryValueButton.setOnClickListener(this);
        secondaryValueButton.setOnClickListener(this);
        leftUnitButton.setOnClickListener(this);
        rightUnitButton.setOnClickListener(this);
        exchangeButton.setOnClickListener(this);
        deleteButton.setOnLongClickListener(this);

        // Start state: left selected showing "1", buffer holding "0". refreshUnitLabels converts
        // that "1" into the right side, and once a digit follows the buffered zero, updateDisplay
        // drops the zero.
        primaryValueButton.setSelected(true);
        primaryValueButton.setText("1");
        inputBuffer.replace(ZERO, inputBuffer.length(), "0");
        refreshUnitLabels();
        // A returned color of 0 leaves the delete key's layout background unchanged.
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
     * Sets both unit labels from the AppSettings indices, then recomputes the unselected side from
     * the selected side's displayed text. unitNames.get throws if an index is outside 0 to 7.
     */
    public final void refreshUnitLabels() {
        //初始化单位名称
        leftUnitButton.setText(unitNames.get(AppSettings.convertSpeedIndexL));
        rightUnitButton.setText(unitNames.get( AppSettings.convertSpeedIndexR));
        if (primaryValueButton.isSelected()) {
            String left = primaryValueButton.getText().toString();
            String right = convertSpeed(AppSettings.convertSpeedIndexL, AppSettings.convertSpeedIndexR, left, true);
            secondaryValueButton.setText(ExpressionFormatter.addGroupSeparators(getContext(), right, ","));
        } else {
            String right = secondaryValueButton.getText().toString();
            String left = convertSpeed(AppSettings.convertSpeedIndexL, AppSettings.convertSpeedIndexR, right, false);
            primaryValueButton.setText(ExpressionFormatter.addGroupSeparators(getContext(), left, ","));
        }
    }

    /**
     * Returns display text for sourceValue converted between two units, with isLeftToRight true
     * making leftIndex the source. Empty input or an index past the table gives "0000", and any
     * throw during evaluation or math gives "err". Results below 1E-11 give plain Double.toString
     * text; anything else gets the formatter's 11-place formatting.
     */
    public final String convertSpeed(int leftIndex, int rightIndex, String sourceValue, boolean isLeftToRight) {
        sourceValue = sourceValue.replaceAll(",", "");
        Timber.tag("SpeedConvert左右单位").d(leftIndex + "," + rightIndex);
        double inputValue, result;
        // Metres per second in one of each unit, index-aligned with unitNames: 1 km/s = 1000 m/s,
        // 1 km/h ≈ 0.27777778 m/s, 1 in/s = 0.0254 m/s.
        double[] factors = {1, 1000, 0.27777778, 0.0254, 0.44704, 0.51444444, 340.3, 299_792_458}; // 8项，认了
        // Only the upper bound is checked here. A negative index fails at the array access inside
        // the try and yields "err".
        if (sourceValue.isEmpty() || leftIndex >= factors.length || rightIndex >= factors.length) {
            return "0000";
        }
        try {
            //sourceValue 已去掉分隔符，按表达式求值
            inputValue = new ExpressionBuilder(sourceValue).build().evaluate();

            // 根据 isLeftToRight 决定计算方向
            if (isLeftToRight) {
                // 典型逻辑：左边转换去右边 (source * left_factor / right_factor)
                // 用户输入 10m/s, 左m右km/s -> (10 * 1) / 1000 = 0.01
                result = UnitConverter.divideExact(inputValue * factors[leftIndex], factors[rightIndex]);
            } else {
                // 典型逻辑：右边变为源 (source * right_factor / left_factor)
                result = UnitConverter.divideExact(inputValue * factors[rightIndex], factors[leftIndex]);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Timber.tag("SpeedConvert出现计算错误").d("convertSpeed_ERR");
            return "err";
        }
        // This branch also catches zero and negative results. A zero result shows as "0.0", and
        // 1.0E-12 stays in scientific notation instead of passing through formatWithScale.
        if (result < 1E-11) {
            Timber.tag("SpeedConvert计算结果1").d(Double.toString(result));
            return Double.toString(result);
        }
        Timber.tag("SpeedConvert计算结果2").d(Double.toString(result));
        return formatter.formatWithScale(11, Double.toString(result));
    }

    /**
     * Normalises the buffer before showing it. An empty buffer becomes "0", and one leading zero
     * is removed when a non-dot follows, so "07" becomes "7" while "0.5" stays. The selected side
     * then shows the buffer, and the other side shows its conversion.
     */
    public final void updateDisplay() {
        if (inputBuffer.length() == ZERO) {
            inputBuffer.append(0);
        } else if (inputBuffer.length() > 1 && inputBuffer.charAt(0) == '0' && inputBuffer.charAt(1) != '.') {
            inputBuffer.delete(0, 1);
        }
        if (primaryValueButton.isSelected()) {
            primaryValueButton.setText(ExpressionFormatter.addGroupSeparators(getContext(), inputBuffer.toString(), ","));
            String resultText = convertSpeed(AppSettings.convertSpeedIndexL, AppSettings.convertSpeedIndexR, inputBuffer.toString(), true);
            secondaryValueButton.setText(ExpressionFormatter.addGroupSeparators(getContext(), resultText, ","));
        } else {
            secondaryValueButton.setText(ExpressionFormatter.addGroupSeparators(getContext(), inputBuffer.toString(), ","));
            String resultText = convertSpeed(AppSettings.convertSpeedIndexL, AppSettings.convertSpeedIndexR, inputBuffer.toString(), false);
            primaryValueButton.setText(ExpressionFormatter.addGroupSeparators(getContext(), resultText, ","));
        }
    }
}
