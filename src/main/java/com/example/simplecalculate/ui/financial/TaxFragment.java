/*
 * Computes progressive tax from amounts typed on an on-screen keypad. Keys edit one shared buffer,
 * and refreshDisplay copies it into whichever of salaryButton, deductionButton or bonusButton is
 * selected, or into resetButton, which holds the threshold, when none is. Each key press runs
 * onClick, then refreshDisplay, then updateResult. updateResult re-parses all four button texts,
 * applies the bracket tables through computeTax and TaxCalculator.applyBracket, and writes the
 * tax, rate and net amount. resolveColor, called in onCreate, must run before onCreateView, which
 * reads the theme fields it sets. The key handlers all need the views found in onCreateView.
 */
package com.example.simplecalculate.ui.financial;

import androidx.core.content.ContextCompat;

import androidx.core.view.ViewCompat;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.p_2;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.account.InsetsPaddingListener;
import com.example.simplecalculate.util.AppUtil;

import eightbitlab.com.blurview.BlurView;

import expression.ExpressionFormatter;

import java.util.Locale;

import l5.TaxCalculator;

import app.calc.ui.BaseConvertFragment;

public class TaxFragment extends BaseConvertFragment {
    public static final int DEFAULT_MODE = 0;
    /**
     * Copied from AppSettings by resolveColor and read again in onCreateView to tint the delete
     * key and the result texts.
     */
    public int themeColorKey;
    public int themeColorFallbackKey;
    public Toolbar toolbar;
    public Button bonusButton;
    /**
     * The selected state of the salary, deduction and bonus buttons decides where typed digits go.
     * Each button's text holds its value with "," separators, which updateResult strips before
     * parsing.
     */
    public Button salaryButton;
    public ImageButton deleteButton;
    public Button deductionButton;
    /**
     * Holds the threshold that computeTax treats as the upper bound of bracket 0. It receives
     * input whenever none of the other three field buttons is selected.
     */
    public Button resetButton;
    public TextView netAmountView;
    public TextView taxAmountView;
    public TextView rateView;

    // 用于构建输入缓冲区的StringBuilder对象
    public final StringBuilder inputBuffer = new StringBuilder();
    /**这里创建一个计算器对象，因为需要使用其中的格式化、辅助计算等方法*/
    public final ExpressionFormatter calculator = new ExpressionFormatter();

