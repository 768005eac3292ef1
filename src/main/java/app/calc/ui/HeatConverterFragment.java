/*
 * Converts a typed number between heat units and keeps two value fields on screen: the selected
 * one shows the typed input, and the other shows the converted result. onViewCreated fills a name
 * list in index order and sets this fragment as the click listener for the keypad, the unit
 * buttons and the swap button. It then shows the value 1 converted through refreshUnitLabels. Key
 * presses edit inputBuffer and call refreshDisplay, which cleans up the buffer and runs convert
 * forward or backward depending on which value button is selected. The left and right unit indices
 * are static fields in AppSettings; every conversion reads them and the swap button rewrites them.
 */
package app.calc.ui;

import timber.log.Timber;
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
 * Heat unit converter page. The unit list built in onViewCreated and the factor table in convert
 * share one index order, so both must change together. The selected left and right indices live in
 * AppSettings.convertHeatIndexL and heatRightIndex, not in this fragment.
 */
public class HeatConverterFragment extends BaseConvertFragment {
    /**
     * Holds eleven names after onViewCreated. refreshUnitLabels reads it by index with no bounds
     * check, so an AppSettings index of 11 or more throws IndexOutOfBoundsException there. The
     * whole list is also passed to the selection dialog as list_data.
     */
    public final ArrayList unitNames;
    public Button leftUnitButton;
    public Button rightUnitButton;
    /**
     * The selected value button shows the typed buffer and the other shows the converted result.
     * When the source button is selected, convert runs forward.
     */
    public Button sourceValueButton;
    public Button targetValueButton;
    public ImageButton backspaceButton;
    /**
     * Stores the raw typed characters without group separators. onClick only attempts inserts
     * while it holds fewer than 15 characters, and refreshDisplay never leaves it empty.
     */
    public final StringBuilder inputBuffer;
    /**
     * Shared by onClick, which inserts key tokens with it, and convert, which scales results with
     * it.
     */
    public final ExpressionFormatter formatter;
    /**
     * Copy of AppSettings.themeType taken by resolveColor when the view is built. onViewCreated
     * passes it, together with themeVariant, to AppUtil.resolveColor to tint the backspace button.
     */
    public int themeId;
    public int themeVariant;
    public View rootLayout;
    public static final int DEFAULT_UNIT = 0;

    /**
     * Only the final fields are created here. Every view field stays null until onViewCreated
     * binds it, so nothing that touches a button may run before then.
     */
    public HeatConverterFragment() {
        this.unitNames = new ArrayList<>();
        this.inputBuffer = new StringBuilder();
        this.formatter = new ExpressionFormatter();
    }


    @Override
    public final void resolveColor() {
        // onCreateView calls this first, so the colours that onViewCreated reads match the
        // settings at the moment this view is built.
        this.themeId = AppSettings.themeType;
        this.themeVariant = AppSettings.customColor;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.resolveColor();
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.activity_main_convert, container, false);
        this.rootLayout = view;
        View buttonContainer = view.findViewById(R.id.convert_buttons_grid);
        // ② requireActivity() 表示必须有宿主 Activity；若当前 Fragment 尚未依附 Activity，会抛异常
        Window window = requireActivity().getWindow();
        // ③ getDecorView() 获取整个窗口的顶层视图（装饰布局）
        View rootView = window.getDecorView().getRootView();

        WeakHashMap viewTagMap = null;
        // The insets listener goes on the window's decor root, not on this fragment's layout.
        // SharedInsetsListener receives the code 11 and the button grid.
        ViewCompat.setOnApplyWindowInsetsListener(rootView,
                new SharedInsetsListener(11, buttonContainer));
        BlurView blurView = (BlurView) view.findViewById(2131296532);
        // setupBlur from the base class receives the blur view and the inflated root, so
        // rootLayout must already be assigned at this point.
        this.setupBlur(blurView, rootLayout);
        return rootLayout;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // ① 清空现有的单位名称列表，避免重复添加
        if (!this.unitNames.isEmpty()) {
            // Without this clear, a later view creation on the same fragment instance would append
            // a second set of eleven names after the first.
            this.unitNames.clear();
        }

