/*
 * Converts a resistance value typed on an on-screen keypad between two selectable units and shows
 * both sides at once. Key presses edit inputBuffer, and updateDisplay writes it, with comma
 * separators, to whichever value button is selected and writes its conversion through
 * convertResistance to the other one. The chosen units live in the static
 * AppSettings.convertResistanceIndexL and convertResistanceIndexR, which index both unitList and
 * the factor table in convertResistance. onViewCreated must run before any click, since it fills
 * unitList, binds the buttons and sets the starting state that refreshUnits converts.
 */
package app.calc.ui;

import timber.log.Timber;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.account.SharedInsetsListener;
import com.example.simplecalculate.ui.fragment.DataSelectDialog;
import com.example.simplecalculate.util.AppUtil;

import expression.ExpressionFormatter;

import eightbitlab.com.blurview.BlurView;

import java.util.ArrayList;

import app.core.UnitConverter;
import net.objecthunter.exp4j.ExpressionBuilder;

//电阻转换
public class ResistanceFragment extends BaseConvertFragment
{
    public View view;   //Fragment总装载的View
    /**
     * leftButton and rightButton show the numeric values, and their selected state decides which
     * side is the input; leftValue and rightValue show unit names and open the unit picker.
     */
    public Button leftButton,rightButton,leftValue,rightValue;  //Tab左右边按钮
    public ImageButton backButton;
    /**
     * Raw list of unit names, refilled in onViewCreated; its positions are the indexes stored in
     * AppSettings and used against the factor table, and it is sent as a string list to the unit
     * picker.
     */
    public final ArrayList unitList = new ArrayList();  //单位表
    /**
     * Theme type and custom color copied from AppSettings by resolveColor, later combined by
     * AppUtil.resolveColor to tint the delete key.
     */
    public int colorStart,colorEnd;
    /**
     * Holds only what was typed for the selected side, without group separators; digit and dot
     * keys insert only while it is shorter than 15 characters.
     */
    public final StringBuilder inputBuffer = new StringBuilder();  //数字输入与显示区
    public final ExpressionFormatter formatter = new ExpressionFormatter();  //表达式
    public static final int ZERO = 0;
    @Override
    public final void resolveColor(){
        colorStart = AppSettings.themeType;
        colorEnd = AppSettings.customColor;
    }
    /**
     * Evaluates input with exp4j after removing commas, so text already shown with group
     * separators can be passed straight back in. With toLeft true the value is multiplied by the
     * factor at fromPos and divided by the one at toPos; with false the factors swap roles, so
     * callers pass the left and right indexes in the same order either way. Example: fromPos 4
     * (1E3), toPos 3 (1), input "2", toLeft true gives 2 × 1E3 / 1 = 2000.
     */
    public final String convertResistance(int fromPos,int toPos,String input,boolean toLeft){
        String raw = input.replaceAll(",","");
        Timber.tag("ResistanceConvert左右单位").d(fromPos+","+toPos);
        double[] units = {1E-9,1E-6,1E-3,1d,1E3,1E6};
        // An empty input or an index of 6 or more returns the placeholder "0000" without
        // evaluating; a negative index is not checked here and fails inside the try, returning
        // "err".
        if (raw.isEmpty() || fromPos>=6 || toPos>=6) return "0000";
        double result;
        try {
            ExpressionBuilder eval = new ExpressionBuilder(raw);
            double value = eval.build().evaluate();
            result = toLeft ? UnitConverter.divideExact(value * units[fromPos], units[toPos])
                            : UnitConverter.divideExact(value * units[toPos], units[fromPos]);
        } catch (Exception e) {
            e.printStackTrace();
            Timber.tag("ResistanceConvert出现计算错误").d("convertResistance_ERR");
            return "err";
        }
        // Results under 1E-11, zero included, skip scale formatting and come back from
        // Double.toString as they are, so an input of 0 yields "0.0".
        if (result < 1E-11) {
            Timber.tag("ResistanceConvert计算结果1").d(Double.toString(result));
            return Double.toString(result);
        }else{
            Timber.tag("ResistanceConvert计算结果2").d(Double.toString(result));
            String resultStr = Double.toString(result);
            return formatter.formatWithScale(11,resultStr);//科学计数法转换常规数字
        }
    }
    /**
     * Normalizes the buffer before showing it: an empty buffer becomes "0", and a leading zero
     * followed by anything but a dot is dropped, so "05" becomes "5" while "0.5" stays; only one
     * character is removed per call. The buffer then goes to the selected value button and its
     * conversion to the other, with the boolean choosing the direction.
     */
    public final void updateDisplay(){
        if(inputBuffer.length() == 0) inputBuffer.append(0);//开始时键入数字0
        else
        if (inputBuffer.length()>1 && inputBuffer.charAt(ZERO) == '0' && inputBuffer.charAt(1) != '.') inputBuffer.delete(0,1);
        if(leftButton.isSelected()) {
            leftButton.setText(ExpressionFormatter.addGroupSeparators(getContext(),inputBuffer.toString(),","));
            String resConverted = convertResistance(AppSettings.convertResistanceIndexL,AppSettings.convertResistanceIndexR,inputBuffer.toString(),true);//由左单位转右单位
            rightButton.setText(ExpressionFormatter.addGroupSeparators(getContext(),resConverted,","));
        }else{
            rightButton.setText(ExpressionFormatter.addGroupSeparators(getContext(),inputBuffer.toString(),","));
            String resConverted = convertResistance(AppSettings.convertResistanceIndexL,AppSettings.convertResistanceIndexR,inputBuffer.toString(),false);//由右单位转左单位
            leftButton.setText(ExpressionFormatter.addGroupSeparators(getContext(),resConverted,","));
        }
    }
    /**
     * Reconverts from the text currently shown on the selected side rather than from inputBuffer,
     * relying on convertResistance stripping the commas that addGroupSeparators added. unitList
     * must already be filled and both indexes within its size, or get throws.
     */
    public final void refreshUnits(){//更新左右单位按钮文本，并对数据进行计算
        leftValue.setText((CharSequence)unitList.get(AppSettings.convertResistanceIndexL));
        rightValue.setText((CharSequence)unitList.get(AppSettings.convertResistanceIndexR));
        if(leftButton.isSelected()) {
            String resConverted = convertResistance(AppSettings.convertResistanceIndexL,AppSettings.convertResistanceIndexR,leftButton.getText().toString(),true);//由左单位转右单位
            rightButton.setText(ExpressionFormatter.addGroupSeparators(getContext(),resConverted,","));
        }else{
            String resConverted = convertResistance(AppSettings.convertResistanceIndexL,AppSettings.convertResistanceIndexR,rightButton.getText().toString(),false);//由右单位转左单位
            leftButton.setText(ExpressionFormatter.addGroupSeparators(getContext(),resConverted,","));
        }
    }
    @Override
    public void onClick(View view) {
        int buttonId = view.getId();
        if (buttonId == R.id.resistance_left_button || buttonId == R.id.resistance_right_button)//左右单位选择按钮
        {
            // Both unit-name buttons open the same DataSelectDialog activity with the whole unit
            // list and both current indexes, plus 13 as index_Pager.
            Intent intent = new Intent(getActivity(), DataSelectDialog.class);
            intent.putStringArrayListExtra("list_data",unitList);  //列表集
            intent.putExtra("index_Left",AppSettings.convertResistanceIndexL);  //当前左单位指向
            intent.putExtra("index_Right",AppSettings.convertResistanceIndexR);   //当前右单位指向
            intent.putExtra("index_Pager",13);
            startActivity(intent);
        } else if (buttonId == R.id.resistance_fragment_symbol_convert) { //左右位单位数值交换
            // Swapping is skipped when both sides use the same unit. Otherwise labels and indexes
            // are exchanged and the other side is recomputed from the selected side's text, whose
            // number stays but is now read in the other unit.
            if(AppSettings.convertResistanceIndexL != AppSettings.convertResistanceIndexR)
            {
                CharSequence sTemp = leftValue.getText();
                int left = AppSettings.convertResistanceIndexL;
                leftValue.setText(rightValue.getText());
                rightValue.setText(sTemp);
                AppSettings.convertResistanceIndexL = AppSettings.convertResistanceIndexR;
                AppSettings.convertResistanceIndexR = left;
                if(leftButton.isSelected()) {
                    String resConverted = convertResistance(AppSettings.convertResistanceIndexL,AppSettings.convertResistanceIndexR,leftButton.getText().toString(),true);//由左单位转右单位
                    rightButton.setText(ExpressionFormatter.addGroupSeparators(getContext(),resConverted,","));
                }else{
                    String resConverted = convertResistance(AppSettings.convertResistanceIndexL,AppSettings.convertResistanceIndexR,rightButton.getText().toString(),false);//由右单位转左单位
                    leftButton.setText(ExpressionFormatter.addGroupSeparators(getContext(),resConverted,","));
                }
            }
        } else if (buttonId == R.id.resistance_left_symbol_button) {//HSV1  左右单位显示
            // Selecting a value button makes it the input side for later key presses;
            // updateDisplay and refreshUnits look only at leftButton's selected flag to decide
            // this.
            leftButton.setSelected(true);
            androidx.fragment.app.p_2.z(rightButton, false, inputBuffer, 0);
        } else if (buttonId == R.id.resistance_right_symbol_button) {//HSV2  左右单位显示
            leftButton.setSelected(false);
            androidx.fragment.app.p_2.z(rightButton, true, inputBuffer, 0);
        }
        else if(buttonId == R.id.resistance_fragment_text_0){
            // The length check only blocks the insert; updateDisplay still runs on every press so
            // the display and conversion stay in step.
            if(inputBuffer.length() < 15) formatter.insertToken(inputBuffer, "0");
            updateDisplay();
        }
        else if(buttonId == R.id.resistance_fragment_text_1){//1
            if(inputBuffer.length() < 15) formatter.insertToken(inputBuffer, "1");
            updateDisplay();
        }
        else if(buttonId == R.id.resistance_fragment_text_2){//2
            if(inputBuffer.length() < 15) formatter.insertToken(inputBuffer, "2");
            updateDisplay();
        }
        else if(buttonId == R.id.resistance_fragment_text_3){//3
            if(inputBuffer.length() < 15) formatter.insertToken(inputBuffer, "3");
            updateDisplay();
        }
        else if(buttonId == R.id.resistance_fragment_text_4){//4
            if(inputBuffer.length() < 15) formatter.insertToken(inputBuffer, "4");
            updateDisplay();
        }
        else if(buttonId == R.id.resistance_fragment_text_5){//5
            if(inputBuffer.length() < 15) formatter.insertToken(inputBuffer, "5");
            updateDisplay();
        }
        else if(buttonId == R.id.resistance_fragment_text_6){//6
            if(inputBuffer.length() < 15) formatter.insertToken(inputBuffer, "6");
            updateDisplay();
        }
        else if(buttonId == R.id.resistance_fragment_text_7){//7
            if(inputBuffer.length() < 15) formatter.insertToken(inputBuffer, "7");
            updateDisplay();
        }
        else if(buttonId == R.id.resistance_fragment_text_8){//8
            if(inputBuffer.length() < 15) formatter.insertToken(inputBuffer, "8");
            updateDisplay();
        }
        else if(buttonId == R.id.resistance_fragment_text_9){//9
            if(inputBuffer.length() < 15) formatter.insertToken(inputBuffer, "9");
            updateDisplay();
        }
        else if(buttonId == R.id.resistance_fragment_text_dot){//.
            if(inputBuffer.length() < 15) formatter.insertToken(inputBuffer, ".");
            updateDisplay();
        }
        else if(buttonId == R.id.resistance_fragment_text_del){//backspace
            // Deleting from a one-character buffer leaves it empty, and updateDisplay then puts
            // "0" back.
            if(inputBuffer.length() != 0) inputBuffer.delete(inputBuffer.length()-1,inputBuffer.length());
            updateDisplay();
        }
    }

