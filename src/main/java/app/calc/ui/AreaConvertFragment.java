/*
 * Implements the area conversion page. Digits typed on the keypad collect in inputBuffer, and each
 * key press normalizes that buffer and shows it on whichever of the two value buttons is selected,
 * while the other value button shows the converted amount. convertArea does the arithmetic with a
 * fixed table of factors. The unit choice is held in the shared static indexes
 * AppSettings.convertAreaIndexL and convertAreaIndexR; the switch key swaps them, and they are
 * sent to DataSelectDialog when a unit button is tapped. onCreateView must run before
 * onViewCreated: it loads the theme indexes, and onViewCreated then builds the unit list, finds
 * the views, registers this fragment as the listener and paints the first result.
 */
package app.calc.ui;

import timber.log.Timber;
import com.example.simplecalculate.app.AppLogger;
import androidx.core.view.ViewCompat;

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

import expression.ExpressionFormatter;

import java.util.ArrayList;

/**
 * Area converter page. It keeps a typed number in inputBuffer and shows it and its converted value
 * on two buttons. The selected units are read from the static fields limitZ (left) and paramA
 * (right) of AppSettings.
 */
public class AreaConvertFragment extends BaseConvertFragment {  // 继承基类
    /**
     * 单位列表
     */
    public final ArrayList unitNames = new ArrayList<>();
    /**
     * The unit buttons show unit names and open the picker. The mode buttons show values, and
     * leftModeButton's selected state decides which side is the typed input.
     */
    public Button leftUnitButton, rightUnitButton,
            leftModeButton, rightModeButton;
    /**
     * Besides deleting one character, this key gets the theme background color and the long-click
     * clear.
     */
    public ImageButton deleteButton;
    /**
     * resolveColor copies these from AppSettings.themeType and customColor, and onViewCreated
     * hands them to AppUtil.resolveColor.
     */
    public int colorStartIndex, colorEndIndex;
    /**
     * Used both as the first position in inputBuffer and as the pager index sent to
     * DataSelectDialog.
     */
    public static final int ZERO_INDEX = 0;

