/*
 * Converts a typed power value between two of eight units, using watts as the common base. The
 * typed value shows on the selected side and its conversion on the other. Key presses edit
 * inputBuffer, and updateDisplay then normalizes the buffer and passes it to convert, which
 * evaluates it with exp4j and scales it by per-unit factors. The chosen left and right units are
 * indices kept in AppSettings.convertPowerIndexL and convertPowerIndexR, which the swap key
 * rewrites in place. onCreateView reads the colors first, and onViewCreated must fill unitNames
 * before updateUnitLabels looks names up by those indices.
 */
package app.calc.ui;

import timber.log.Timber;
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
 * 功率单位转换器
 * <p>
 * 逻辑：
 * 1. 内部转换基准：瓦特 (W)
 *
 */

public class PowerConverterFragment extends BaseConvertFragment {
    /**
     * Only used as the last argument when a value field is tapped.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Unit display names in factor order, rebuilt in every onViewCreated; one AppSettings index
     * picks both a name here and a factor in convert, so both must keep the same order and the
     * same count of eight.
     */
    public final ArrayList unitNames = new ArrayList<>();
    /**
     * Characters typed for the selected side, capped at 15 by onClick; after updateDisplay runs it
     * is never empty.
     */
    public final StringBuilder inputBuffer = new StringBuilder();
    public final ExpressionFormatter formatter = new ExpressionFormatter();
    /**
     * The selected state of leftValueButton alone decides which side is the input; the other side
     * receives convert's output.
     */
    public Button leftValueButton, rightValueButton;
    public Button leftUnitButton, rightUnitButton;
    public ImageButton clearButton;
    /**
     * Theme type and custom color copied from AppSettings, later combined by AppUtil.resolveColor
     * into the clear key's tint.
     */
    public int colorFirst,colorSecond;
    public View contentView;

    /**
     * Snapshots the theme settings; onCreateView calls it before inflation so the values are ready
     * in onViewCreated.
     */
    @Override
    public final void resolveColor() {
        colorFirst = AppSettings.themeType;
        colorSecond = AppSettings.customColor;
    }
    /**
     * 单位转换
     *
     * @param unitA  起始单位
     * @param unitB  结束单位
     * @param value  输入字符串
     * @param isLeft 是否从左侧输入，true为左侧输入，false为右侧输入
     */
    public final String convert(int unitA, int unitB, String value, boolean isLeft) {
        String coefficientA;
        // Values are also read back from the buttons, which show group separators, so commas are
        // stripped before parsing; "1,500" becomes "1500".
        value = value.replaceAll(",", "");
        Timber.tag("PowerConvert左右单位").d(unitA + "," + unitB);
        // 系数W
        double[] factorsW = {1, 1000, 735, 745.699872, 1.3558179, 1055.05585, 4184.1004, 1};
        // Empty input or an index at or past the eight factors returns the fixed string "0000"
        // before the array is touched.
        if (value.isEmpty() || unitA >= 8 || unitB >= 8) {
            return "0000";
        }
        double result;
        try {
            // Anything exp4j cannot parse throws here and ends in the catch, which returns "err"
            // instead of a number.
            ExpressionBuilder parser = new ExpressionBuilder(value);
            double valueOf = parser.build().evaluate();
            // 转换结果，无精度补偿
            result = isLeft ? valueOf * factorsW[unitA] / factorsW[unitB] : valueOf * factorsW[unitB] / factorsW[unitA];
        } catch (Exception e) {
            e.printStackTrace();
            Timber.tag("PowerConvert出现计算错误").d("convertpower_ERR");
            return "err";
        }
        // 小于 1e-11 的结果显示为科学计数法
        if (result < 1e-11) {
            coefficientA = Double.toString(result);
            Timber.tag("PowerConvert计算结果1").d(coefficientA);
        } else {
            coefficientA = Double.toString(result);
            Timber.tag("PowerConvert计算结果2").d(coefficientA);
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
            // An emptied buffer is refilled with "0", so convert never gets an empty string from
            // here.
            inputBuffer.append("0");
        } else if (length > 1 && inputBuffer.charAt(0) == '0' && inputBuffer.charAt(1) != '.') {
            // Drops one leading zero unless a decimal point follows: "07" becomes "7", while "0.5"
            // stays.
            inputBuffer.deleteCharAt(0);
        }

        // The indices are always passed left first, so the direction flag has to match which side
        // is selected.
        if (leftValueButton.isSelected()) {
            leftValueButton.setText(ExpressionFormatter.addGroupSeparators(getContext(), inputBuffer.toString(), ","));
            rightValueButton.setText(ExpressionFormatter.addGroupSeparators(getContext(), convert(AppSettings.convertPowerIndexL, AppSettings.convertPowerIndexR, inputBuffer.toString(), true), ","));

        } else {
            rightValueButton.setText(ExpressionFormatter.addGroupSeparators(getContext(), inputBuffer.toString(), ","));
            leftValueButton.setText(ExpressionFormatter.addGroupSeparators(getContext(), convert(AppSettings.convertPowerIndexL, AppSettings.convertPowerIndexR, inputBuffer.toString(), false), ","));
        }
    }
    /**
     * 更新单位显示
     */