    @Override
    public boolean onLongClick(View view){
        int id = view.getId();
        // Long-press on delete empties the buffer so the display resets to 0; returning true
        // consumes every long click handled here.
        if(id == R.id.resistance_fragment_text_del){//backspace 长按删除所有
            inputBuffer.delete(0,inputBuffer.length());
            updateDisplay();
        }
        return true;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before inflation so colorStart and colorEnd are set by the time onViewCreated tints
        // the delete key.
        resolveColor();
        view = inflater.inflate(R.layout.fragment_resistance_layout, container, false);  //电阻转换表View
        View mRootView = view.findViewById(R.id.select_root);
        Window window = requireActivity().getWindow();
        View decorView = window.getDecorView();
        View rootView = decorView.getRootView();
        // The insets listener goes on the activity window's root view, not on this fragment's
        // view, and receives select_root.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new SharedInsetsListener(18, mRootView));
        BlurView blurView = view.findViewById(R.id.resistance_fragment_frameLayout_blurView);
        setupBlur(blurView,view);
        return view;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the delete key reference is cleared here; the other view fields keep the old
        // buttons until onViewCreated binds them again.
        backButton = null;
    }


    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // Clearing first keeps the list at six names when the view is recreated for the same
        // fragment instance.
        if(!unitList.isEmpty()) unitList.clear();  //清空数据单位表
        unitList.add(getString(R.string.res_selection_item_ohm));     //依次加入Ω单位数据
        unitList.add(getString(R.string.res_selection_item_kiloohm));
        unitList.add(getString(R.string.res_selection_item_mohm));
        unitList.add(getString(R.string.res_selection_item_gohm));
        unitList.add(getString(R.string.res_selection_item_mva_ohm));
        unitList.add(getString(R.string.res_selection_item_muohm));
        leftValue = (Button)view.findViewById(R.id.resistance_left_button);
        rightValue = (Button)view.findViewById(R.id.resistance_right_button);
        leftButton = (Button)view.findViewById(R.id.resistance_left_symbol_button);
        rightButton = (Button)view.findViewById(R.id.resistance_right_symbol_button);
        backButton = (ImageButton)view.findViewById(R.id.resistance_fragment_text_del);
        Button dotButton = view.findViewById(R.id.resistance_fragment_text_dot);
        Button text_0 = view.findViewById(R.id.resistance_fragment_text_0);
        Button text_1 = view.findViewById(R.id.resistance_fragment_text_1);
        Button text_2 = view.findViewById(R.id.resistance_fragment_text_2);
        Button text_3 = view.findViewById(R.id.resistance_fragment_text_3);
        Button text_4 = view.findViewById(R.id.resistance_fragment_text_4);
        Button text_5 = view.findViewById(R.id.resistance_fragment_text_5);
        Button text_6 = view.findViewById(R.id.resistance_fragment_text_6);
        Button text_7 = view.findViewById(R.id.resistance_fragment_text_7);
        Button text_8 = view.findViewById(R.id.resistance_fragment_text_8);
        Button text_9 = view.findViewById(R.id.resistance_fragment_text_9);
        ImageButton button_swap = view.findViewById(R.id.resistance_fragment_symbol_convert);
        backButton.setOnClickListener(this);
        dotButton.setOnClickListener(this);
        text_0.setOnClickListener(this);
        text_1.setOnClickListener(this);
        text_2.setOnClickListener(this);
        text_3.setOnClickListener(this);
        text_4.setOnClickListener(this);
        text_5.setOnClickListener(this);
        text_6.setOnClickListener(this);
        text_7.setOnClickListener(this);
        text_8.setOnClickListener(this);
        text_9.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        leftValue.setOnClickListener(this);
        rightValue.setOnClickListener(this);
        button_swap.setOnClickListener(this);
        backButton.setOnLongClickListener(this);//长按清空
        // Starting state: the left side is the input and shows "1" while inputBuffer holds "0", so
        // refreshUnits shows the conversion of 1 on the right, and the first key press rebuilds
        // the left side from the buffer.
        leftButton.setSelected(true);
        leftButton.setText("1");
        inputBuffer.replace(0, inputBuffer.length(), "0");
        refreshUnits();
        int color = AppUtil.resolveColor(colorStart, colorEnd, requireContext());
        // A zero from AppUtil.resolveColor leaves the delete key's layout background unchanged.
        if (color != 0) backButton.setBackgroundColor(color);
    }
}