    /**
     * Finds the bracket, then calls applyBracket from the top bracket downwards. The first call
     * gets the part of the income above that bracket's lower bound, with taxableIncome as the
     * starting value. Each later call gets the full width of the next lower bracket and the
     * previous result. Example: income 20000 with threshold 5000 is bracket 3, so the calls get
     * 20000 − 17000 = 3000, 17000 − 8000 = 9000 and 8000 − 5000 = 3000. These add back to 15000,
     * the income above the threshold.
     */
    public static double computeTax(double taxableIncome, double threshold) {
        double tax = 0.0;
        switch (bracketIndex(taxableIncome, threshold)) {
            case 0:
                // At or below the threshold, taxableIncome itself is returned without any
                // applyBracket call.
                return taxableIncome;
            case 1:
                tax = TaxCalculator.applyBracket(1, taxableIncome - threshold, taxableIncome);
                return tax;
            case 2:
                tax = TaxCalculator.applyBracket(2, taxableIncome - thresholdForBracket(1), taxableIncome);
                // Bracket 1 starts at the caller's threshold, not at table entry 0, so its width
                // is 8000 minus the threshold, e.g. 3000 for a threshold of 5000.
                tax = TaxCalculator.applyBracket(1, thresholdForBracket(1) - threshold, tax);
                return tax;
            case 3:
                tax = TaxCalculator.applyBracket(3, taxableIncome - thresholdForBracket(2), taxableIncome);
                tax = TaxCalculator.applyBracket(2, thresholdForBracket(2) - thresholdForBracket(1), tax);
                tax = TaxCalculator.applyBracket(1, thresholdForBracket(1) - threshold, tax);
                return tax;
            case 4:
                tax = TaxCalculator.applyBracket(4, taxableIncome - thresholdForBracket(3), taxableIncome);
                tax = TaxCalculator.applyBracket(3, thresholdForBracket(3) - thresholdForBracket(2), tax);
                tax = TaxCalculator.applyBracket(2, thresholdForBracket(2) - thresholdForBracket(1), tax);
                tax = TaxCalculator.applyBracket(1, thresholdForBracket(1) - threshold, tax);
                return tax;
            case 5:
                tax = TaxCalculator.applyBracket(5, taxableIncome - thresholdForBracket(4), taxableIncome);
                tax = TaxCalculator.applyBracket(4, thresholdForBracket(4) - thresholdForBracket(3), tax);
                tax = TaxCalculator.applyBracket(3, thresholdForBracket(3) - thresholdForBracket(2), tax);
                tax = TaxCalculator.applyBracket(2, thresholdForBracket(2) - thresholdForBracket(1), tax);
                tax = TaxCalculator.applyBracket(1, thresholdForBracket(1) - threshold, tax);
                return tax;
            case 6:
                tax = TaxCalculator.applyBracket(6, taxableIncome - thresholdForBracket(5), taxableIncome);
                tax = TaxCalculator.applyBracket(5, thresholdForBracket(5) - thresholdForBracket(4), tax);
                tax = TaxCalculator.applyBracket(4, thresholdForBracket(4) - thresholdForBracket(3), tax);
                tax = TaxCalculator.applyBracket(3, thresholdForBracket(3) - thresholdForBracket(2), tax);
                tax = TaxCalculator.applyBracket(2, thresholdForBracket(2) - thresholdForBracket(1), tax);
                tax = TaxCalculator.applyBracket(1, thresholdForBracket(1) - threshold, tax);
                return tax;
            case 7:
                tax = TaxCalculator.applyBracket(7, taxableIncome - thresholdForBracket(6), taxableIncome);
                tax = TaxCalculator.applyBracket(6, thresholdForBracket(6) - thresholdForBracket(5), tax);
                tax = TaxCalculator.applyBracket(5, thresholdForBracket(5) - thresholdForBracket(4), tax);
                tax = TaxCalculator.applyBracket(4, thresholdForBracket(4) - thresholdForBracket(3), tax);
                tax = TaxCalculator.applyBracket(3, thresholdForBracket(3) - thresholdForBracket(2), tax);
                tax = TaxCalculator.applyBracket(2, thresholdForBracket(2) - thresholdForBracket(1), tax);
                tax = TaxCalculator.applyBracket(1, thresholdForBracket(1) - threshold, tax);
                return tax;
            // bracketIndex only returns 0 to 7, so this branch is not reached; adding a bracket
            // needs a new case here and a new entry in both tables.
            default:
                return tax;
        }

    }
    /**
     * Compares the income against the caller's threshold and then the upper bounds
     * thresholdForBracket(1) to (6). Each bound is inclusive, so exactly 8000 is bracket 1 and
     * 8000.01 is bracket 2. Anything above 85000 gives 7, and a NaN income fails every comparison
     * and also gives 7.
     */
    public static int bracketIndex(double taxableIncome, double threshold) {
        if (taxableIncome <= threshold) { // 起征点
            return 0;
        } else if (taxableIncome <= thresholdForBracket(1)) {
            return 1;
        } else if (taxableIncome <= thresholdForBracket(2)) {
            return 2;
        } else if (taxableIncome <= thresholdForBracket(3)) {
            return 3;
        } else if (taxableIncome <= thresholdForBracket(4)) {
            return 4;
        } else if (taxableIncome <= thresholdForBracket(5)) {
            return 5;
        } else if (taxableIncome <= thresholdForBracket(6)) {
            return 6;
        }
        return 7;
    }
    /**
     * Entry 0 (5000) is not read by bracketIndex or computeTax, which use the caller's threshold
     * instead. Valid indexes are 0 to 6, and index 7 throws ArrayIndexOutOfBoundsException. A new
     * array is built on every call.
     */
    public static int thresholdForBracket(int index) {
        return new int[]{5000, 8000, 17000, 30000, 40000, 60000, 85000}[index];
    }
    /**
     * Indexed by bracketIndex's result, 0 to 7; e.g. bracket 3 gives 0.20, which updateResult
     * shows as 20.00%.
     */
    public static double rateForBracket(int index) {
        return new double[]{0.0, 0.03, 0.10, 0.20, 0.25, 0.30, 0.35, 0.45}[index];
    }
    /**
     * Re-reads all four button texts on each call instead of keeping parsed values, so editing any
     * one field updates every result.
     */
    public final void updateResult() {
        try {
            // The commas are the group separators added by addGroupSeparators and must be removed
            // before Double.parseDouble.
            double salary = Double.parseDouble(salaryButton.getText().toString().replace(",", ""));
            double deduction = Double.parseDouble(deductionButton.getText().toString().replace(",", ""));
            double bonus = Double.parseDouble(bonusButton.getText().toString().replace(",", ""));
            double threshold = Double.parseDouble(resetButton.getText().toString().replace(",", ""));
            // Deduction and bonus are both subtracted before the brackets apply. Example: salary
            // 10000, deduction 0, bonus 0 and threshold 5000 give a taxable income of 10000,
            // bracket 2, and a shown rate of 10.00%.
            double taxableIncome = salary - deduction - bonus;
            // The deduction is added onto computeTax's result. This sum is displayed as the tax
            // and is also subtracted from salary minus bonus to give the net amount.
            double tax = computeTax(taxableIncome, threshold) + deduction;
            // Locale.CHINA fixes '.' as the decimal point with two decimals, whatever the device
            // locale.
            taxAmountView.setText(ExpressionFormatter.addGroupSeparators(getContext(), String.format(Locale.CHINA, "%.2f", tax), ","));
            rateView.setText(ExpressionFormatter.addGroupSeparators(getContext(), String.format(Locale.CHINA, "%.2f", rateForBracket(bracketIndex(taxableIncome, threshold)) * 100), ",") + "%");
            netAmountView.setText(ExpressionFormatter.addGroupSeparators(getContext(), String.format(Locale.CHINA, "%.2f", salary - bonus - tax), ","));
        } catch (Exception e) {
            // A field that cannot be parsed, such as empty text, skips the whole update and leaves
            // the previous results on screen.
            e.printStackTrace();
        }
    }
    /**
     * Normalises the buffer, writes it to the target field and recomputes; it is called after
     * every change to the buffer.
     */
    public final void refreshDisplay() {
        // 处理显示问题，防止多个0
        if (inputBuffer.length() == 0) {
            // An emptied buffer becomes "0" rather than blank, which also keeps the field parsable
            // for updateResult.
            inputBuffer.append(0);
        } else if (inputBuffer.length() > 1 && inputBuffer.charAt(0) == '0' && inputBuffer.charAt(1) != '.') {
            // Drops one leading zero unless a decimal point follows it: "05" becomes "5", while
            // "0.5" is kept.
            inputBuffer.delete(0, 1);
        }

        // 向选中的按钮输出数字序列
        if (salaryButton.isSelected()) {
            salaryButton.setText(ExpressionFormatter.addGroupSeparators(getContext(), inputBuffer.toString(), ","));
            updateResult();
        } else if (deductionButton.isSelected()) {
            deductionButton.setText(ExpressionFormatter.addGroupSeparators(getContext(), inputBuffer.toString(), ","));
            updateResult();
        } else if (bonusButton.isSelected()) {
            bonusButton.setText(ExpressionFormatter.addGroupSeparators(getContext(), inputBuffer.toString(), ","));
            updateResult();
        } else {
            // Reached when none of the three field buttons is selected, which the reset key
            // arranges, so the input goes to the threshold.
            resetButton.setText(ExpressionFormatter.addGroupSeparators(getContext(), inputBuffer.toString(), ","));
            updateResult();
        }
    }
    @Override
    public final void onClick(View v) {

        // Maximum buffer length for digits and the decimal point. At 10 characters further presses
        // add nothing but still refresh the display.
        int accessibility = 10;
        switch (v.getId()) {
            case R.id.button_0: {
                if (inputBuffer.length() < accessibility) calculator.insertToken(inputBuffer, "0");
                refreshDisplay();
                break;
            }
            case R.id.button_1: {
                if (inputBuffer.length() < accessibility) calculator.insertToken(inputBuffer, "1");
                refreshDisplay();
                break;
            }
            case R.id.button_2: {
                if (inputBuffer.length() < accessibility) calculator.insertToken(inputBuffer, "2");
                refreshDisplay();
                break;
            }
            case R.id.button_3: {
                if (inputBuffer.length() < accessibility) calculator.insertToken(inputBuffer, "3");
                refreshDisplay();
                break;
            }
            case R.id.button_4: {
                if (inputBuffer.length() < accessibility) calculator.insertToken(inputBuffer, "4");
                refreshDisplay();
                break;
            }
            case R.id.button_5: {
                if (inputBuffer.length() < accessibility) calculator.insertToken(inputBuffer, "5");
                refreshDisplay();
                break;
            }
            case R.id.button_6: {
                if (inputBuffer.length() < accessibility) calculator.insertToken(inputBuffer, "6");
                refreshDisplay();
                break;
            }
            case R.id.button_7: {
                if (inputBuffer.length() < accessibility) calculator.insertToken(inputBuffer, "7");
                refreshDisplay();
                break;
            }
            case R.id.button_8: {
                if (inputBuffer.length() < accessibility) calculator.insertToken(inputBuffer, "8");
                refreshDisplay();
                break;
            }
            case R.id.button_9: {
                if (inputBuffer.length() < accessibility) calculator.insertToken(inputBuffer, "9");
                refreshDisplay();
                break;
            }
            case R.id.button_dot: {
                if (inputBuffer.length() == 0) {
                    // A leading point becomes "0." so the text still parses as a number.
                    calculator.insertToken(inputBuffer, "0.");
                } else if (inputBuffer.length() > 0 && inputBuffer.length() < accessibility) {
                    calculator.insertToken(inputBuffer, ".");
                }
                refreshDisplay();
                break;
            }
            case R.id.button_cancel: {
                // 不为空时删除最后一个字符
                if (inputBuffer.length() != 0)
                    inputBuffer.delete(inputBuffer.length() - 1, inputBuffer.length());
                // Deleting the last character leaves an empty buffer, which refreshDisplay turns
                // back into "0".
                refreshDisplay();
                break;
            }

            // The field keys only change selection state and pass resetButton and the buffer to
            // p_2.z; they do not call refreshDisplay or updateResult.
            case R.id.button_salary: {
                salaryButton.setSelected(true);
                deductionButton.setSelected(false);
                bonusButton.setSelected(false);
                // 更新阈值按钮与输入缓冲区
                p_2.z(resetButton, false, inputBuffer, 0);
                break;
            }
            case R.id.button_deduction: {
                salaryButton.setSelected(false);
                deductionButton.setSelected(true);
                bonusButton.setSelected(false);
                p_2.z(resetButton, false, inputBuffer, 0);
                break;
            }
            case R.id.button_bonus: {
                salaryButton.setSelected(false);
                deductionButton.setSelected(false);
                bonusButton.setSelected(true);
                p_2.z(resetButton, false, inputBuffer, 0);
                break;
            }
            case R.id.button_reset: {
                salaryButton.setSelected(false);
                deductionButton.setSelected(false);
                bonusButton.setSelected(false);
                // Clearing all three selections sends the next refreshDisplay to resetButton; this
                // is the only case that passes true to p_2.z.
                p_2.z(resetButton, true, inputBuffer, 0);
                break;
            }
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run here, before onCreateView, which reads the theme fields this sets.
        resolveColor();

        // 返回键回调
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Registered with this fragment as lifecycle owner, so the callback is active only
                // while the fragment is started and is removed when it is destroyed; Back then
                // finishes the host activity.
                requireActivity().finish();
            }
        };