    public final void updateUnitLabels() {
        // unitNames.get throws if an AppSettings index is not below the list size of eight.
        leftUnitButton.setText((CharSequence) this.unitNames.get(AppSettings.convertPowerIndexL));
        rightUnitButton.setText((CharSequence) this.unitNames.get(AppSettings.convertPowerIndexR));

        // 允许刷新另一边
        if (leftValueButton.isSelected()) {
            // Recomputes the unselected side from the text already on the selected side, not from
            // inputBuffer, so right after onViewCreated it converts the "1" shown there rather
            // than the buffer's "0".
            rightValueButton.setText(ExpressionFormatter.addGroupSeparators(getContext(),
                    convert(AppSettings.convertPowerIndexL,//左侧单位
                            AppSettings.convertPowerIndexR,//右侧单位

                            leftValueButton.getText().toString(),//input
                            true),//左侧输入
                    ","));
        } else {
            leftValueButton.setText(ExpressionFormatter.addGroupSeparators(getContext(),
                    convert(AppSettings.convertPowerIndexL,
                            AppSettings.convertPowerIndexR,

                            rightValueButton.getText().toString(),
                            false),//右侧输入
                    ","));
        }
    }
    @SuppressLint("NonConstantResourceId")
    @Override
    public final void onClick(View v) {
        // Digit and point keys append only while the buffer is under 15 characters, yet each of
        // them still refreshes the display when nothing was added.
        int id = v.getId();
        if (id == R.id.clear) {
            if (inputBuffer.length() != 0) {
                // Removes the last character; if that empties the buffer, updateDisplay puts back
                // "0".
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
        } else if (id == R.id.first_item || id == R.id.second_item) {
            // Both unit labels open the same picker with the full name list and both current
            // indices.
            Intent intent = new Intent(getActivity(), DataSelectDialog.class);
            intent.putStringArrayListExtra("list_data", unitNames);
            intent.putExtra("index_Left", AppSettings.convertPowerIndexL);
            intent.putExtra("index_Right", AppSettings.convertPowerIndexR);
            // Tells DataSelectDialog which converter page opened it. The chosen indices come back
            // through AppSettings, not through a result.
            intent.putExtra("index_Pager", 5);
            startActivity(intent);
        } else if (id == R.id.left_item) {//左输入框
            // Sets the flag that later decides direction in updateDisplay, updateUnitLabels and
            // the swap.
            this.leftValueButton.setSelected(true);
            androidx.fragment.app.p_2.z(this.rightValueButton, false, this.inputBuffer, DEFAULT_INDEX);
        } else if (id == R.id.right_item) {//右输入框
            this.leftValueButton.setSelected(false);
            androidx.fragment.app.p_2.z(this.rightValueButton, true, this.inputBuffer, DEFAULT_INDEX);
        } else if (id == R.id.change) {//换单位按键
            // Swapping two equal units would change nothing, so the whole swap is skipped.
            if (AppSettings.convertPowerIndexL != AppSettings.convertPowerIndexR) {
                // Labels and AppSettings indices are swapped together so the labels keep naming
                // the indices convert uses.
                CharSequence text = leftUnitButton.getText();

                int tempPair = AppSettings.convertPowerIndexL;

                leftUnitButton.setText(rightUnitButton.getText());
                rightUnitButton.setText(text);
                AppSettings.convertPowerIndexL = AppSettings.convertPowerIndexR;
                AppSettings.convertPowerIndexR = tempPair;

                // The selected side keeps its text and the other side is recomputed; for example,
                // left 1500 with watt and kilowatt swapped to kilowatt and watt gives 1500 * 1000
                // / 1 = 1500000 on the right.
                if (leftValueButton.isSelected()) {
                    rightValueButton.setText(ExpressionFormatter.addGroupSeparators(getContext(),
                            convert(AppSettings.convertPowerIndexL, AppSettings.convertPowerIndexR, leftValueButton.getText().toString(), true),//当选择左侧的时候 默认展示左侧转换 反之也是
                            ","));
                } else {
                    leftValueButton.setText(ExpressionFormatter.addGroupSeparators(getContext(),
                            convert(AppSettings.convertPowerIndexL, AppSettings.convertPowerIndexR, rightValueButton.getText().toString(), false),
                            ","));
                }
            }
        }


    }
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        resolveColor();
        contentView = inflater.inflate(R.layout.power_converter, container, false);
        BlurView blurView = contentView.findViewById(R.id.blurView);
        View statusBar = contentView.findViewById(R.id.statusbar);
        View rootView = requireActivity().getWindow().getDecorView().getRootView();
        // The listener is set on the activity window's root view, with this layout's status bar
        // view handed to it.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new SharedInsetsListener(15, statusBar));
        setupBlur(blurView, contentView);
        return contentView;
    }

