/*
 * Implements the density conversion page along the same path as the area page. Keypad input
 * collects in inputBuffer, refreshDisplay normalizes it, and convertDensity converts the selected
 * value button's amount into the other. The units come from the shared static indexes
 * AppSettings.convertDensityIndexL and convertDensityIndexR; the switch key swaps them, and they
 * are sent to DataSelectDialog with pager index 15. onCreateView stores the inflated layout in
 * rootView and loads the theme indexes, and onViewCreated then builds the nine-entry unit list,
 * wires the listeners and paints the first result.
 */
package app.calc.ui;

import timber.log.Timber;
import app.core.UnitConverter;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.account.SharedInsetsListener;
import com.example.simplecalculate.ui.fragment.DataSelectDialog;
import com.example.simplecalculate.util.AppUtil;

import androidx.core.view.ViewCompat;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import expression.ExpressionFormatter;

import eightbitlab.com.blurview.BlurView;

import java.util.ArrayList;

/**
 * Density converter page. It works like the area page, but its unit indexes come from the static
 * fields valueB0 (left) and valueC0 (right) of AppSettings.
 */
public class DensityConvertFragment extends BaseConvertFragment {  // 继承基类

    /**
     * Unit names in picker order. Each position is also the index into convertDensity's factor
     * table, since both are looked up with the same stored index.
     */
    public final ArrayList unitNames = new ArrayList<>();
    /**
     * The value buttons. leftModeButton's selected state marks which of them holds the typed
     * input.
     */
    public Button leftModeButton, rightModeButton;
    /**
     * The unit label buttons, which open the picker.
     */
    public Button leftUnitButton, rightUnitButton;
    public ImageButton deleteButton;
    /**
     * resolveColor copies these from AppSettings, and onViewCreated passes them to
     * AppUtil.resolveColor for the delete key's background.
     */
    public int colorStartIndex, colorEndIndex;
    /**
     * Holds the layout inflated in onCreateView. onViewCreated uses its own view parameter
     * instead.
     */
    public View rootView;
    public static final int ZERO_INDEX = 0;

    /**
     * Typed characters. onClick caps it at 15 characters, and refreshDisplay never leaves it
     * empty.
     */
    public final StringBuilder inputBuffer = new StringBuilder();
    public final ExpressionFormatter formatter = new ExpressionFormatter();

