/*
 * Converts a typed pressure value between two of fourteen units and mirrors the result on the
 * unselected side. Key presses edit inputBuffer; updateDisplay normalizes it and hands it to
 * convert, which evaluates the text with exp4j and scales it by one factor per unit, dividing
 * through UnitConverter.divideExact. The two selected units are indices in
 * AppSettings.convertPressureIndexL and convertPressureIndexR, read by every conversion and
 * rewritten in place by the swap key. onCreateView reads the theme colors first, and onViewCreated
 * must fill unitNames before updateUnitLabels looks names up by those indices.
 */
package app.calc.ui;

import timber.log.Timber;
import app.core.UnitConverter;

import androidx.core.view.ViewCompat;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.account.SharedInsetsListener;
import com.example.simplecalculate.ui.fragment.DataSelectDialog;
import com.example.simplecalculate.util.AppUtil;

import eightbitlab.com.blurview.BlurView;

import expression.ExpressionFormatter;

import java.util.ArrayList;

import net.objecthunter.exp4j.ExpressionBuilder;


/**
 * 压强单位转换器
 *
 */

public class PressureConverterFragment extends BaseConvertFragment {
    /**
     * Only used as the last argument when a value field is tapped.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Fourteen unit names in the same order as the factor array in convert; an AppSettings index
     * selects both a name here and a factor there.
     */
    public final ArrayList unitNames = new ArrayList<>();
    /**
     * Characters typed for whichever side is selected, capped at 15 by onClick; updateDisplay
     * refills it with "0" whenever it is empty.
     */
    public final StringBuilder inputBuffer = new StringBuilder();
    public final ExpressionFormatter formatter = new ExpressionFormatter();
    /**
     * The selected state of leftValueButton alone marks the input side; the other field only shows
     * converted output.
     */
    public Button leftValueButton, rightValueButton;
    public Button leftUnitButton, rightUnitButton;
    public ImageButton clearButton;
    /**
     * Theme type and custom color snapshotted by resolveColor and combined into the clear key's
     * tint in onViewCreated.
     */
    public int colorFirst,colorSecond;
    public View contentView;

    /**
     * Runs from onCreateView before inflation, so the colors are set before onViewCreated needs
     * them.
     */
    @Override
    public final void resolveColor() {
        colorFirst = AppSettings.themeType;
        colorSecond = AppSettings.customColor;
    }
    /**
     * 压力单位转换
     *
     * @param unitA  起始单位
     * @param unitB  结束单位
     * @param value  输入字符串
     * @param isLeft 是否从左侧输入，true为左侧输入，false为右侧输入
     */
    public final String convert(int unitA, int unitB, String value, boolean isLeft) {
        String coefficientA;
        // Button text carries group separators and is fed back into convert, so commas go before
        // parsing: "2,000" becomes "2000".
        value = value.replaceAll(",", "");
        Timber.tag("PressureConvert左右单位").d(unitA + "," + unitB);
        // 各单位换算系数
        double[] factorsW = {0.001, 0.1, 1.0, 1000.0, 101.325,
                0.13332236842,//水银柱
                3.3863881579,//水银柱英寸
                0.0478802569, 6.894757, 100.0, 0.1, 0.00980665, 98.0665, 0.00980665};
        // Empty input, or either index at or past the fourteen factors, returns the fixed string
        // "0000" without evaluating anything.
        if (value.isEmpty() || unitA >= 14 || unitB >= 14) {
            return "0000";
        }
        double result;
        try {
            // Text exp4j cannot parse throws here and is caught below, which returns "err".
            ExpressionBuilder parser = new ExpressionBuilder(value);
            double valueOf = parser.build().evaluate();
            // 转换结果
            result = isLeft ? UnitConverter.divideExact(valueOf * factorsW[unitA], factorsW[unitB]) : UnitConverter.divideExact(valueOf * factorsW[unitB], factorsW[unitA]);
        } catch (Exception e) {
            e.printStackTrace();
            Timber.tag("PressureConvert出现计算错误").d("convertPressure_ERR");
            return "err";
        }
        // 小于 1e-11 的结果显示为科学计数法
        if (result < 1e-11) {
            coefficientA = Double.toString(result);
            Timber.tag("PressureConvert计算结果1").d(coefficientA);
        } else {
            coefficientA = Double.toString(result);
            Timber.tag("PressureConvert计算结果2").d(coefficientA);
            coefficientA = formatter.formatWithScale(11, coefficientA);
        }
        return coefficientA;
    }