    @Override

    public final void onDestroyView() {

        super.onDestroyView();
        // Drops the clear key reference once the view is gone; onViewCreated assigns it again.
        clearButton = null;
    }
    @Override
    public final boolean onLongClick(View v) {
        // A long press on the clear key empties the whole buffer, which updateDisplay turns back
        // into "0"; returning true consumes the long press.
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
        // The list outlives the view, so it is cleared first; otherwise every recreation would
        // append another eight names.
        if (!unitNames.isEmpty()) {
            unitNames.clear();
        }
        unitNames.add(getString(R.string.watt));
        unitNames.add(getString(R.string.kilowatt));
        unitNames.add(getString(R.string.metric_horsepower_power));
        unitNames.add(getString(R.string.imperial_horsepower_power));
        unitNames.add(getString(R.string.mechanical_horsepower_power));
        unitNames.add(getString(R.string.piston_horsepower_power));
        unitNames.add(getString(R.string.calorie_per_second));
        unitNames.add(getString(R.string.calorie_per_hour));
        leftUnitButton = view.findViewById(R.id.first_item);
        rightUnitButton = view.findViewById(R.id.second_item);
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
        ImageButton change = view.findViewById(R.id.change);
        leftValueButton = view.findViewById(R.id.left_item);
        rightValueButton = view.findViewById(R.id.right_item);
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
        // The left side starts selected and shows "1" while the buffer holds "0", so the first
        // conversion shown is of 1, and the first key press rewrites the left side from the
        // buffer.
        leftValueButton.setText("1");
        inputBuffer.setLength(0);
        inputBuffer.append("0");
        updateUnitLabels();
        // A tint of 0 leaves the clear key with its layout background.
        int tint = AppUtil.resolveColor(colorFirst,colorSecond, requireContext());
        if (tint != 0) {
            clearButton.setBackgroundColor(tint);
        }
    }
}
