/*
 * Converts a typed number between sixteen length units, keeping the typed value on the selected
 * button and the converted value on the other. Setup binds the keypad, unit, value and swap
 * buttons to this fragment and shows 1 converted. Each key press edits inputBuffer and goes
 * through refreshDisplay, which runs convert in the direction given by the selected button. Unit
 * indices are static fields in AppSettings that are read on every conversion, exchanged by swap,
 * and sent with page type 3 to the selection dialog.
 */
package app.calc.ui;

import app.core.UnitConverter;

import androidx.core.view.ViewCompat;

import expression.ExpressionFormatter;
import net.objecthunter.exp4j.ExpressionBuilder;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.account.SharedInsetsListener;
import com.example.simplecalculate.ui.fragment.DataSelectDialog;
import com.example.simplecalculate.util.AppUtil;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;

import eightbitlab.com.blurview.BlurView;

import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * Length unit converter page. It uses the same flow as the heat page, with its own shared indices
 * AppSettings.convertLengthIndexL and lengthRightIndex, its own layout, and page type 3 for the
 * selection dialog.
 */
public class LengthConverterFragment extends BaseConvertFragment {
    /**
     * Sixteen names, indices 0 to 15, after onViewCreated. refreshUnitLabels reads it by index
     * with no bounds check, so an AppSettings index of 16 or more throws there. The list is sent
     * whole as list_data.
     */
    public final ArrayList unitNames;
    public Button leftUnitButton;
    public Button rightUnitButton;
    /**
     * Whichever value button is selected shows inputBuffer; the other shows the conversion. Source
     * selected means forward.
     */
    public Button sourceValueButton;
    public Button targetValueButton;
    public ImageButton backspaceButton;
    /**
     * Holds the raw digits and dot without separators. Its length stays below 15 through onClick's
     * checks, and refreshDisplay turns an empty buffer back into 0.
     */
    public final StringBuilder inputBuffer;
    public final ExpressionFormatter formatter;
    /**
     * Filled by resolveColor from AppSettings. onViewCreated uses it with themeVariant to pick the
     * backspace button colour.
     */
    public int themeId;
    public int themeVariant;
    public View rootLayout;

    public static final int DEFAULT_UNIT = 0;

    /**
     * Only the list, buffer and formatter exist after construction. Buttons are null until
     * onViewCreated binds them.
     */
    public LengthConverterFragment() {
        this.unitNames = new ArrayList<>();
        this.inputBuffer = new StringBuilder();
        this.formatter = new ExpressionFormatter();
    }