    /**
     * 更新键盘显示
     */
    public final void updateDisplay() {
        // Normalizes the buffer, then writes it to the selected field and its conversion to the
        // other, both with comma group separators.
        int length = inputBuffer.length();
        // 空显示
        if (length == 0) {
            // Keeps the buffer non-empty so both the display and convert get at least "0".
            inputBuffer.append("0");
        } else if (length > 1 && inputBuffer.charAt(0) == '0' && inputBuffer.charAt(1) != '.') {
            // Strips one leading zero unless a point follows: "09" becomes "9", "0.25" is kept.
            inputBuffer.deleteCharAt(0);
        }

        // Indices always go left first, so the direction flag must follow the selected side for
        // the arithmetic in convert to run the right way.
        if (leftValueButton.isSelected()) {
            leftValueButton.setText(ExpressionFormatter.addGroupSeparators(getContext(), inputBuffer.toString(), ","));
            rightValueButton.setText(ExpressionFormatter.addGroupSeparators(getContext(), convert(AppSettings.convertPressureIndexL, AppSettings.convertPressureIndexR, inputBuffer.toString(), true), ","));

        } else {
            rightValueButton.setText(ExpressionFormatter.addGroupSeparators(getContext(), inputBuffer.toString(), ","));
            leftValueButton.setText(ExpressionFormatter.addGroupSeparators(getContext(), convert(AppSettings.convertPressureIndexL, AppSettings.convertPressureIndexR, inputBuffer.toString(), false), ","));
        }
    }
    /**
     * 更新单位显示
     */