        // 注册回调 添加回调到 OnBackPressedDispatcher
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);

    }

    /**
     * Inflates the layout, wires every key to onClick and sets the starting values. The cast below
     * requires the host to be a FinancialActivity, otherwise a ClassCastException is thrown.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tax, container, false);

        View aboveMarker = view.findViewById(R.id.tax_tab_toolbar);
        View belowMarker = view.findViewById(2131296707);

        View decorView = requireActivity().getWindow().getDecorView();
        // 适配全面屏
        final View topContainer = decorView.getRootView();
        // The listener sits on the window's root view, so it covers the whole window and replaces
        // any insets listener already set there.
        ViewCompat.setOnApplyWindowInsetsListener(topContainer,new InsetsPaddingListener(belowMarker, aboveMarker,4));

        BlurView blurView = view.findViewById(R.id.blurView);
        setupBlur(blurView, view);

        // 初始化计算器按键
        deleteButton = view.findViewById(R.id.button_cancel);
        Button dotButton = view.findViewById(R.id.button_dot);
        Button button0 = view.findViewById(R.id.button_0);
        Button button1 = view.findViewById(R.id.button_1);
        Button button2 = view.findViewById(R.id.button_2);
        Button button3 = view.findViewById(R.id.button_3);
        Button button4 = view.findViewById(R.id.button_4);
        Button button5 = view.findViewById(R.id.button_5);
        Button button6 = view.findViewById(R.id.button_6);
        Button button7 = view.findViewById(R.id.button_7);
        Button button8 = view.findViewById(R.id.button_8);
        Button button9 = view.findViewById(R.id.button_9);

        salaryButton = view.findViewById(R.id.button_salary);
        deductionButton = view.findViewById(R.id.button_deduction);
        bonusButton = view.findViewById(R.id.button_bonus);
        resetButton = view.findViewById(R.id.button_reset);
        rateView = view.findViewById(R.id.rate);
        taxAmountView = view.findViewById(R.id.taxed_amount);
        netAmountView = view.findViewById(R.id.after_tax);
        // 设置点击事件监听
        dotButton.setOnClickListener(this);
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

        salaryButton.setOnClickListener(this);
        deductionButton.setOnClickListener(this);
        bonusButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);

        deleteButton.setOnClickListener(this);
        // The long click goes to onLongClick, which empties the whole buffer.
        deleteButton.setOnLongClickListener(this);

        // Toolbar
        toolbar = view.findViewById(R.id.tax_toolbar);
        // 设置父容器活动的Toolbar为此Fragment的Toolbar
        ((FinancialActivity) requireActivity()).setSupportActionBar(toolbar);
        // 设置 Toolbar 的点击事件
        toolbar.setNavigationOnClickListener(v -> {// Toolbar 左侧导航按钮点击事件可以通过 setNavigationOnClickListener() 方法来设置
            requireActivity().finish(); //  finish()   Activity标签返回页面
        });
        int themeColor = AppUtil.resolveColor(themeColorKey, themeColorFallbackKey,requireContext());
        // When the resolved colour is Color.TRANSPARENT, these views keep the colours from the
        // layout.
        if (themeColor != Color.TRANSPARENT) {
            deleteButton.setBackgroundColor(themeColor);
            netAmountView.setTextColor(themeColor);
            rateView.setTextColor(themeColor);
            taxAmountView.setTextColor(themeColor);
        }
        // Starts with salary selected and showing 10000, but the buffer holds only "0", so the
        // first edit starts from 0 rather than from 10000.
        salaryButton.setSelected(true);
        salaryButton.setText("10000");
        inputBuffer.append("0");
        // Fills in the results for the starting values before any key is pressed.
        updateResult();
        return view;
    }
    /**当fragment被销毁时，一些成员不需要继续存在，让空间给gc释放，这是一个主动让资源消耗降低的过程*/
    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        if (toolbar != null) {
            toolbar = null;
        }
        if (deleteButton != null) {
            deleteButton = null;
        }
        if (salaryButton != null) {
            salaryButton = null;
        }
        if (bonusButton!= null){
            bonusButton = null;
        }
        if (deductionButton!= null){
            deductionButton = null;
        }
        if (resetButton != null) {
            resetButton = null;
        }
        if (netAmountView != null) {
            netAmountView = null;
        }
        if (taxAmountView != null) {
            taxAmountView = null;
        }
        if (rateView != null) {
            rateView = null;
        }
    }
    /**
     * Copies the theme type and custom colour from AppSettings into the fields that onCreateView
     * later uses to tint views; requireContext means the fragment must already be attached.
     */
    @Override
    public final void resolveColor(){
        // 获取用户选择的主题颜色
        themeColorKey = AppSettings.themeType;
        themeColorFallbackKey = AppSettings.customColor;
        int themeColor = AppUtil.resolveColor(themeColorKey, themeColorFallbackKey,requireContext());
        if (themeColor != Color.TRANSPARENT) {
            // 使用用户选择的颜色
            AppUtil.resolveColor(themeColorKey, themeColorFallbackKey, requireContext());
        } else {
            ContextCompat.getColor(requireContext(), 2131099786);
        }
    }
    @Override
    public final boolean onLongClick(View v) {
        switch (v.getId()) {
            case R.id.button_cancel: {
                inputBuffer.delete(0, inputBuffer.length());
                refreshDisplay();
                break;
            }
        }
        return true;//false相当于单击，返回true，不会触发单击事件
    }
}