        // ② 按索引顺序添加热度单位的文本表示
        this.unitNames.add(this.getString(2131886526));
        this.unitNames.add(this.getString(2131886532));
        this.unitNames.add(this.getString(2131886528));
        this.unitNames.add(this.getString(2131886533));
        this.unitNames.add(this.getString(2131886529));
        this.unitNames.add(this.getString(2131886535));
        this.unitNames.add(this.getString(2131886534));
        this.unitNames.add(this.getString(2131886527));
        this.unitNames.add(this.getString(2131886530));
        this.unitNames.add(this.getString(2131886531));
        this.unitNames.add(this.getString(2131886536));

        // ③ 绑定UI控件
        // 单位按钮
        this.leftUnitButton = (Button) view.findViewById(2131296808);  // 热度单位选择按钮（左，第一个）
        this.rightUnitButton = (Button) view.findViewById(2131296809); // 热度单位选择按钮（右，第二个）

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
        ImageButton swapButton = (ImageButton) view.findViewById(2131296669); // swap交换

        // 数值显示和选择
        this.sourceValueButton = (Button) view.findViewById(2131298092);  // 源值
        this.targetValueButton = (Button) view.findViewById(2131298093);  // 目标值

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

        // 选择器
        this.sourceValueButton.setOnClickListener(this);
        this.targetValueButton.setOnClickListener(this);

        // 功能按钮
        this.leftUnitButton.setOnClickListener(this);   // 热度单位选择按钮（左）
        this.rightUnitButton.setOnClickListener(this);  // 热度单位选择按钮（右）
        swapButton.setOnClickListener(this); // swap交换

        // ⑤ 绑定长按监听器（仅长按退格清除）
        this.backspaceButton.setOnLongClickListener(this); // 长按退格进行清缓存

        // ⑥ 初始化数值显示
        this.sourceValueButton.setSelected(true);  // 初始选择源值
        this.sourceValueButton.setText("1");       // 默认源值为1
        this.inputBuffer.setLength(0);
        this.inputBuffer.append("0");             // 输入缓存初始化为0
        // This must follow the bindings above, because it reads and writes both the value buttons
        // and the unit buttons.
        this.refreshUnitLabels();                 // 刷新单位标签和转换值