    /**
     * Typed characters. onClick stops inserting once the buffer reaches 15 characters, and
     * refreshDisplay never leaves it empty.
     */
    public final StringBuilder inputBuffer = new StringBuilder();
    /**
     * Inserts keypad tokens into the buffer and rounds conversion results through formatWithScale.
     */
    public final ExpressionFormatter formatter = new ExpressionFormatter();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This runs before onViewCreated reads colorStartIndex and colorEndIndex. The override
        // below does not call the base version, so themeColor is never set for this page.
        resolveColor(); // 读取当前主题索引
        View view = inflater.inflate(R.layout.fragment_area, container, false);
        View root0 = view.findViewById(R.id.convert_root);
        // The insets listener is attached to the activity's decor root view rather than to this
        // fragment's view, and it is given the content root root0.
        View window = requireActivity().getWindow().getDecorView().getRootView();
        // 为根视图注册边衬区监听
        ViewCompat.setOnApplyWindowInsetsListener(window, new SharedInsetsListener(9, root0));
        // setupBlur skips setup if either view is null.
        this.setupBlur(view.findViewById(R.id.blurview), view);
        return view;
    }

    /**
     * 读取当前主题索引
     */
    @Override
    public final void resolveColor() {
        // Only the two indexes are copied here. No color is computed, because onViewCreated
        // resolves the actual color from these indexes.
        colorStartIndex = AppSettings.themeType;
        colorEndIndex = AppSettings.customColor;
    }

    /**
     * 面积单位转换函数
     *
     * @param left   左侧单位(当前界面使用)
     * @param right  右侧单位(当前界面使用)
     * @param value  要转换的值
     * @param status 是否是左边开始转换
     * @return 转换结果
     */
    public final String convertArea(int left, int right, String value, boolean status) {
        // Commas are stripped because refreshUnitLabels and the switch key pass back button text
        // that addGroupSeparators has grouped, so "1,234" becomes "1234" before parsing.
        String doubleLeft = value.replaceAll(",", "");// 变量值去逗号号化

        // The unit pair is logged as text such as "4,3" before any validation.
        String leftRight = left + "," + right;
        Object[] args = new Object[0];
        AppLogger.logger.debug(leftRight, args);
        // 各单位相对平方米的换算系数
        double[] unit = new double[]{1e-6, 0.0001, 0.01, 1, 100, 10000, 1000000,
                0.09290304,
                2.58998811e6, 6.4516e-4, 4046.8564224, 666.66666667, 66666.66666667};
        // Because | does not short-circuit, all three tests are evaluated. An empty value, or an
        // index at or past the table length of 13, returns "0000" without parsing. Negative
        // indexes pass this test and instead fail inside the try.
        if (doubleLeft.isEmpty()| left>= unit.length|right >= unit.length) {
            return "0000";
        }
        double result;
        try {
            // exp4j parses the cleaned text as an expression. Any parse or evaluation failure, or
            // an out-of-range table access below, reaches the catch and returns "err".
            double pre = new net.objecthunter.exp4j.ExpressionBuilder(doubleLeft).build().evaluate();
            // When status is true the value is a left-side amount: it is multiplied by the left
            // factor and divided by the right one. For example, left 4, right 3 and value "2"
            // gives 2 * 100 / 1 = 200. When status is false the value is a right-side amount and
            // the factors trade places.
            if (status){
                 result =  pre * unit[left] / unit[right];
            }else{
                 result =  pre * unit[right] / unit[left];
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logger.debug("convertArea_ERR", new Object[0]);
            return "err";
        }
        // Results below 1e-11, which includes zero and negatives, skip formatWithScale and come
        // straight from Double.toString, so "0" converts to "0.0". Larger results are rounded by
        // formatWithScale with scale 11.
        if (result < 1e-11) {
            Timber.tag("AreaConvert计算结果1").d(Double.toString(result));
            return Double.toString(result);
        } else {
            Timber.tag("AreaConvert计算结果2").d(Double.toString(result));
            return formatter.formatWithScale(11, Double.toString(result));
        }
    }

    /**
     * Normalizes inputBuffer, then shows it on the selected value button and its conversion on the
     * other. An empty buffer becomes "0", and a leading zero not followed by '.' is dropped, so
     * "07" shows as "7" while "0.7" is kept. Only one leading character is removed per call.
     */
    public final void refreshDisplay() {
        StringBuilder sb = inputBuffer;
        if (sb.length() == 0) {
            sb.append(0);
        } else if (sb.length() > 1 && sb.charAt(ZERO_INDEX) == '0' && sb.charAt(1) != '.') {
            sb.delete(ZERO_INDEX, 1);
        }
        // When the right button is selected, the buffer is the right-side amount, so convertArea
        // is called with status false to produce the left side.
        if (leftModeButton.isSelected()) {
            leftModeButton.setText(ExpressionFormatter.addGroupSeparators(getContext(), sb.toString(), ","));
            rightModeButton.setText(ExpressionFormatter.addGroupSeparators(getContext(), convertArea(AppSettings.convertAreaIndexL, AppSettings.convertAreaIndexR, sb.toString(), true), ","));
        } else {
            rightModeButton.setText(ExpressionFormatter.addGroupSeparators(getContext(), sb.toString(), ","));
            leftModeButton.setText(ExpressionFormatter.addGroupSeparators(getContext(), convertArea(AppSettings.convertAreaIndexL, AppSettings.convertAreaIndexR, sb.toString(), false), ","));
        }
    }

    /**
     * Shows the unit names for the stored indexes, then recomputes the unselected value from the
     * text already displayed on the selected button rather than from inputBuffer. Both indexes
     * must lie within unitNames, or get throws.
     */
    public final void refreshUnitLabels() {
        leftUnitButton.setText((CharSequence) unitNames.get(AppSettings.convertAreaIndexL));
        rightUnitButton.setText((CharSequence) unitNames.get(AppSettings.convertAreaIndexR));
        if (leftModeButton.isSelected()) {
            rightModeButton.setText(ExpressionFormatter.addGroupSeparators(getContext(),
                    convertArea(AppSettings.convertAreaIndexL, AppSettings.convertAreaIndexR, leftModeButton.getText().toString(), true), ","));
        } else {
            leftModeButton.setText(ExpressionFormatter.addGroupSeparators(getContext(),
                    convertArea(AppSettings.convertAreaIndexL, AppSettings.convertAreaIndexR, rightModeButton.getText().toString(), false), ","));
        }
    }

    @Override
    public final void onViewCreated(View v, Bundle s) {
        // The list is rebuilt each time the view is created, and clearing it first keeps a
        // re-created view from doubling the entries. The add order fixes the index that
        // AppSettings stores and that convertArea uses to look up factors.
        if (unitNames.size() > 0) unitNames.clear();
        unitNames.add(getString(R.string.string_5));
        unitNames.add(getString(R.string.square_millimeter));
        unitNames.add(getString(R.string.square_centimeter));
        unitNames.add(getString(R.string.square_metre));
        unitNames.add(getString(R.string.square_kilometer));
        unitNames.add(getString(R.string.square_inch));
        unitNames.add(getString(R.string.square_foot));
        unitNames.add(getString(R.string.square_yard));
        unitNames.add(getString(R.string.acre));
        unitNames.add(getString(R.string.square_mile));
        unitNames.add(getString(R.string.acreage));
        unitNames.add(getString(R.string.arpent));
        unitNames.add(getString(R.string.arid));

        // requireView works here because onCreateView has already returned the layout.
        leftUnitButton = requireView().findViewById(R.id.button2);
        rightUnitButton = requireView().findViewById(R.id.button3);

        deleteButton = (ImageButton) requireView().findViewById(R.id.imageButton_Delete);
        Button deci_button = (Button) requireView().findViewById(R.id.imageButton_Decimal);
        Button btn_num0 = (Button) requireView().findViewById(R.id.button_num0);
        Button btn_num1 = (Button) requireView().findViewById(R.id.button_num1);
        Button btn_num2 = (Button) requireView().findViewById(R.id.button_num2);
        Button btn_num3 = (Button) requireView().findViewById(R.id.button_num3);
        Button btn_num4 = (Button) requireView().findViewById(R.id.button_num4);
        Button btn_num5 = (Button) requireView().findViewById(R.id.button_num5);
        Button btn_num6 = (Button) requireView().findViewById(R.id.button_num6);
        Button btn_num7 = (Button) requireView().findViewById(R.id.button_num7);
        Button btn_num8 = (Button) requireView().findViewById(R.id.button_num8);
        Button btn_num9 = (Button) requireView().findViewById(R.id.button_num9);
        ImageButton switchButton = (ImageButton) requireView().findViewById(R.id.imageButton_Switch);

        leftModeButton = (Button) requireView().findViewById(R.id.number_Button19);
        rightModeButton = (Button) requireView().findViewById(R.id.number_Button18);

        // Every key shares this fragment as its click listener, and onClick tells the keys apart
        // by view id. Only the delete key also gets a long-click listener.
        deleteButton.setOnClickListener(this);
        deci_button.setOnClickListener(this);
        btn_num0.setOnClickListener(this);
        btn_num1.setOnClickListener(this);
        btn_num2.setOnClickListener(this);
        btn_num3.setOnClickListener(this);
        btn_num4.setOnClickListener(this);
        btn_num5.setOnClickListener(this);
        btn_num6.setOnClickListener(this);
        btn_num7.setOnClickListener(this);
        btn_num8.setOnClickListener(this);
        btn_num9.setOnClickListener(this);
        leftModeButton.setOnClickListener(this);
        rightModeButton.setOnClickListener(this);
        leftUnitButton.setOnClickListener(this);
        rightUnitButton.setOnClickListener(this);
        switchButton.setOnClickListener(this);
        deleteButton.setOnLongClickListener(this);

        //leftModeButton填入1
        leftModeButton.setSelected(true);
        // At the start the left side is the input and shows "1", while inputBuffer holds "0".
        // refreshUnitLabels converts that "1", and the first digit, decimal or delete press
        // replaces the display with the buffer's contents.
        leftModeButton.setText("1");
        inputBuffer.setLength(0);
        inputBuffer.append("0");
        // This call must come after the mode buttons are found and the left one is selected,
        // because it reads that selected state and the button's text.
        refreshUnitLabels();
        // 背景色应用
        int resolveColor = AppUtil.resolveColor(this.colorStartIndex, this.colorEndIndex, this.requireContext());
        // If AppUtil.resolveColor returns zero, the delete key keeps its layout background.
        if (resolveColor != 0) {
            deleteButton.setBackgroundColor(resolveColor);
        }
    }

    @Override

    /*
     * 键盘的点击响应事件
     */
    public final void onClick(View v) {
        StringBuilder sb = inputBuffer;
        ExpressionFormatter fmt = formatter;
        // Keys are matched by view id. These old-style cases need their break statements, or
        // execution would fall into the next case.
        switch (v.getId()) {
            case R.id.button_num0:
                // A digit is inserted only while the buffer is shorter than 15 characters, but the
                // display always refreshes, so a 16th press just redraws the same value.
                if (sb.length() < 15) fmt.insertToken(sb, "0");
                refreshDisplay();
                break;
            case R.id.button_num1:
                if (sb.length() < 15) fmt.insertToken(sb, "1");
                refreshDisplay();
                break;
            case R.id.button_num2:
                if (sb.length() < 15) fmt.insertToken(sb, "2");
                refreshDisplay();
                break;
            case R.id.button_num3:
                if (sb.length() < 15) fmt.insertToken(sb, "3");
                refreshDisplay();
                break;
            case R.id.button_num4:
                if (sb.length() < 15) fmt.insertToken(sb, "4");
                refreshDisplay();
                break;
            case R.id.button_num5:
                if (sb.length() < 15) fmt.insertToken(sb, "5");
                refreshDisplay();
                break;
            case R.id.button_num6:
                if (sb.length() < 15) fmt.insertToken(sb, "6");
                refreshDisplay();
                break;
            case R.id.button_num7:
                if (sb.length() < 15) fmt.insertToken(sb, "7");
                refreshDisplay();
                break;
            case R.id.button_num8:
                if (sb.length() < 15) fmt.insertToken(sb, "8");
                refreshDisplay();
                break;
            case R.id.button_num9:
                if (sb.length() < 15) fmt.insertToken(sb, "9");
                refreshDisplay();
                break;
            case R.id.imageButton_Switch:
                // Swapping equal units would change nothing, so the key does nothing in that case.
                // Otherwise the labels and indexes are swapped, and the unselected side is
                // recomputed from the displayed text of the selected button.
                if (AppSettings.convertAreaIndexL != AppSettings.convertAreaIndexR) {
                    CharSequence temp = this.leftUnitButton.getText();
                    this.leftUnitButton.setText(this.rightUnitButton.getText());
                    this.rightUnitButton.setText(temp);
                    // The shared indexes are swapped as well as the labels, so other readers of
                    // AppSettings see the new order.
                    int temp_index_selectedLeft = AppSettings.convertAreaIndexL;
                    AppSettings.convertAreaIndexL = AppSettings.convertAreaIndexR;
                    AppSettings.convertAreaIndexR = temp_index_selectedLeft;
                    if (this.leftModeButton.isSelected()) {
                        this.rightModeButton.setText(ExpressionFormatter.addGroupSeparators(this.getContext(), this.convertArea(AppSettings.convertAreaIndexL, AppSettings.convertAreaIndexR, this.leftModeButton.getText().toString(), true), ","));
                    } else {
                        this.leftModeButton.setText(ExpressionFormatter.addGroupSeparators(this.getContext(), this.convertArea(AppSettings.convertAreaIndexL, AppSettings.convertAreaIndexR, this.rightModeButton.getText().toString(), false), ","));
                    }
                }
                break;
            case R.id.imageButton_Decimal:
                // The decimal point counts toward the same 15-character cap. Nothing here checks
                // for an existing point; that is left to insertToken.
                if (sb.length() < 15) fmt.insertToken(sb, ".");
                refreshDisplay();
                break;
            case R.id.imageButton_Delete:
                // Removes the last character if there is one. refreshDisplay then turns an empty
                // buffer back into "0".
                if (sb.length() != 0) sb.delete(sb.length() - 1, sb.length());
                refreshDisplay();
                break;
            // Both unit buttons open the same picker with the full list and both current indexes,
            // so either side can be changed from it. ZERO_INDEX is sent as this page's pager
            // index.
            case R.id.button2, R.id.button3:
                Intent intent = new Intent(getActivity(), DataSelectDialog.class);    // 活动与活动之间的传递
                intent.putStringArrayListExtra("list_data", unitNames);
                intent.putExtra("index_Left", AppSettings.convertAreaIndexL);  // 传递当前选中的左边的单位
                intent.putExtra("index_Right", AppSettings.convertAreaIndexR);  // 传递当前选中的右边的单位
                intent.putExtra("index_Pager", ZERO_INDEX);  // 传递当前 ViewPager 的索引
                startActivity(intent);
                break;
            case R.id.number_Button19:
                // Marking the left button makes it the input side for later refreshDisplay and
                // refreshUnitLabels calls.
                leftModeButton.setSelected(true);
                // 交给 p_2.z 处理右侧按钮与输入缓冲
                androidx.fragment.app.p_2.z(rightModeButton, false, sb, 0);
                break;
            case R.id.number_Button18:
                // Deselecting the left button makes the right one the input side, so later
                // conversions run with status false.
                leftModeButton.setSelected(false);
                // 交给 p_2.z 处理右侧按钮与输入缓冲
                androidx.fragment.app.p_2.z(rightModeButton, true, sb, 0);
                break;
        }
    }

    @Override

    /*
     * 按钮长按事件
     */
    public final boolean onLongClick( View v) {
        if (v.getId() == R.id.imageButton_Delete) {
            // After clearing, refreshDisplay shows the buffer as "0".
            inputBuffer.delete(ZERO_INDEX, inputBuffer.length());   // 清空输入
            refreshDisplay();
        }
        // Returning true for every view consumes the long press, so no click follows it.
        return true;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The delete button reference is released once the view is torn down. The other view
        // fields keep theirs until onViewCreated reassigns them.
        deleteButton = null;
    }
}
