/*
 * Converts a typed number between volume units on a two-sided keypad screen. Digit, dot and delete
 * presses edit inputBuffer. refreshDisplay then writes the buffer into whichever of sourceButton
 * or targetButton is selected and fills the other button with convert's result. The left and right
 * unit indices live in the static AppSettings.convertVolumeIndexL and convertVolumeIndexR, which
 * the swap branch writes and every conversion reads. onCreateView captures theme values and
 * inflates the layout; onViewCreated then builds unitNames, wires every button to this fragment
 * and runs the first conversion through refreshUnitLabels.
 */
package app.calc.ui;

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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.p_2;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.account.SharedInsetsListener;
import com.example.simplecalculate.ui.fragment.DataSelectDialog;
import com.example.simplecalculate.util.AppUtil;

import eightbitlab.com.blurview.BlurView;

import expression.ExpressionFormatter;

import net.objecthunter.exp4j.ExpressionBuilder;

import java.util.ArrayList;
import java.util.WeakHashMap;

// 体积单位换算
public class VolumeConverterFragment extends BaseConvertFragment {

    public View contentView;

    /**
     * Unit labels in the order the AppSettings indices refer to; refreshUnitLabels looks names up
     * by index, and the same list is handed to the unit picker.
     */
    public final ArrayList<String> unitNames = new ArrayList<>();
    public Button leftUnitButton;
    public Button rightUnitButton;
    public ImageButton deleteButton;

    // 左边为源单位 右边为转换后的单位
    public Button sourceButton;
    public Button targetButton;

    /**
     * Characters typed for the selected side, kept without group separators; refreshDisplay never
     * leaves it empty, and onClick stops inserting at 15 characters.
     */
    public final StringBuilder inputBuffer = new StringBuilder();
    public final ExpressionFormatter formatter = new ExpressionFormatter();

    /**
     * Copies of AppSettings.themeType and customColor taken by resolveColor, later passed to
     * AppUtil.resolveColor to tint the delete button.
     */
    public int themeStartIndex;
    public int themeEndIndex;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void resolveColor() {
        themeStartIndex = AppSettings.themeType;
        themeEndIndex = AppSettings.customColor;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Theme values are captured first so that onViewCreated, which runs after this method
        // returns, can use them.
        resolveColor();
        contentView = inflater.inflate(R.layout.fragment_converter_volume, container, false);
        View decorView = contentView.findViewById(R.id.card_single);
        // 读取静态字段以确保该类已初始化
        WeakHashMap viewMap = null;
        // The insets listener is attached to the activity's root decor view rather than to this
        // fragment's layout, and it receives the card view found above.
        ViewCompat.setOnApplyWindowInsetsListener(
                requireActivity().getWindow().getDecorView().getRootView(),
                new SharedInsetsListener(22, decorView)
        );

        BlurView contentBlur = contentView.findViewById(R.id.blur_view_cv);
        setupBlur(contentBlur, contentView);

        return contentView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the reference to the destroyed delete button; onViewCreated assigns it again for
        // the next view.
        deleteButton = null;
    }