    public final void updateUnitLabels() {
        // Both indices must be below fourteen, the size of unitNames, or get throws.
        leftUnitButton.setText((CharSequence) this.unitNames.get(AppSettings.convertPressureIndexL));
        rightUnitButton.setText((CharSequence) this.unitNames.get(AppSettings.convertPressureIndexR));

        // 允许刷新另一边
        if (leftValueButton.isSelected()) {
            // Converts the text shown on the selected field, not inputBuffer, so at startup it
            // uses the "1" set in onViewCreated rather than the buffer's "0".
            rightValueButton.setText(ExpressionFormatter.addGroupSeparators(getContext(),
                    convert(AppSettings.convertPressureIndexL,//左侧单位
                            AppSettings.convertPressureIndexR,//右侧单位

                            leftValueButton.getText().toString(),//input
                            true),//左侧输入
                    ","));
        } else {
            leftValueButton.setText(ExpressionFormatter.addGroupSeparators(getContext(),
                    convert(AppSettings.convertPressureIndexL,
                            AppSettings.convertPressureIndexR,

                            rightValueButton.getText().toString(),
                            false),//右侧输入
                    ","));
        }
    }
    @SuppressLint("NonConstantResourceId")
    @Override
    public final void onClick(View v) {
        // Unit and value controls are checked first, then the keypad; each digit or point key
        // appends only while the buffer is under 15 characters, and every such key refreshes the
        // display either way.
        int id = v.getId();
        //转计算部分
        if (id == R.id.pressure_first_item || id == R.id.pressure_second_item) {
            // Either unit label opens the same picker with the fourteen names and both current
            // indices.
            Intent intent = new Intent(getActivity(), DataSelectDialog.class);
            intent.putStringArrayListExtra("list_data", unitNames);
            intent.putExtra("index_Left", AppSettings.convertPressureIndexL);
            intent.putExtra("index_Right", AppSettings.convertPressureIndexR);
            // Page number sent to DataSelectDialog so it knows which converter is asking. The
            // selection comes back through AppSettings.
            intent.putExtra("index_Pager", 14);
            startActivity(intent);
        } else if (id == R.id.pressure_change) {//换单位位置
            // Equal units make a swap a no-op, so it is skipped entirely.
            if (AppSettings.convertPressureIndexL != AppSettings.convertPressureIndexR) {
                // Label texts and AppSettings indices are exchanged in the same step so the labels
                // keep naming the units convert uses.
                CharSequence text = leftUnitButton.getText();

                int tempPair = AppSettings.convertPressureIndexL;

                leftUnitButton.setText(rightUnitButton.getText());
                rightUnitButton.setText(text);
                AppSettings.convertPressureIndexL = AppSettings.convertPressureIndexR;
                AppSettings.convertPressureIndexR = tempPair;

                // Keeps the selected side's text and recomputes the other side; for example, left
                // 5000 with indices 2 and 3 swapped to 3 and 2 gives divideExact(5000 * 1000.0,
                // 1.0), expected 5000000 on the right.
                if (leftValueButton.isSelected()) {
                    rightValueButton.setText(ExpressionFormatter.addGroupSeparators(getContext(),
                            convert(AppSettings.convertPressureIndexL, AppSettings.convertPressureIndexR, leftValueButton.getText().toString(), true),//当选择左侧的时候 默认展示左侧转换 反之也是
                            ","));
                } else {
                    leftValueButton.setText(ExpressionFormatter.addGroupSeparators(getContext(),
                            convert(AppSettings.convertPressureIndexL, AppSettings.convertPressureIndexR, rightValueButton.getText().toString(), false),
                            ","));
                }
            }
        } else if (id == R.id.pressure_left_item) {//左输入框
            // Sets the flag that later picks the conversion direction in updateDisplay,
            // updateUnitLabels and the swap.
            this.leftValueButton.setSelected(true);
            androidx.fragment.app.p_2.z(this.rightValueButton, false, this.inputBuffer, DEFAULT_INDEX);
        } else if (id == R.id.pressure_right_item) {//右输入框
            this.leftValueButton.setSelected(false);
            androidx.fragment.app.p_2.z(this.rightValueButton, true, this.inputBuffer, DEFAULT_INDEX);
        }
        //计算
        else if (id == R.id.clear) {
            if (inputBuffer.length() != 0) {
                // Deletes the last character; an emptied buffer is refilled with "0" by
                // updateDisplay.
                inputBuffer.delete(inputBuffer.length() - 1, inputBuffer.length());
            }
            updateDisplay();//键盘显示同步更新
        } else if (id == R.id.fun_point) {
            if (inputBuffer.length() < 15) {//长度限制
                formatter.insertToken(inputBuffer, ".");
            }
            updateDisplay();
        } else if (id == R.id.btn_0) {
            if (inputBuffer.length() < 15) {
                formatter.insertToken(inputBuffer, "0");
            }
            updateDisplay();
        } else if (id == R.id.btn_1) {
            if (inputBuffer.length() < 15) {
                formatter.insertToken(inputBuffer, "1");
            }
            updateDisplay();
        } else if (id == R.id.btn_2) {
            if (inputBuffer.length() < 15) {
                formatter.insertToken(inputBuffer, "2");
            }
            updateDisplay();
        } else if (id == R.id.btn_3) {
            if (inputBuffer.length() < 15) {
                formatter.insertToken(inputBuffer, "3");
            }
            updateDisplay();
        } else if (id == R.id.btn_4) {
            if (inputBuffer.length() < 15) {
                formatter.insertToken(inputBuffer, "4");
            }
            updateDisplay();
        } else if (id == R.id.btn_5) {
            if (inputBuffer.length() < 15) {
                formatter.insertToken(inputBuffer, "5");
            }
            updateDisplay();
        } else if (id == R.id.btn_6) {
            if (inputBuffer.length() < 15) {
                formatter.insertToken(inputBuffer, "6");
            }
            updateDisplay();
        } else if (id == R.id.btn_7) {
            if (inputBuffer.length() < 15) {
                formatter.insertToken(inputBuffer, "7");
            }
            updateDisplay();
        } else if (id == R.id.btn_8) {
            if (inputBuffer.length() < 15) {
                formatter.insertToken(inputBuffer, "8");
            }
            updateDisplay();
        } else if (id == R.id.btn_9) {
            if (inputBuffer.length() < 15) {
                formatter.insertToken(inputBuffer, "9");
            }
            updateDisplay();
        }
    }
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Colors are read before inflation so onViewCreated can tint the clear key.
        resolveColor();
        contentView = inflater.inflate(R.layout.pressure_converter, container, false);
        BlurView blurView = contentView.findViewById(R.id.pressure_blurView);
        View statusBar = contentView.findViewById(R.id.statusbar);
        View rootView = requireActivity().getWindow().getDecorView().getRootView();
        // The listener is set on the activity window's root view, with this layout's status bar
        // view handed to it.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new SharedInsetsListener(16, statusBar));
        setupBlur(blurView, contentView);
        return contentView;
    }

    @Override

    public final void onDestroyView() {

        super.onDestroyView();
        // Releases the clear key reference with the view; onViewCreated looks it up again.
        clearButton = null;
    }
    @Override
    public final boolean onLongClick(View v) {
        // A long press on clear wipes the buffer, which updateDisplay resets to "0"; returning
        // true consumes the press.
        int id = v.getId();
        if (id == R.id.clear) {
            inputBuffer.delete(0, inputBuffer.length());
            updateDisplay();
        }
        return true;
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The list outlives the view, so it is emptied first; otherwise each recreation would
        // append fourteen more names and break the index match with the factors.
        if (!unitNames.isEmpty()) {
            unitNames.clear();
        }
        unitNames.add(getString(R.string.pascal));
        unitNames.add(getString(R.string.decipascal));
        unitNames.add(getString(R.string.newton_meter));
        unitNames.add(getString(R.string.kilopascal));
        unitNames.add(getString(R.string.atm_air_pressure));
        unitNames.add(getString(R.string.mercury_pillar_pressure));
        unitNames.add(getString(R.string.mercury_inch_pressure));
        unitNames.add(getString(R.string.meter_hydrostatic_pressure));
        unitNames.add(getString(R.string.pounds_per_square_inch));
        unitNames.add(getString(R.string.millibar_pressure));
        unitNames.add(getString(R.string.bar));
        unitNames.add(getString(R.string.hectopascal));
        unitNames.add(getString(R.string.kpa));
        unitNames.add(getString(R.string.mpa));
        leftUnitButton = view.findViewById(R.id.pressure_first_item);
        rightUnitButton = view.findViewById(R.id.pressure_second_item);

        leftValueButton = view.findViewById(R.id.pressure_left_item);
        rightValueButton = view.findViewById(R.id.pressure_right_item);
        clearButton = view.findViewById(R.id.clear);
        Button fun_point = view.findViewById(R.id.fun_point);
        Button btn_0 = view.findViewById(R.id.btn_0);
        Button btn_1 = view.findViewById(R.id.btn_1);
        Button btn_2 = view.findViewById(R.id.btn_2);
        Button btn_3 = view.findViewById(R.id.btn_3);
        Button btn_4 = view.findViewById(R.id.btn_4);
        Button btn_5 = view.findViewById(R.id.btn_5);
        Button btn_6 = view.findViewById(R.id.btn_6);
        Button btn_7 = view.findViewById(R.id.btn_7);
        Button btn_8 = view.findViewById(R.id.btn_8);
        Button btn_9 = view.findViewById(R.id.btn_9);
        ImageButton change = view.findViewById(R.id.pressure_change);
        //监听设置
        clearButton.setOnClickListener(this);
        fun_point.setOnClickListener(this);
        btn_0.setOnClickListener(this);
        btn_1.setOnClickListener(this);
        btn_2.setOnClickListener(this);
        btn_3.setOnClickListener(this);
        btn_4.setOnClickListener(this);
        btn_5.setOnClickListener(this);
        btn_6.setOnClickListener(this);
        btn_7.setOnClickListener(this);
        btn_8.setOnClickListener(this);
        btn_9.setOnClickListener(this);
        leftValueButton.setOnClickListener(this);
        rightValueButton.setOnClickListener(this);
        leftUnitButton.setOnClickListener(this);
        rightUnitButton.setOnClickListener(this);
        change.setOnClickListener(this);
        clearButton.setOnLongClickListener(this);
        //默认焦点和文本
        leftValueButton.setSelected(true);
        leftValueButton.setText("1");
        inputBuffer.setLength(0);
        inputBuffer.append("0");
        updateUnitLabels();
        int tint = AppUtil.resolveColor(colorFirst,colorSecond, requireContext());
        // A tint of 0 leaves the clear key's layout background unchanged.
        if (tint != 0) {
            clearButton.setBackgroundColor(tint);
        }
    }
}
