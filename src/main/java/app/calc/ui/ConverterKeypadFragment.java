/*
 * Runs a two-sided unit converter keypad: the digit, dot and delete keys edit a text buffer, and
 * whichever of the two mode buttons is selected shows that buffer while the other shows it
 * converted by convertTime. The unit indices live in the static AppSettings.convertTimeIndexL and
 * convertTimeIndexR, and they index both the eleven unit names and the eleven factors in
 * convertTime. onCreateView fills the theme fields first, and onViewCreated then binds the buttons
 * and reads those fields. Every edit path ends in refreshDisplay, which normalizes the buffer
 * before both sides are redrawn.
 */
package app.calc.ui;

import androidx.core.view.ViewCompat;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.fragment.app.p_2;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.account.SharedInsetsListener;
import com.example.simplecalculate.ui.fragment.DataSelectDialog;
import com.example.simplecalculate.util.AppUtil;

import expression.ExpressionFormatter;

import eightbitlab.com.blurview.BlurView;

import net.objecthunter.exp4j.ExpressionBuilder;

import java.util.ArrayList;
import java.util.WeakHashMap;

import com.example.simplecalculate.app.AppLogger;

public class ConverterKeypadFragment extends BaseConvertFragment {

    public ImageButton clearButton;
    /**
     * Unit names in index order. onViewCreated fills it with exactly eleven entries, one per
     * factor in convertTime, and the list is also sent to the selection dialog.
     */
    public final ArrayList unitNames = new ArrayList<>();
    /**
     * Holds AppSettings.themeType, not a unit index, once resolveColor runs. It and rightUnit only
     * feed AppUtil.resolveColor for the clear button colour.
     */
    public int leftUnit;
    public int rightUnit;
    /**
     * Characters typed by the user, without group separators. refreshDisplay keeps it non-empty.
     */
    public final StringBuilder input = new StringBuilder();
    public Button leftUnitButton, rightUnitButton, leftModeButton, rightModeButton;
    public View contentView;
    public final ExpressionFormatter numberFormatter = new ExpressionFormatter();
    public static final int DEFAULT_POSITION = 0;