    // 选择的方法
    @SuppressLint("SetTextI18n")
    @Override
    public final void onClick(View v) {
        // One listener serves every key, and the view id picks the branch; each edit branch ends
        // in refreshDisplay so both sides are redrawn.
        int id = v.getId();
        if (id == R.id.button_swap) {
            // Swapping two equal units would change nothing, so the method returns before touching
            // the labels or indices.
            if (AppSettings.convertVolumeIndexL == AppSettings.convertVolumeIndexR) return;

            CharSequence leftName = leftUnitButton.getText();
            // The old left index is saved before it is overwritten so the two static indices can
            // be exchanged.
            int swapIndex = AppSettings.convertVolumeIndexL;

            leftUnitButton.setText(rightUnitButton.getText());
            rightUnitButton.setText(leftName);

            AppSettings.convertVolumeIndexL = AppSettings.convertVolumeIndexR;
            AppSettings.convertVolumeIndexR = swapIndex;

            // 左 >> 右
            if (sourceButton.isSelected()) {
                // The side being typed into keeps its number, and only the other side is
                // recomputed with the swapped indices. It is computed from the displayed text, and
                // convert strips that text of its commas.
                targetButton.setText(ExpressionFormatter.addGroupSeparators(
                        getContext(),
                        convert(AppSettings.convertVolumeIndexL, AppSettings.convertVolumeIndexR, sourceButton.getText().toString(), true),
                        ","));
            } else {
                // 右 >> 左
                sourceButton.setText(ExpressionFormatter.addGroupSeparators(
                        getContext(),
                        convert(AppSettings.convertVolumeIndexL, AppSettings.convertVolumeIndexR, targetButton.getText().toString(), false),
                        ","));
            }

        } else if (id == R.id.button_left || id == R.id.button_right) {
            // Both unit buttons open the same picker activity with the full unit list and both
            // current indices; index_Pager is a fixed value passed as is. refreshUnitLabels reads
            // the indices back from AppSettings, so it must run after they change.
            Intent intent = new Intent(getActivity(), DataSelectDialog.class);
            intent.putStringArrayListExtra("list_data", unitNames);
            intent.putExtra("index_Left", AppSettings.convertVolumeIndexL);
            intent.putExtra("index_Right", AppSettings.convertVolumeIndexR);
            intent.putExtra("index_Pager", 6);
            startActivity(intent);
        } else if (id == R.id.button_0) {
            // No token is inserted once the buffer holds 15 or more characters, but refreshDisplay
            // still runs, so a full buffer is only redrawn.
            if (inputBuffer.length() < 15) {
                formatter.insertToken(inputBuffer, "0");
            }
            refreshDisplay();
        } else if (id == R.id.button_1) {
            if (inputBuffer.length() < 15) {
                formatter.insertToken(inputBuffer, "1");
            }
            refreshDisplay();
        } else if (id == R.id.button_2) {
            if (inputBuffer.length() < 15) {
                formatter.insertToken(inputBuffer, "2");
            }
            refreshDisplay();
        } else if (id == R.id.button_3) {
            if (inputBuffer.length() < 15) {
                formatter.insertToken(inputBuffer, "3");
            }
            refreshDisplay();
        } else if (id == R.id.button_4) {
            if (inputBuffer.length() < 15) {
                formatter.insertToken(inputBuffer, "4");
            }
            refreshDisplay();
        } else if (id == R.id.button_5) {
            if (inputBuffer.length() < 15) {
                formatter.insertToken(inputBuffer, "5");
            }
            refreshDisplay();
        } else if (id == R.id.button_6) {
            if (inputBuffer.length() < 15) {
                formatter.insertToken(inputBuffer, "6");
            }
            refreshDisplay();
        } else if (id == R.id.button_7) {
            if (inputBuffer.length() < 15) {
                formatter.insertToken(inputBuffer, "7");
            }
            refreshDisplay();
        } else if (id == R.id.button_8) {
            if (inputBuffer.length() < 15) {
                formatter.insertToken(inputBuffer, "8");
            }
            refreshDisplay();
        } else if (id == R.id.button_9) {
            if (inputBuffer.length() < 15) {
                formatter.insertToken(inputBuffer, "9");
            }
            refreshDisplay();
        } else if (id == R.id.button_dot) {
            // The dot is limited by the same 15-character check as the digits and is inserted
            // through the same insertToken call.
            if (inputBuffer.length() < 15) {
                formatter.insertToken(inputBuffer, ".");
            }
            refreshDisplay();
        }else if (id == R.id.button_delete) {
            // Removes only the last character; if that empties the buffer, refreshDisplay puts
            // back a single 0, so deleting a lone 7 shows 0.
            if (!(inputBuffer.length() == 0)) {
                inputBuffer.delete(inputBuffer.length() - 1, inputBuffer.length());
            }
            refreshDisplay();
        } else if (id == R.id.btn_from_left) {
            // Selecting the left button makes it the input side for refreshDisplay, the swap
            // branch and updateOutputButton; the p_2.z call then receives the other button and the
            // buffer.
            sourceButton.setSelected(true);
            p_2.z(targetButton, false, inputBuffer, 0);
        } else if (id == R.id.btn_to_right) {
            // Selecting the right button clears the left button's selection, which every later
            // branch reads as right-to-left; the same call runs with true instead of false.
            sourceButton.setSelected(false);
            p_2.z(targetButton, true, inputBuffer, 0);
        }
    }