        // ⑦ 获取对应颜色值
        int buttonColorId = AppUtil.resolveColor(this.themeId, this.themeVariant, this.requireContext());
        // A result of 0 leaves the backspace button's layout background as it is.
        if (buttonColorId != 0) {
            this.backspaceButton.setBackgroundColor(buttonColorId);
        }
    }

    /**
     * Multiplies the parsed value by one factor and divides by the other. Forward computes value ×
     * factor[left] / factor[right]; backward computes value × factor[right] / factor[left].
     * Example: forward, left 3, right 1, value 2 gives 2 × 4.18400063 / 1.0 = 8.36800126. Returns
     * err when parsing or dividing throws, 0000 for an empty value or an index not below 11, and a
     * formatted number otherwise.
     */
    public final String convert(int leftUnitIndex, int rightUnitIndex, String sourceValue, boolean isForward) {
        // Text read back from the buttons carries comma group separators from addGroupSeparators.
        // Removing them lets exp4j parse it; for example, 1,234.5 becomes 1234.5.
        String cleanValue = sourceValue.replaceAll(",", "");
        Timber.tag("HeatConvert左右单位").d(leftUnitIndex + "," + rightUnitIndex);
        // Indices 4 and 5 hold the same factor, so converting between them gives a ratio of 1: a
        // value of 7 comes back as 7.
        double[] conversionFactors = new double[]{1.0E-3D,
                1.0D,
                0.00418400063D,
                4.18400063D,
                3600.0D,
                3600.0D,
                0.0098039D,
                1.0550559D,
                0.0013557D,
                2684.5195392,
                2647.7955,
        };
        // An index of 11 or more returns 0000 here instead of reaching the array access and
        // throwing ArrayIndexOutOfBoundsException.
        if (!cleanValue.isEmpty() && leftUnitIndex < conversionFactors.length && rightUnitIndex < conversionFactors.length) {
            double result;
            try {
                // exp4j evaluates the text as an expression. If build or evaluate throws on
                // malformed text, the catch below turns it into err.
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

                // UnitConverter.divideExact receives the scaled value and the divisor. Anything it
                // throws is caught below, the same as a parse failure.
                result = UnitConverter.divideExact(scaledValue, divisor);
            } catch (Exception exception) {

                exception.printStackTrace();
                // ⑦ 记录转换错误
                Timber.tag("HeatConvert出现计算错误").d("convertHeat_ERR");
                return "err";
            }

            // Any result below 1e-11, including zero and negatives, skips formatWithScale and is
            // returned through Double.toString. For example, 0.0 gives 0.0 and 1.0E-12 stays in
            // scientific form. Larger results go to formatWithScale with a scale of 11.
            if (result < 1.0E-11D) {
                Timber.tag("HeatConvert计算结果1").d(Double.toString(result));
                return Double.toString(result);
            } else {
                Timber.tag("HeatConvert计算结果2").d(Double.toString(result));
                String resultStr = Double.toString(result);
                return this.formatter.formatWithScale(11, resultStr);
            }
        } else {
            return "0000";
        }
    }

    /**
     * Cleans up the buffer, writes it with separators to the selected value button, and writes the
     * conversion of that same buffer to the other button. Because the buffer is never empty
     * afterwards, convert never returns 0000 for an empty value when called from here.
     */
    public final void refreshDisplay() {
        // step1 初始化为0
// 检查缓存是否为空，如果为空则添加"0"作为默认值
        if (this.inputBuffer.length() == 0) {
            // StringBuilder.append(int) writes the single character 0, so clearing the buffer with
            // backspace shows 0.
            this.inputBuffer.append(0);  // 如果缓存为空，添加"0"
        } else if (this.inputBuffer.length() > 1 && this.inputBuffer.charAt(0) == '0' && this.inputBuffer.charAt(1) != '.') //首位为0且后面不是小数点
        {
            // Strips one leading zero unless a dot follows it: 07 becomes 7, while 0.5 and a lone
            // 0 stay unchanged.
            this.inputBuffer.delete(0, 1);        // 删除首位的"0"
        }

        // step2 刷新显示
        if (this.sourceValueButton.isSelected()) {
            // 更新源值按钮显示（格式化后的输入值）
            this.sourceValueButton.setText(ExpressionFormatter.addGroupSeparators
                    (
                            this.getContext(), this.inputBuffer.toString(), ","));

            // 更新目标值按钮显示（转换后的值）
            String convertedValue = this.convert(AppSettings.convertHeatIndexL,
                    AppSettings.convertHeatIndexR,
                    this.inputBuffer.toString(), true);
            this.targetValueButton.setText(ExpressionFormatter.addGroupSeparators(this.getContext(), convertedValue, ","));
        } else {
            // 更新目标值按钮显示（格式化后的输入值）
            this.targetValueButton.setText(ExpressionFormatter.addGroupSeparators(this.getContext(), this.inputBuffer.toString(), ","));

            // 更新源值按钮显示（逆向转换后的值）
            String convertedValue = this.convert(AppSettings.convertHeatIndexL,
                    AppSettings.convertHeatIndexR, this.inputBuffer.toString(), false);
            this.sourceValueButton.setText(ExpressionFormatter.addGroupSeparators(this.getContext(), convertedValue, ","));
        }
    }

    /**
     * Reads both unit indices from AppSettings for the labels. It then converts the text currently
     * shown on the selected button rather than inputBuffer, which is how the initial 1 gets
     * converted. An index outside 0 to 10 throws IndexOutOfBoundsException at get.
     */
    public final void refreshUnitLabels() {

        // 更新左侧单位按钮文字（源单位）
        this.leftUnitButton.setText((CharSequence) this.unitNames.get(AppSettings.convertHeatIndexL));

        // 更新右侧单位按钮文字（目标单位）
        this.rightUnitButton.setText((CharSequence) this.unitNames.get(AppSettings.convertHeatIndexR));

        // 根据当前选择的是源值还是目标值来更新转换值显示
        if (this.sourceValueButton.isSelected()) {
            String convertedValue = this.convert(
                    AppSettings.convertHeatIndexL,      // 源单位索引
                    AppSettings.convertHeatIndexR,      // 目标单位索引
                    this.sourceValueButton.getText().toString(),     // 当前源值
                    true           // forward=true：计算正向转换
            );
            this.targetValueButton.setText(ExpressionFormatter.addGroupSeparators(this.getContext(), convertedValue, ","));
        } else {
            String convertedValue = this.convert(
                    AppSettings.convertHeatIndexL,      // 源单位索引
                    AppSettings.convertHeatIndexR,      // 目标单位索引
                    this.targetValueButton.getText().toString(),     // 当前目标值
                    false          // forward=false：计算逆向转换
            );
            this.sourceValueButton.setText(ExpressionFormatter.addGroupSeparators(this.getContext(), convertedValue, ","));
        }
    }

    @Override
    public final void onClick(View view) {
        // The swap id is checked first and every other id goes through the switch. Ids not listed
        // there do nothing.
        int viewId = view.getId(); // 根据不同的视图 ID 执行不同的操作

        // 交换源单位和目标单位（点击交换按钮 #2131296669）
        if (viewId != 2131296669) {
            switch (viewId) {
                // 单位选择按钮（左侧：源单位 #2131296808，右侧：目标单位 #2131296809）
                case 2131296808:  // 源单位选择
                case 2131296809:  // 目标单位选择
                    // 单位选择按钮点击：打开单位选择对话框
                    Intent intent = new Intent(this.getActivity(), DataSelectDialog.class);
                    intent.putStringArrayListExtra("list_data", this.unitNames);  // 传递单位列表
                    intent.putExtra("index_Left", AppSettings.convertHeatIndexL);     // 传递源单位索引
                    intent.putExtra("index_Right", AppSettings.convertHeatIndexR);    // 传递目标单位索引
                    intent.putExtra("index_Pager", 10);  // 传递信息，页面类型
                    this.startActivity(intent);
                    break;

                case 2131296695: // 0
                    // An insert is only attempted while the buffer holds fewer than 15 characters.
                    // At 15, the press still refreshes the display but adds nothing.
                    if (this.inputBuffer.length() < 15)
                        this.formatter.insertToken(this.inputBuffer, "0");
                    this.refreshDisplay();
                    break;
                // 数字按钮（0-9 #2131296695 ~ #2131296704，小数点 #2131296706）
                case 2131296696: // 1
                    if (this.inputBuffer.length() < 15)
                        this.formatter.insertToken(this.inputBuffer, "1");
                    this.refreshDisplay();
                    break;
                case 2131296697: // 2
                    if (this.inputBuffer.length() < 15)
                        this.formatter.insertToken(this.inputBuffer, "2");
                    this.refreshDisplay();
                    break;
                case 2131296698: // 3
                    if (this.inputBuffer.length() < 15)
                        this.formatter.insertToken(this.inputBuffer, "3");
                    this.refreshDisplay();
                    break;
                case 2131296699: // 4
                    if (this.inputBuffer.length() < 15)
                        this.formatter.insertToken(this.inputBuffer, "4");
                    this.refreshDisplay();
                    break;
                case 2131296700: // 5
                    if (this.inputBuffer.length() < 15)
                        this.formatter.insertToken(this.inputBuffer, "5");
                    this.refreshDisplay();
                    break;
                case 2131296701: // 6
                    if (this.inputBuffer.length() < 15)
                        this.formatter.insertToken(this.inputBuffer, "6");
                    this.refreshDisplay();
                    break;
                case 2131296702: // 7
                    if (this.inputBuffer.length() < 15)
                        this.formatter.insertToken(this.inputBuffer, "7");
                    this.refreshDisplay();
                    break;
                case 2131296703: // 8
                    if (this.inputBuffer.length() < 15)
                        this.formatter.insertToken(this.inputBuffer, "8");
                    this.refreshDisplay();
                    break;
                case 2131296704: // 9
                    if (this.inputBuffer.length() < 15)
                        this.formatter.insertToken(this.inputBuffer, "9");
                    this.refreshDisplay();
                    break;
                case 2131296705: // 退格
                    // Removes the last character. Removing the only one leaves the buffer empty,
                    // and refreshDisplay then puts 0 back.
                    if (this.inputBuffer.length() != 0)
                        this.inputBuffer.delete(this.inputBuffer.length() - 1, this.inputBuffer.length());
                    this.refreshDisplay();
                    break;
                case 2131296706:  // 小数点
                    // 小数点按钮点击：向输入缓存追加小数点
                    if (this.inputBuffer.length() < 15)
                        this.formatter.insertToken(this.inputBuffer, ".");
                    this.refreshDisplay();
                    break;

                // 源值选择按钮（左侧 #2131298092，被选中时为源值）
                case 2131298092:
                    // The selected flag decides which button refreshDisplay treats as input and
                    // whether convert runs forward.
                    this.sourceValueButton.setSelected(true);
                    androidx.fragment.app.p_2.z(this.targetValueButton, false, this.inputBuffer, 0);
                    break;
                // 目标值选择按钮（右侧 #2131298093，被选中时为目标值）
                case 2131298093:
                    this.sourceValueButton.setSelected(false);
                    androidx.fragment.app.p_2.z(this.targetValueButton, true, this.inputBuffer, 0);
                    break;
                // 无操作，保持默认行为
                default:
                    break;
            }
        } else if (AppSettings.convertHeatIndexL != AppSettings.convertHeatIndexR) {
            CharSequence sourceUnitName = this.leftUnitButton.getText();
            // The old left index is saved here because the next assignments overwrite it.
            int sourceUnitIndex = AppSettings.convertHeatIndexL;
            this.leftUnitButton.setText(this.rightUnitButton.getText());
            this.rightUnitButton.setText(sourceUnitName);
            AppSettings.convertHeatIndexL = AppSettings.convertHeatIndexR;
            AppSettings.convertHeatIndexR = sourceUnitIndex;
            if (this.sourceValueButton.isSelected()) {
                String convertedValue = this.convert(AppSettings.convertHeatIndexL, AppSettings.convertHeatIndexR,
                        this.sourceValueButton.getText().toString(), true);
                this.targetValueButton.setText(ExpressionFormatter.addGroupSeparators(this.getContext(), convertedValue, ","));
            } else {
                String convertedValue = this.convert(AppSettings.convertHeatIndexL, AppSettings.convertHeatIndexR,
                        this.targetValueButton.getText().toString(), false);
                this.sourceValueButton.setText(ExpressionFormatter.addGroupSeparators(this.getContext(), convertedValue, ","));
            }

        }
    }

    @Override
    public final boolean onLongClick(View v) {
        // Returns true for every view, which consumes the long press so no click follows it. Only
        // the backspace id empties the buffer, and refreshDisplay then restores 0 and converts
        // again.
        int viewId = v.getId();

        // 长按处理：长按退格按钮清除输入
        if (viewId == 2131296705) {
            // 退格长按：删除输入缓存中的所有字符
            this.inputBuffer.delete(0, this.inputBuffer.length());
            this.refreshDisplay();
        }

        // 返回true表示事件已处理，不再传递给onClick
        return true;
    }

    @Override
    public final void onDestroyView() {
        // Drops the backspace reference after the base class teardown. The other view fields are
        // assigned again on the next onViewCreated.
        super.onDestroyView();
        this.backspaceButton = null;
    }

}