    @Override
    public final void resolveColor() {

        this.leftUnit = AppSettings.themeType;
        this.rightUnit = AppSettings.customColor;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fills leftUnit and rightUnit before onViewCreated passes them to AppUtil.resolveColor.
        resolveColor();
        this.contentView = inflater.inflate(R.layout.f_converter_keypad, container, false);
        View rootLayout = contentView.findViewById(R.id.unit_root_view);
        View decorView = requireActivity().getWindow().getDecorView().getRootView();
        // The insets listener is set on the activity's decor view, not on this fragment's view,
        // and rootLayout is handed to it.
        SharedInsetsListener listener = new SharedInsetsListener(21, rootLayout);
        WeakHashMap viewMap = null;
        ViewCompat.setOnApplyWindowInsetsListener(decorView, listener);

        BlurView blurView = contentView.findViewById(R.id.blurView);

        // setupBlur comes from the base class and receives both the blur view and the whole
        // content view.
        setupBlur(blurView, this.contentView);
        return contentView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Clearing first keeps the list at eleven entries when the view is created again for the
        // same fragment instance, instead of growing to 22.
        if (unitNames.size() > DEFAULT_POSITION) unitNames.clear();
        unitNames.add(getString(R.string.current_language_unit_0));
        unitNames.add(getString(R.string.current_language_unit_1));
        unitNames.add(getString(R.string.current_language_unit_2));
        unitNames.add(getString(R.string.current_language_unit_3));
        unitNames.add(getString(R.string.current_language_unit_4));
        unitNames.add(getString(R.string.current_language_unit_5));
        unitNames.add(getString(R.string.current_language_unit_6));
        unitNames.add(getString(R.string.current_language_unit_7));
        unitNames.add(getString(R.string.current_language_unit_8));
        unitNames.add(getString(R.string.current_language_unit_9));
        unitNames.add(getString(R.string.current_language_unit_10));

        leftUnitButton = view.findViewById(R.id.btn_left_type);
        rightUnitButton = view.findViewById(R.id.btn_right_type);

        this.clearButton = view.findViewById(R.id.delBtn);
        View dotBtn = view.findViewById(R.id.btn_dot);
        View num0Btn = view.findViewById(R.id.num0Btn);
        View num1Btn = view.findViewById(R.id.num1Btn);
        View num2Btn = view.findViewById(R.id.num2Btn);
        View num3Btn = view.findViewById(R.id.num3Btn);
        View num4Btn = view.findViewById(R.id.num4Btn);
        View num5Btn = view.findViewById(R.id.num5Btn);
        View num6Btn = view.findViewById(R.id.num6Btn);
        View num7Btn = view.findViewById(R.id.num7Btn);
        View num8Btn = view.findViewById(R.id.num8Btn);
        View num9Btn = view.findViewById(R.id.num9Btn);
        View swapButton = view.findViewById(R.id.change_button);

        this.leftModeButton = view.findViewById(R.id.button_left);
        this.rightModeButton = view.findViewById(R.id.button_right);

        // This fragment is the one listener for every key, and onClick dispatches on the view id.
        // The delete key also gets onLongClick.
        clearButton.setOnClickListener(this);
        dotBtn.setOnClickListener(this);
        num0Btn.setOnClickListener(this);
        num1Btn.setOnClickListener(this);
        num2Btn.setOnClickListener(this);
        num3Btn.setOnClickListener(this);
        num4Btn.setOnClickListener(this);
        num5Btn.setOnClickListener(this);
        num6Btn.setOnClickListener(this);
        num7Btn.setOnClickListener(this);
        num8Btn.setOnClickListener(this);
        num9Btn.setOnClickListener(this);
        leftModeButton.setOnClickListener(this);
        rightModeButton.setOnClickListener(this);
        leftUnitButton.setOnClickListener(this);
        rightUnitButton.setOnClickListener(this);
        swapButton.setOnClickListener(this);
        clearButton.setOnLongClickListener(this);
        // The left side starts as the input side. Its text is set to 1 while the buffer holds 0,
        // so refreshUnitLabels converts 1 for the right side; the first key press then replaces
        // both with the buffer's value.
        this.leftModeButton.setSelected(true);
        this.leftModeButton.setText("1");
        input.setLength(0);
        input.append("0");
        refreshUnitLabels();

        // A result of 0 leaves the layout's own background on the clear button.
        int themeColor = AppUtil.resolveColor(leftUnit, rightUnit, requireContext());
        if (themeColor != 0) clearButton.setBackgroundColor(themeColor);
    }

    /**
     * Normalizes the buffer, then writes it, with commas grouped, to the selected mode button and
     * its conversion to the other button. isLeftMapped is true when the left side is the input.
     */
    public final void refreshDisplay() {
        // Character 48 is '0' and 46 is '.'. An empty buffer becomes "0", and a leading zero not
        // followed by a dot is dropped, so "07" turns into "7" while "0.7" stays. Only one zero is
        // removed per call.
        if (input.length() == 0) input.append(0);
        else if (input.length() > 1 && input.charAt(0) == 48 && input.charAt(1) != 46)
            input.delete(0, 1);
        if (leftModeButton.isSelected()) {
            leftModeButton.setText(ExpressionFormatter.addGroupSeparators(getContext(), input.toString(), ","));
            rightModeButton.setText(ExpressionFormatter.addGroupSeparators(getContext(), convertTime(AppSettings.convertTimeIndexL, AppSettings.convertTimeIndexR, input.toString(), true), ","));
        } else {
            rightModeButton.setText(ExpressionFormatter.addGroupSeparators(getContext(), input.toString(), ","));
            leftModeButton.setText(ExpressionFormatter.addGroupSeparators(getContext(), convertTime(AppSettings.convertTimeIndexL, AppSettings.convertTimeIndexR, input.toString(), false), ","));
        }
    }