    @Override
    public final void resolveColor() {
        // Runs at the start of onCreateView, so the colour lookup in onViewCreated uses the
        // settings current when this view was built.
        this.themeId = AppSettings.themeType;
        this.themeVariant = AppSettings.customColor;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.resolveColor();
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container.
        View view = inflater.inflate(R.layout.activity_extra_convert, container, false);
        this.rootLayout = view;
        View buttonContainer = view.findViewById(R.id.convert_buttons_grid);
        // ② requireActivity() 表示必须有宿主 Activity；若当前 Fragment 尚未依附 Activity，会抛异常
        Window window = requireActivity().getWindow();
        // ③ getDecorView() 获取整个窗口的顶层视图（装饰布局）
        View rootView = window.getDecorView().getRootView();

        WeakHashMap viewTagMap = null;
        // The insets listener is set on the decor root view. This page passes code 12 and its
        // button grid to SharedInsetsListener.
        ViewCompat.setOnApplyWindowInsetsListener(rootView,
                new SharedInsetsListener(12, buttonContainer));
        BlurView blurView = (BlurView) view.findViewById(2131296533);
        // rootLayout is assigned above before the base class setupBlur receives it along with the
        // blur view.
        this.setupBlur(blurView, rootLayout);
        return rootLayout;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // ① 清空现有的单位名称列表，避免重复添加
        if (this.unitNames.size() > 0) {
            // Emptying first keeps the list at sixteen entries when the same instance builds a new
            // view.
            this.unitNames.clear();
        }

        // ② 按索引顺序添加距离单位的文本表示
        //支援16個單位轉換
        this.unitNames.add(this.getString(2131886121));
        this.unitNames.add(this.getString(2131886116));
        this.unitNames.add(this.getString(2131886118));
        this.unitNames.add(this.getString(2131886088));
        this.unitNames.add(this.getString(2131886091));
        this.unitNames.add(this.getString(2131886115));
        this.unitNames.add(this.getString(2131886109));
        this.unitNames.add(this.getString(2131886563));
        this.unitNames.add(this.getString(2131886101));
        this.unitNames.add(this.getString(2131886117));
        this.unitNames.add(this.getString(2131886122));
        this.unitNames.add(this.getString(2131886354));
        this.unitNames.add(this.getString(2131886280));
        this.unitNames.add(this.getString(2131886597));
        this.unitNames.add(this.getString(2131886591));
        this.unitNames.add(this.getString(2131886111));

        // ③ 绑定UI控件
        // 单位按钮
        this.leftUnitButton = (Button) view.findViewById(2131296812);  // 距离单位选择按钮（左，第一个）
        this.rightUnitButton = (Button) view.findViewById(2131296813); // 距离单位选择按钮（右，第二个）

        // 功能按钮
        this.backspaceButton = (ImageButton) view.findViewById(2131296705); // backspace退格
        Button decimalPoint = (Button) view.findViewById(2131296706);           // .小数点

        // 数字键盘
        Button num0 = (Button) view.findViewById(2131296695); // 0
        Button num1 = (Button) view.findViewById(2131296696); // 1
        Button num2 = (Button) view.findViewById(2131296697); // 2
        Button num3 = (Button) view.findViewById(2131296698); // 3
        Button num4 = (Button) view.findViewById(2131296699); // 4
        Button num5 = (Button) view.findViewById(2131296700); // 5
        Button num6 = (Button) view.findViewById(2131296701); // 6
        Button num7 = (Button) view.findViewById(2131296702); // 7
        Button num8 = (Button) view.findViewById(2131296703); // 8
        Button num9 = (Button) view.findViewById(2131296704); // 9

        // 功能按钮
        ImageButton swapButton = (ImageButton) view.findViewById(2131296670); // swap交换

        // 数值显示和选择
        this.sourceValueButton = (Button) view.findViewById(2131298102);  // 源值：点击切换为源值输入模式
        this.targetValueButton = (Button) view.findViewById(2131298103);  // 目标值：点击切换为目标值输入模式

        // ④ 设置点击监听器
        // 退格和小数点
        this.backspaceButton.setOnClickListener(this);
        decimalPoint.setOnClickListener(this);

        // 数字按钮
        num0.setOnClickListener(this);
        num1.setOnClickListener(this);
        num2.setOnClickListener(this);
        num3.setOnClickListener(this);
        num4.setOnClickListener(this);
        num5.setOnClickListener(this);
        num6.setOnClickListener(this);
        num7.setOnClickListener(this);
        num8.setOnClickListener(this);
        num9.setOnClickListener(this);

        // 值按钮
        this.sourceValueButton.setOnClickListener(this);
        this.targetValueButton.setOnClickListener(this);

        // 功能按钮
        this.leftUnitButton.setOnClickListener(this);   // 距离单位选择按钮（左）
        this.rightUnitButton.setOnClickListener(this);  // 距离单位选择按钮（右）
        swapButton.setOnClickListener(this); // swap转换


        // Only backspace gets a long-press listener. onLongClick uses it to empty the whole
        // buffer.
        this.backspaceButton.setOnLongClickListener(this);

        // ⑥ 初始化数值显示
        this.sourceValueButton.setSelected(true);  // 初始选择源值
        this.sourceValueButton.setText("1");       // 默认源值为1
        // Replacing the whole range gives the same result as clearing and then appending 0.
        this.inputBuffer.replace(0, this.inputBuffer.length(), "0");             // 输入缓存初始化为0
        // Must follow the bindings above, because it writes both unit labels and one value button.
        this.refreshUnitLabels();                 // 更新单位标签和对应值

        // ⑦ 获取对应颜色值
        int buttonColorId = AppUtil.resolveColor(this.themeId, this.themeVariant, this.requireContext());
        // A colour of 0 keeps the button's layout background.
        if (buttonColorId != 0) {
            this.backspaceButton.setBackgroundColor(buttonColorId);
        }
    }