    @Override
    public final View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This must run before onViewCreated reads the color indexes. The override below does not
        // compute themeColor.
        resolveColor(); // 读取当前主题索引
        this.rootView = inflater.inflate(R.layout.fragment_density2, container, false);
        View root0 = rootView.findViewById(R.id.convert_root);
        // The insets listener is attached to the activity's decor root view, with the content root
        // passed to it.
        View window = this.requireActivity().getWindow().getDecorView().getRootView();
        // 为根视图注册边衬区监听
        ViewCompat.setOnApplyWindowInsetsListener(window, new SharedInsetsListener(10, root0));
        // The blur view is looked up by its density-specific id. setupBlur skips setup if it is
        // null.
        this.setupBlur((BlurView) this.rootView.findViewById(R.id.blurview_density), this.rootView);
        return this.rootView;
    }

    @Override
    public final void onViewCreated( View view,  Bundle savedInstanceState) {
        // Clearing first keeps a re-created view from doubling the list. The add order fixes the
        // indexes stored in AppSettings.
        if (!unitNames.isEmpty()) unitNames.clear();
        unitNames.add(getString(R.string.density_tone_intensity));
        unitNames.add(getString(R.string.density_gram_intensity));

        unitNames.add(getString(R.string.kilogram_intensity));
        unitNames.add(getString(R.string.density_ounce_intensity));

        unitNames.add(getString(R.string.density_pound_intensity));
        unitNames.add(getString(R.string.density_Slug_intensity));
        unitNames.add(getString(R.string.density_pound_force_intensity));

        unitNames.add(getString(R.string.density_US_gal));
        unitNames.add(getString(R.string.density_UK_gal));

        // Views are found through the view argument, which is the layout onCreateView returned.
        leftUnitButton = (Button) view.findViewById(R.id.button_density_left);
        rightUnitButton = (Button) view.findViewById(R.id.button_density_right);

        leftModeButton = (Button) view.findViewById(R.id.number_Button_density_left);
        rightModeButton = (Button) view.findViewById(R.id.number_Button_density_right);

        deleteButton = (ImageButton) view.findViewById(R.id.imageButton_Delete);
        Button deci_button = (Button) view.findViewById(R.id.imageButton_Decimal);
        Button btn_num0 = (Button) view.findViewById(R.id.button_num0);
        Button btn_num1 = (Button) view.findViewById(R.id.button_num1);
        Button btn_num2 = (Button) view.findViewById(R.id.button_num2);
        Button btn_num3 = (Button) view.findViewById(R.id.button_num3);
        Button btn_num4 = (Button) view.findViewById(R.id.button_num4);
        Button btn_num5 = (Button) view.findViewById(R.id.button_num5);
        Button btn_num6 = (Button) view.findViewById(R.id.button_num6);
        Button btn_num7 = (Button) view.findViewById(R.id.button_num7);
        Button btn_num8 = (Button) view.findViewById(R.id.button_num8);
        Button btn_num9 = (Button) view.findViewById(R.id.button_num9);
        ImageButton switchButton = (ImageButton) view.findViewById(R.id.imageButton_Switch_density);

        // Every key shares this fragment as its listener, and onClick tells the keys apart by view
        // id. Only the delete key also clears on long click.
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
        // At the start the left side is the input and shows "1", while inputBuffer holds "0". The
        // first digit, decimal or delete press replaces the display with the buffer's contents.
        leftModeButton.setText("1");
        inputBuffer.setLength(0);
        inputBuffer.append("0");
        // This call must follow the mode button setup, because it reads the left button's selected
        // state and text.
        refreshUnitLabels();
        // 背景色应用
        int resolveColor = AppUtil.resolveColor(this.colorStartIndex, this.colorEndIndex, this.requireContext());
        // If the color resolves to zero, the delete key keeps its layout background.
        if (resolveColor != 0) {
            deleteButton.setBackgroundColor(resolveColor);
        }
    }

    public final String convertDensity( int left, int right,  String value, boolean status) {
        // Commas are stripped because refreshUnitLabels and the switch key pass back text grouped
        // by addGroupSeparators, so "1,000" becomes "1000".
        String doubleLeft = value.replaceAll(",", "");// 变量值去逗号号化
        String leftRight = left + "," + right;
        Timber.tag("DensityConvert左右单位").d(leftRight);
        // 各单位的换算系数
        double[] densityFactor = new double[]{1000, 1, 1e-3, 1e6, 1000, 1, 7.4891517091182, 16.018463372971, 27679.904710267};

        // The factor table has nine entries, so any index of 9 or above, or an empty value,
        // returns "0000". All tests run because | does not short-circuit. A negative index fails
        // inside the try and returns "err".
        if (doubleLeft.isEmpty()|left>=densityFactor.length|(right >= densityFactor.length)) {
            return "0000";
        }
        double str = 0;
        try {
            // Parse failures from exp4j and bad table accesses both reach the catch below.
            double pre = new net.objecthunter.exp4j.ExpressionBuilder(doubleLeft).build().evaluate();
            // When status is true the value is a left-side amount. For example, left 0, right 1
            // and value "3" passes the product 3 * 1000 = 3000 and the divisor 1 to
            // UnitConverter.divideExact. When status is false the factors trade places.
            if (status){
                 str = UnitConverter.divideExact(pre * densityFactor[left], densityFactor[right]);
            }else{
                 str = UnitConverter.divideExact(pre * densityFactor[right], densityFactor[left]);
            }
        } catch (Exception e) {
            e.printStackTrace();
            String eString = "convertDensity_ERR";
            Timber.tag("DensityConvert出现计算错误").d(eString);
            return "err";
        }
        // Results below 1e-11, including zero and negatives, come straight from Double.toString.
        // Other results are rounded by formatWithScale with scale 11.
        if (str < 1e-11) {
            Timber.tag("DensityConvert计算结果1").d(Double.toString(str));
            return Double.toString(str);
        } else {
            Timber.tag("DensityConvert计算结果2").d(Double.toString(str));
            return formatter.formatWithScale(11, Double.toString(str));
        }
    }

    /**
     * An empty buffer becomes "0", and a leading zero not followed by '.' is dropped, so "09"
     * becomes "9" while "0.9" stays. The buffer is shown on the selected button and its conversion
     * on the other.
     */
    public final void refreshDisplay() {
        StringBuilder sb = inputBuffer;
        if (sb.length() == 0) {
            sb.append(0);
        } else if (sb.length() > 1 && sb.charAt(ZERO_INDEX) == '0' && sb.charAt(1) != '.') {
            sb.delete(ZERO_INDEX, 1);
        }
        // A selected left button means the buffer is a left-side amount, so status is true.
        // Otherwise status is false and the left side is computed.
        if (leftModeButton.isSelected()) {
            leftModeButton.setText(ExpressionFormatter.addGroupSeparators(getContext(), sb.toString(), ","));
            rightModeButton.setText(ExpressionFormatter.addGroupSeparators(getContext(), convertDensity(AppSettings.convertDensityIndexL, AppSettings.convertDensityIndexR, sb.toString(), true), ","));
        } else {
            rightModeButton.setText(ExpressionFormatter.addGroupSeparators(getContext(), sb.toString(), ","));
            leftModeButton.setText(ExpressionFormatter.addGroupSeparators(getContext(), convertDensity(AppSettings.convertDensityIndexL, AppSettings.convertDensityIndexR, sb.toString(), false), ","));
        }
    }

    /**
     * The unselected value is recomputed from the selected button's displayed text, not from
     * inputBuffer. An index outside unitNames makes get throw.
     */
    public final void refreshUnitLabels() {
        leftUnitButton.setText((CharSequence) unitNames.get(AppSettings.convertDensityIndexL));
        rightUnitButton.setText((CharSequence) unitNames.get(AppSettings.convertDensityIndexR));
        if (leftModeButton.isSelected()) {
            rightModeButton.setText(ExpressionFormatter.addGroupSeparators(getContext(),
                    convertDensity(AppSettings.convertDensityIndexL, AppSettings.convertDensityIndexR, leftModeButton.getText().toString(), true), ","));
        } else {
            leftModeButton.setText(ExpressionFormatter.addGroupSeparators(getContext(),
                    convertDensity(AppSettings.convertDensityIndexL, AppSettings.convertDensityIndexR, rightModeButton.getText().toString(), false), ","));
        }
    }

    @Override
    public final void onClick(View v) {
        StringBuilder sb = inputBuffer;
        ExpressionFormatter fmt = formatter;
        // These arrow-style cases never fall through, so no break statements are needed.
        switch (v.getId()) {
            // Either unit button opens the picker with the full list, both current indexes and
            // pager index 15.
            case R.id.button_density_left, R.id.button_density_right -> {
                Intent intent = new Intent(this.getActivity(), DataSelectDialog.class);
                intent.putStringArrayListExtra("list_data", this.unitNames);
                intent.putExtra("index_Left", AppSettings.convertDensityIndexL);
                intent.putExtra("index_Right", AppSettings.convertDensityIndexR);
                intent.putExtra("index_Pager", 15);
                this.startActivity(intent);
            }
            case R.id.imageButton_Switch_density -> {
                // When both sides already use the same unit, the key does nothing.
                if (AppSettings.convertDensityIndexL != AppSettings.convertDensityIndexR) {
                    CharSequence temp = this.leftUnitButton.getText();
                    this.leftUnitButton.setText(this.rightUnitButton.getText());
                    this.rightUnitButton.setText(temp);
                    // The shared indexes are swapped along with the labels, so the picker and
                    // later conversions see the new order.
                    int temp_index_selectedLeft = AppSettings.convertDensityIndexL;
                    AppSettings.convertDensityIndexL = AppSettings.convertDensityIndexR;
                    AppSettings.convertDensityIndexR = temp_index_selectedLeft;
                    if (this.leftModeButton.isSelected()) {
                        this.rightModeButton.setText(ExpressionFormatter.addGroupSeparators(this.getContext(), this.convertDensity(AppSettings.convertDensityIndexL, AppSettings.convertDensityIndexR, this.leftModeButton.getText().toString(), true), ","));
                    } else {
                        this.leftModeButton.setText(ExpressionFormatter.addGroupSeparators(this.getContext(), this.convertDensity(AppSettings.convertDensityIndexL, AppSettings.convertDensityIndexR, this.rightModeButton.getText().toString(), false), ","));
                    }
                }
            }
            case R.id.number_Button_density_left -> {
                // The left button becomes the input side for later conversions, which use status
                // true.
                leftModeButton.setSelected(true);
                // 交给 p_2.z 处理右侧按钮与输入缓冲
                androidx.fragment.app.p_2.z(rightModeButton, false, sb, 0);
            }
            case R.id.number_Button_density_right -> {
                // The right button becomes the input side, so later conversions run with status
                // false.
                leftModeButton.setSelected(false);
                // 交给 p_2.z 处理右侧按钮与输入缓冲
                androidx.fragment.app.p_2.z(rightModeButton, true, sb, 0);
            }
            case R.id.imageButton_Delete -> {
                // Removes the last character if there is one. refreshDisplay turns an empty buffer
                // back into "0".
                if (sb.length() != 0) sb.delete(sb.length() - 1, sb.length());
                refreshDisplay();
            }
            case R.id.imageButton_Decimal -> {
                // The decimal point shares the 15-character cap. Nothing here checks for a second
                // point.
                if (sb.length() < 15) fmt.insertToken(sb, ".");
                refreshDisplay();
            }
            case R.id.button_num0 -> {
                // Insertion stops at 15 characters, but the display still refreshes.
                if (sb.length() < 15) fmt.insertToken(sb, "0");
                refreshDisplay();
            }
            case R.id.button_num1 -> {
                if (sb.length() < 15) fmt.insertToken(sb, "1");
                refreshDisplay();
            }
            case R.id.button_num2 -> {
                if (sb.length() < 15) fmt.insertToken(sb, "2");
                refreshDisplay();
            }
            case R.id.button_num3 -> {
                if (sb.length() < 15) fmt.insertToken(sb, "3");
                refreshDisplay();
            }
            case R.id.button_num4 -> {
                if (sb.length() < 15) fmt.insertToken(sb, "4");
                refreshDisplay();
            }
            case R.id.button_num5 -> {
                if (sb.length() < 15) fmt.insertToken(sb, "5");
                refreshDisplay();
            }
            case R.id.button_num6 -> {
                if (sb.length() < 15) fmt.insertToken(sb, "6");
                refreshDisplay();
            }
            case R.id.button_num7 -> {
                if (sb.length() < 15) fmt.insertToken(sb, "7");
                refreshDisplay();
            }
            case R.id.button_num8 -> {
                if (sb.length() < 15) fmt.insertToken(sb, "8");
                refreshDisplay();
            }
            case R.id.button_num9 -> {
                if (sb.length() < 15) fmt.insertToken(sb, "9");
                refreshDisplay();
            }
        }
    }
    @Override

    /*
     * 按钮长按事件
     */
    public final boolean onLongClick( View v) {
        if (v.getId() == R.id.imageButton_Delete) {
            // After clearing, refreshDisplay shows "0".
            inputBuffer.delete(ZERO_INDEX, inputBuffer.length());   // 清空输入
            refreshDisplay();
        }
        // Returning true for every view consumes the long press, so no click follows it.
        return true;
    }

    /**
     * 读取当前主题索引
     */
    @Override
    public final void resolveColor() {
        // Only the indexes are copied here. The color is resolved in onViewCreated.
        this.colorStartIndex = AppSettings.themeType;
        this.colorEndIndex   = AppSettings.customColor;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Only the delete button reference is released here.
        deleteButton = null;
    }
}