    /**
     * 逻辑转换
     * 选择数据的转换算法
     * @param sourceIndex 被转换的单位
     * @param targetIndex 转换后的单位
     * @param exp         转换前单位的值
     * @param ltr         是否从左往右转换
     * @return 转换之后的值
     */
    public final String convert(int sourceIndex, int targetIndex, String exp, boolean ltr) {
        // Group separators added for display are removed first, so 1,234 is evaluated as 1234 by
        // exp4j's ExpressionBuilder.
        String actual_value = exp.replaceAll(",", "");
        // 转换比例表 基准单位是立方米
        double[] conversionRates = {1e-9, 1e-6, 1e-3, 1, 0.0283168466, 0.0000163870640,
                0.764554857984, 0.000946352946, 1e-6, 1e-5, 1e-4, 0.001,
                0.003785411784, 0.00454609188};
        // The rate table has 14 entries, so indices of 14 or more are rejected before any lookup;
        // empty text also returns the literal 0000.
        if (actual_value.isEmpty() || sourceIndex >= 14 || targetIndex >= 14) {
            return "0000";
        }
        double toMetric = 0;
        double result = 0;
        try {
            // The text is parsed as an exp4j expression; a malformed string throws, and the catch
            // turns that into the string err.
            toMetric = new ExpressionBuilder(actual_value).build().evaluate();
            if (ltr) {
                // Left to right multiplies by the source rate and divides by the target rate: with
                // indices 2 and 3 and input 5 this is 5 × 0.001 / 1 = 0.005. Right to left
                // exchanges the two rates, because the typed value then belongs to the target
                // index.
                result = UnitConverter.divideExact(toMetric * conversionRates[sourceIndex], conversionRates[targetIndex]);
            } else {
                result = UnitConverter.divideExact(toMetric * conversionRates[targetIndex], conversionRates[sourceIndex]);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "err";
        }

        // Any result below 1e-11, including 0 and negatives, skips formatWithScale and is returned
        // as Double.toString, for example 0.0 or 1.0E-12.
        if (result < 1e-11) {
            return Double.toString(result);
        }
        // Larger results are passed to formatWithScale with a scale of 11 before they are
        // displayed.
        return formatter.formatWithScale(11, Double.toString(result));
    }

    // 更新显示信息
    public final void refreshDisplay() {
        // An empty buffer becomes 0, so neither the display nor convert ever receives empty text
        // from here.
        if (inputBuffer.length() == 0) {
            inputBuffer.append("0");
        } else {
            // One leading zero is stripped unless a dot follows it, so 05 becomes 5 while 0.5
            // stays; only the first character is checked on each call.
            if (inputBuffer.length() > 1 && inputBuffer.charAt(0) == '0') {
                if (!(inputBuffer.charAt(1) == '.')) {
                    inputBuffer.deleteCharAt(0);
                }
            }
        }
        // The selected button shows the raw buffer with separators, and the other button shows
        // that buffer converted in the matching direction.
        if (sourceButton.isSelected()) {
            sourceButton.setText(ExpressionFormatter.addGroupSeparators(getContext(), inputBuffer.toString(), ","));
            targetButton.setText(ExpressionFormatter.addGroupSeparators(
                    getContext(),
                    convert(AppSettings.convertVolumeIndexL, AppSettings.convertVolumeIndexR, inputBuffer.toString(), true), ","));
        } else {
            targetButton.setText(ExpressionFormatter.addGroupSeparators(getContext(), inputBuffer.toString(), ","));
            sourceButton.setText(ExpressionFormatter.addGroupSeparators(
                    getContext(),
                    convert(AppSettings.convertVolumeIndexL, AppSettings.convertVolumeIndexR, inputBuffer.toString(), false), ","));
        }
    }

    /**
     * Recomputes the unselected side from the text the selected side already shows, not from
     * inputBuffer; the parameter shadows the targetButton field, and its only caller passes that
     * same button.
     */
    private void updateOutputButton(TextView targetButton) {
        if (sourceButton.isSelected()) {
            targetButton.setText(ExpressionFormatter.addGroupSeparators(
                    getContext(),
                    convert(AppSettings.convertVolumeIndexL, AppSettings.convertVolumeIndexR, sourceButton.getText().toString(), true), ","));
        } else {
            sourceButton.setText(ExpressionFormatter.addGroupSeparators(
                    getContext(),
                    convert(AppSettings.convertVolumeIndexL, AppSettings.convertVolumeIndexR, targetButton.getText().toString(), false), ","));
        }

    }

    // 更新 UI 的方法
    public final void refreshUnitLabels() {
        // Both labels are looked up in unitNames with the shared indices, so unitNames must be
        // filled first; an index outside the list makes ArrayList.get throw.
        leftUnitButton.setText(unitNames.get(AppSettings.convertVolumeIndexL));
        rightUnitButton.setText(unitNames.get(AppSettings.convertVolumeIndexR));
        updateOutputButton(targetButton);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final boolean onLongClick(View v) {
        // A long press on delete empties the whole buffer, and refreshDisplay then restores 0.
        // Returning true consumes the long press, so Android does not also deliver a click for it.
        if (v.getId() == R.id.button_delete) {
            inputBuffer.delete(0, inputBuffer.length());
            refreshDisplay();
        }
        return true;
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // 注册数据
        if (unitNames.size() > 0) {
            // The list is cleared first so that a recreated view does not append a second copy of
            // every unit and shift the indices.
            unitNames.clear();
        }
        // Insertion order fixes each unit's index; the 14 entries cover indices 0 to 13, the same
        // range convert accepts.
        unitNames.add(getString(R.string.unit_volume_cubic_m));
        unitNames.add(getString(R.string.unit_volume_cubic_cm));
        unitNames.add(getString(R.string.unit_volume_liter));
        unitNames.add(getString(R.string.unit_volume_milliliter));
        unitNames.add(getString(R.string.unit_volume_cubic_ft));
        unitNames.add(getString(R.string.unit_volume_cubic_in));
        unitNames.add(getString(R.string.unit_volume_cubic_yd));

        unitNames.add(getString(R.string.unit_volume_us_gallon));
        unitNames.add(getString(R.string.unit_volume_us_quart));
        unitNames.add(getString(R.string.unit_volume_us_pint));
        unitNames.add(getString(R.string.unit_volume_us_ounce));
        unitNames.add(getString(R.string.unit_volume_us_tablespoon));
        unitNames.add(getString(R.string.unit_volume_us_teaspoon));
        unitNames.add(getString(R.string.unit_volume_uk_gallon));


        leftUnitButton = view.findViewById(R.id.button_left);
        rightUnitButton = view.findViewById(R.id.button_right);

        deleteButton = view.findViewById(R.id.button_delete);
        Button dotButton = view.findViewById(R.id.button_dot);

        // 数字按钮
        Button zeroButton = view.findViewById(R.id.button_0);
        Button oneButton = view.findViewById(R.id.button_1);
        Button twoButton = view.findViewById(R.id.button_2);
        Button threeButton = view.findViewById(R.id.button_3);
        Button fourButton = view.findViewById(R.id.button_4);
        Button fiveButton = view.findViewById(R.id.button_5);
        Button sixButton = view.findViewById(R.id.button_6);
        Button sevenButton = view.findViewById(R.id.button_7);
        Button eightButton = view.findViewById(R.id.button_8);
        Button nineButton = view.findViewById(R.id.button_9);
        // 源单位
        sourceButton = view.findViewById(R.id.btn_from_left);
        // 转换后的单位
        targetButton = view.findViewById(R.id.btn_to_right);

        ImageButton swapButton = view.findViewById(R.id.button_swap);

        // This fragment is the click listener for the keypad, both value buttons, both unit
        // buttons and swap; onClick tells them apart by id.
        deleteButton.setOnClickListener(this);
        dotButton.setOnClickListener(this);

        zeroButton.setOnClickListener(this);
        oneButton.setOnClickListener(this);
        twoButton.setOnClickListener(this);
        threeButton.setOnClickListener(this);
        fourButton.setOnClickListener(this);
        fiveButton.setOnClickListener(this);
        sixButton.setOnClickListener(this);
        sevenButton.setOnClickListener(this);
        eightButton.setOnClickListener(this);
        nineButton.setOnClickListener(this);

        sourceButton.setOnClickListener(this);
        targetButton.setOnClickListener(this);

        leftUnitButton.setOnClickListener(this);
        rightUnitButton.setOnClickListener(this);

        swapButton.setOnClickListener(this);

        // Only delete also gets a long-press listener, which onLongClick handles.
        deleteButton.setOnLongClickListener(this);

        // The screen starts with the left side as input, showing 1, while the buffer holds 0.
        // refreshUnitLabels converts that displayed 1 for the right side, and the first key press
        // redraws both sides from the buffer.
        sourceButton.setSelected(true);
        sourceButton.setText("1");
        inputBuffer.setLength(0);
        inputBuffer.append("0");
        refreshUnitLabels();
        // A result of 0 from AppUtil.resolveColor leaves the delete button's background from the
        // layout unchanged.
        int color = AppUtil.resolveColor(themeStartIndex, themeEndIndex, requireContext());
        if (color != 0) {
            deleteButton.setBackgroundColor(color);
        }
    }
}