    /**
     * Computes value × factor[left] / factor[right] forward, or value × factor[right] /
     * factor[left] backward. Example: forward, left 7, right 5, value 10 gives 10 × 0.0254 / 1.0 =
     * 0.254; left 9, right 6, value 1 gives 1609.344 / 1000 = 1.609344. Returns err on any
     * exception, 0000 for an empty value or an index of 16 or more, and a number string otherwise.
     * Unlike the heat page, nothing is logged.
     */
    public final String convert(int leftUnitIndex, int rightUnitIndex, String sourceValue, boolean isForward) {
        // Button text contains comma separators from addGroupSeparators. Removing them lets text
        // read back from a button, such as 1,000, parse as 1000.
        String cleanValue = sourceValue.replaceAll(",", "");
        // Indices 6 and 14 share the factor 1000, so converting between them gives a ratio of 1.
        // Index 13 is half of index 6, so 1 at index 13 converts to 0.5 at index 6.
        double[] conversionFactors = new double[]{1.0E-9D,
                1.0E-6D,
                0.001D,
                0.01D,
                0.1D,
                1.0D,
                1000.0D,
                0.0254D,
                0.3048D,
                1609.344D,
                1852.0D,
                0.03333333333333333D,
                0.3333333333333333D,
                500D,
                1000D,
                9.4607E15D,
        };
        //支援16個單位轉換

        if (!cleanValue.isEmpty() && leftUnitIndex < conversionFactors.length
                && rightUnitIndex < conversionFactors.length) {
            // Reached only with a non-empty value and both indices below 16.
            double result;
            try {
                // exp4j parses the cleaned text as an expression. If build or evaluate throws on
                // malformed text, the method returns err.
                ExpressionBuilder parser = new ExpressionBuilder(cleanValue);
                double parsedValue = parser.build().evaluate();

                // ④ 执行单位转换计算
                double scaledValue;
                double divisor;
                if (isForward) {
                    scaledValue = parsedValue * conversionFactors[leftUnitIndex];
                    divisor = conversionFactors[rightUnitIndex];
                } else {
                    scaledValue = parsedValue * conversionFactors[rightUnitIndex];
                    divisor = conversionFactors[leftUnitIndex];
                }

                // UnitConverter.divideExact gets the scaled value and divisor. Any exception from
                // it also ends in err.
                result = UnitConverter.divideExact(scaledValue, divisor);
            } catch (Exception exception) {
                exception.printStackTrace();
                return "err";
            }

            String resultStr;
            // Results below 1e-11, including zero and negatives, come back as plain
            // Double.toString. Example: backward with left 15, right 5, value 1 gives about
            // 1.06E-16 in scientific form. Larger results pass through formatWithScale with a
            // scale of 11.
            if (result < 1.0E-11D) {
                resultStr = Double.toString(result);
                return resultStr;
            } else {
                resultStr = Double.toString(result);
                return this.formatter.formatWithScale(11, resultStr);
            }
        } else {
            return "0000";
        }
    }

    /**
     * Cleans up the buffer, shows it with separators on the selected button, and shows its
     * conversion on the other button. Because the buffer holds at least 0 afterwards, convert is
     * never given an empty string from here.
     */
    public final void refreshDisplay() {

        // step1 初始化为0
// 检查缓存是否为空，如果为空则添加"0"作为默认值
        if (this.inputBuffer.length() == 0) {
            // append(int) adds the character 0, so an emptied buffer displays 0.
            this.inputBuffer.append(0);  // 如果缓存为空，添加"0"
        } else if (this.inputBuffer.length() > 1 && this.inputBuffer.charAt(0) == '0' && this.inputBuffer.charAt(1) != '.') //首位为0且后面不是小数点
        {
            // Removes one leading zero unless a dot follows: 08 becomes 8, while 0.3 stays.
            this.inputBuffer.delete(0, 1);        // 删除首位的"0"
        }

        // step2 刷新显示
        if (this.sourceValueButton.isSelected()) {
            this.sourceValueButton.setText(ExpressionFormatter.addGroupSeparators(this.getContext(), this.inputBuffer.toString(), ","));
            // Source selected runs forward, so the buffer is read in the left unit and shown in
            // the right.
            String convertedValue = this.convert(
                    AppSettings.convertLengthIndexL,
                    AppSettings.convertLengthIndexR,
                    this.inputBuffer.toString(), true);
            this.targetValueButton.setText(ExpressionFormatter.addGroupSeparators(this.getContext(), convertedValue, ","));
        } else {
            this.targetValueButton.setText(ExpressionFormatter.addGroupSeparators(this.getContext(), this.inputBuffer.toString(), ","));

            // Target selected runs backward: the buffer is read in the right unit and the left
            // value is computed from it.
            String convertedValue = this.convert(
                    AppSettings.convertLengthIndexL,
                    AppSettings.convertLengthIndexR,
                    this.inputBuffer.toString(), false);
            this.sourceValueButton.setText(ExpressionFormatter.addGroupSeparators(this.getContext(), convertedValue, ","));
        }
    }