    /**
     * Sets both unit labels from the current indices and recomputes the non-selected side from the
     * selected button's displayed text, not from the buffer. convertTime strips the commas that
     * text carries.
     */
    public final void refreshUnitLabels() {
        // The indices from AppSettings must lie in 0..10, or get() throws.
        leftUnitButton.setText((CharSequence) this.unitNames.get(AppSettings.convertTimeIndexL));
        rightUnitButton.setText((CharSequence) this.unitNames.get(AppSettings.convertTimeIndexR));

        if (leftModeButton.isSelected()) {
            rightModeButton.setText(ExpressionFormatter.addGroupSeparators(getContext(), convertTime(AppSettings.convertTimeIndexL, AppSettings.convertTimeIndexR, leftModeButton.getText().toString(), true), ","));
        } else {
            leftModeButton.setText(ExpressionFormatter.addGroupSeparators(getContext(), convertTime(AppSettings.convertTimeIndexL, AppSettings.convertTimeIndexR, rightModeButton.getText().toString(), false), ","));
        }
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.button_left:
                leftModeButton.setSelected(true);
                // The selection flag on the left mode button is what every later refresh reads to
                // decide which side is the input.
                p_2.z(rightModeButton, false, input, 0);
                break;
            case R.id.button_right:
                leftModeButton.setSelected(false);
                p_2.z(rightModeButton, true, input, 0);
                break;
            case R.id.btn_left_type:
            case R.id.btn_right_type:
                // Both unit label buttons open the same dialog, which receives the names and both
                // current indices. index_Pager is fixed at 8 here.
                Intent intent = new Intent(getActivity(), DataSelectDialog.class);
                intent.putStringArrayListExtra("list_data", this.unitNames);
                intent.putExtra("index_Left", AppSettings.convertTimeIndexL);
                intent.putExtra("index_Right", AppSettings.convertTimeIndexR);
                intent.putExtra("index_Pager", 8);
                startActivity(intent);
                break;
            case R.id.num0Btn:
                // A key is only inserted while the buffer is shorter than 15 characters, but
                // refreshDisplay runs either way.
                if (input.length() < 15) {
                    this.numberFormatter.insertToken(this.input, "0");
                }
                refreshDisplay();
                break;
            case R.id.num1Btn:
                if (input.length() < 15) {
                    this.numberFormatter.insertToken(this.input, "1");
                }
                refreshDisplay();
                break;
            case R.id.num2Btn:
                if (input.length() < 15) {
                    this.numberFormatter.insertToken(this.input, "2");
                }
                refreshDisplay();
                break;
            case R.id.num3Btn:
                if (input.length() < 15) {
                    this.numberFormatter.insertToken(this.input, "3");
                }
                refreshDisplay();
                break;
            case R.id.num4Btn:
                if (input.length() < 15) {
                    this.numberFormatter.insertToken(this.input, "4");
                }
                refreshDisplay();
                break;
            case R.id.num5Btn:
                if (input.length() < 15) {
                    this.numberFormatter.insertToken(this.input, "5");
                }
                refreshDisplay();
                break;
            case R.id.num6Btn:
                if (input.length() < 15) {
                    this.numberFormatter.insertToken(this.input, "6");
                }
                refreshDisplay();
                break;
            case R.id.num7Btn:
                if (input.length() < 15) {
                    this.numberFormatter.insertToken(this.input, "7");
                }
                refreshDisplay();
                break;
            case R.id.num8Btn:
                if (input.length() < 15) {
                    this.numberFormatter.insertToken(this.input, "8");
                }
                refreshDisplay();
                break;
            case R.id.num9Btn:
                if (input.length() < 15) {
                    this.numberFormatter.insertToken(this.input, "9");
                }
                refreshDisplay();
                break;
            case R.id.btn_dot:
                if (input.length() < 15) {
                    this.numberFormatter.insertToken(this.input, ".");
                }
                refreshDisplay();
                break;
            case R.id.delBtn:
                // Removes the last character. Deleting the only "0" leaves the buffer empty, and
                // refreshDisplay puts "0" back.
                if (input.length() != 0)
                    input.delete(input.length() - 1, input.length());
                refreshDisplay();
                break;
            case R.id.change_button:
                // With equal indices a swap would change nothing, so it is skipped. After the swap
                // the selected side keeps its text, the other side is recomputed in the new
                // direction, and the buffer is untouched.
                if (AppSettings.convertTimeIndexL != AppSettings.convertTimeIndexR) {
                    CharSequence left = leftUnitButton.getText();
                    int temp = AppSettings.convertTimeIndexL;
                    leftUnitButton.setText(rightUnitButton.getText());
                    rightUnitButton.setText(left);
                    // The indices are static, so the swap also holds for any other reader of
                    // AppSettings.
                    AppSettings.convertTimeIndexL = AppSettings.convertTimeIndexR;
                    AppSettings.convertTimeIndexR = temp;
                    if (this.leftModeButton.isSelected())
                        rightModeButton.setText(ExpressionFormatter.addGroupSeparators(getContext(), convertTime(AppSettings.convertTimeIndexL, AppSettings.convertTimeIndexR, leftModeButton.getText().toString(), true), ","));
                    else
                        leftModeButton.setText(ExpressionFormatter.addGroupSeparators(getContext(), convertTime(AppSettings.convertTimeIndexL, AppSettings.convertTimeIndexR, rightModeButton.getText().toString(), false), ","));
                }
                break;
            default:
        }
    }


    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.clearButton = null;
    }

    @Override
    public final boolean onLongClick(View v) {
        int id = v.getId();
        if (id == R.id.delBtn) {
            // A long press empties the whole buffer, and refreshDisplay then sets it to "0".
            input.delete(DEFAULT_POSITION, input.length());
            refreshDisplay();
        }
        // Returning true marks the long press as consumed.
        return true;
    }

    /**
     * Evaluates value with exp4j after removing commas, so it may be an expression as well as a
     * plain number, then scales it between two units by their factors.
     */
    public final String convertTime(int fromIndex, int toIndex, String value, boolean isLeftMapped) {
        String cleanedValue = value.replaceAll(",", "");
        // One factor per unit index, relative to index 6, whose factor is 1.0. From index 3 to
        // index 4 with value 2 and isLeftMapped true, 2 * 86400.0 / 3600.0 gives 48.0; with
        // isLeftMapped false the ratio flips to 3600.0 / 86400.0.
        double[] factors = {3.1536E7, 2592000.0, 604800.0, 86400.0, 3600.0, 60.0, 1.0, 0.001, 1.0E-6, 1.0E-9, 1.0E-12};
        // An empty value, or an index of 11 or more, returns "0000" without evaluating anything.
        if (cleanedValue.isEmpty() || fromIndex >= factors.length || toIndex >= factors.length)
            return "0000";
        double result;
        try {

            // isLeftMapped true converts from fromIndex to toIndex. False converts the right-hand
            // value back, from toIndex to fromIndex, so callers always pass the indices in left,
            // right order.
            result = isLeftMapped ? new ExpressionBuilder(cleanedValue).build().evaluate() * factors[fromIndex] / factors[toIndex] : new ExpressionBuilder(cleanedValue).build().evaluate() * factors[toIndex] / factors[fromIndex];

        } catch (Exception e) {
            // Any parse or evaluation failure is logged and reported as "err", which callers still
            // pass to addGroupSeparators.
            e.printStackTrace();
            timber.log.Timber.tag("TimeConvert出现计算错误").d("convertTime_ERR");
            return "err";
        }
        // Values below 1.0E-11, which includes zero and every negative result, are returned as
        // Double.toString output, so 0 gives "0.0". Larger values go through formatWithScale with
        // a scale of 11.
        if (result < 1.0E-11) {
            timber.log.Timber.tag("TimeConvert计算结果1").d(Double.toString(result));
            return Double.toString(result);
        } else {
            timber.log.Timber.tag("TimeConvert计算结果2").d(Double.toString(result));
            return this.numberFormatter.formatWithScale(11, Double.toString(result));
        }
    }
}