    /**
     * Sets both labels from the AppSettings indices, then converts the text currently shown on the
     * selected button rather than inputBuffer. After a unit change, the visible number is kept and
     * only its counterpart is recomputed.
     */
    public final void refreshUnitLabels() {

        this.leftUnitButton.setText((CharSequence) this.unitNames.get(AppSettings.convertLengthIndexL));

        this.rightUnitButton.setText((CharSequence) this.unitNames.get(AppSettings.convertLengthIndexR));

        if (this.sourceValueButton.isSelected()) {
            String convertedValue = this.convert(
                    AppSettings.convertLengthIndexL,
                    AppSettings.convertLengthIndexR,
                    this.sourceValueButton.getText().toString(),
                    true
            );
            this.targetValueButton.setText(ExpressionFormatter.addGroupSeparators(this.getContext(), convertedValue, ","));
        } else {
            String convertedValue = this.convert(
                    AppSettings.convertLengthIndexL,
                    AppSettings.convertLengthIndexR,
                    this.targetValueButton.getText().toString(),
                    false
            );
            this.sourceValueButton.setText(ExpressionFormatter.addGroupSeparators(this.getContext(), convertedValue, ","));
        }
    }

    @Override
    public final void onClick(View view) {
        // The swap id goes to the else-if branch below; all other ids are matched in the switch,
        // and unknown ids do nothing.
        int viewId = view.getId();

        if (viewId != R.id.filter_swap_button) {
            switch (viewId) {
                case R.id.left_unit:
                case R.id.right_unit:
                    // Opens the selection dialog activity with the names, both indices and page
                    // type 3. No result is handled here; labels follow AppSettings when
                    // refreshUnitLabels runs.
                    Intent intent = new Intent(this.getActivity(), DataSelectDialog.class);
                    intent.putStringArrayListExtra("list_data", this.unitNames);
                    intent.putExtra("index_Left", AppSettings.convertLengthIndexL);     // 传递源单位索引
                    intent.putExtra("index_Right", AppSettings.convertLengthIndexR);    // 传递目标单位索引
                    intent.putExtra("index_Pager", 3);  // 传递信息，页面类型
                    this.startActivity(intent);
                    break;

                case R.id.number_0: // 0
                    // Inserts only while the buffer holds fewer than 15 characters. A press at 15
                    // still calls refreshDisplay.
                    if (this.inputBuffer.length() < 15)
                        this.formatter.insertToken(this.inputBuffer, "0");
                    this.refreshDisplay();
                    break;
                // 数字按钮（0-9 #2131296695 ~ #2131296704，小数点 #2131296706）
                case R.id.number_1: // 1
                    if (this.inputBuffer.length() < 15)
                        this.formatter.insertToken(this.inputBuffer, "1");
                    this.refreshDisplay();
                    break;
                case R.id.number_2: // 2
                    if (this.inputBuffer.length() < 15)
                        this.formatter.insertToken(this.inputBuffer, "2");
                    this.refreshDisplay();
                    break;
                case R.id.number_3: // 3
                    if (this.inputBuffer.length() < 15)
                        this.formatter.insertToken(this.inputBuffer, "3");
                    this.refreshDisplay();
                    break;
                case R.id.number_4: // 4
                    if (this.inputBuffer.length() < 15)
                        this.formatter.insertToken(this.inputBuffer, "4");
                    this.refreshDisplay();
                    break;
                case R.id.number_5: // 5
                    if (this.inputBuffer.length() < 15)
                        this.formatter.insertToken(this.inputBuffer, "5");
                    this.refreshDisplay();
                    break;
                case R.id.number_6: // 6
                    if (this.inputBuffer.length() < 15)
                        this.formatter.insertToken(this.inputBuffer, "6");
                    this.refreshDisplay();
                    break;
                case R.id.number_7: // 7
                    if (this.inputBuffer.length() < 15)
                        this.formatter.insertToken(this.inputBuffer, "7");
                    this.refreshDisplay();
                    break;
                case R.id.number_8: // 8
                    if (this.inputBuffer.length() < 15)
                        this.formatter.insertToken(this.inputBuffer, "8");
                    this.refreshDisplay();
                    break;
                case R.id.number_9: // 9
                    if (this.inputBuffer.length() < 15)
                        this.formatter.insertToken(this.inputBuffer, "9");
                    this.refreshDisplay();
                    break;
                case R.id.number_backspace: // 退格
                    // Deletes the last character when one exists. An empty buffer is refilled with
                    // 0 by refreshDisplay.
                    if (this.inputBuffer.length() != 0)
                        this.inputBuffer.delete(this.inputBuffer.length() - 1, this.inputBuffer.length());
                    this.refreshDisplay();
                    break;
                case R.id.number_dot:  // 小数点
                    // 小数点按钮点击：向输入缓存追加小数点
                    if (this.inputBuffer.length() < 15)
                        this.formatter.insertToken(this.inputBuffer, ".");
                    this.refreshDisplay();
                    break;

                // 源值选择按钮（左侧 #2131298102，被选中时为源值）
                case R.id.source_amount:
                    // Selecting the source value makes the following refreshDisplay calls convert
                    // forward.
                    this.sourceValueButton.setSelected(true);
                    androidx.fragment.app.p_2.z(this.targetValueButton, false, this.inputBuffer, 0);
                    break;
                // 目标值选择按钮（右侧 #2131298103，被选中时为目标值）
                case R.id.target_amount:
                    // Deselecting the source makes the target the input side, so the following
                    // refreshDisplay calls convert backward.
                    this.sourceValueButton.setSelected(false);
                    androidx.fragment.app.p_2.z(this.targetValueButton, true, this.inputBuffer, 0);
                    break;

                // 无操作，保持默认行为
                default:
                    break;
            }
        } else if (AppSettings.convertLengthIndexL != AppSettings.convertLengthIndexR) {
            CharSequence sourceUnitName = this.leftUnitButton.getText();
            // Keeps the old left index, because the assignment two steps below overwrites it.
            int sourceUnitIndex = AppSettings.convertLengthIndexL;
            this.leftUnitButton.setText(this.rightUnitButton.getText());
            this.rightUnitButton.setText(sourceUnitName);
            AppSettings.convertLengthIndexL = AppSettings.convertLengthIndexR;
            AppSettings.convertLengthIndexR = sourceUnitIndex;
            if (this.sourceValueButton.isSelected()) {
                // 从源值计算目标值（正向转换）
                String convertedValue = this.convert(
                        AppSettings.convertLengthIndexL,      // 源单位
                        AppSettings.convertLengthIndexR,      // 目标单位
                        this.sourceValueButton.getText().toString(),     // 源值
                        true
                );
                this.targetValueButton.setText(ExpressionFormatter.addGroupSeparators(this.getContext(), convertedValue, ","));
            } else {
                // 从目标值计算源值（逆向转换）
                String convertedValue = this.convert(
                        AppSettings.convertLengthIndexL,      // 源单位
                        AppSettings.convertLengthIndexR,      // 目标单位
                        this.targetValueButton.getText().toString(),     // 目标值
                        false
                );
                this.sourceValueButton.setText(ExpressionFormatter.addGroupSeparators(this.getContext(), convertedValue, ","));
            }
        }
    }

    @Override
    public final boolean onLongClick(View view) {
        // ① 如果是退格按钮，清空输入缓存
        if (view.getId() == R.id.number_backspace) {
            this.inputBuffer.delete(0, this.inputBuffer.length());  // 删除缓存中的所有字符
            this.refreshDisplay();  // 刷新显示
        }
        return true;
    }

    @Override
    public final void onDestroyView() {
        // Releases the backspace reference after the base teardown. The remaining view fields are
        // bound again in the next onViewCreated.
        super.onDestroyView();
        this.backspaceButton = null;
    }

}
