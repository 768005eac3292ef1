/*
 * Converts a number typed on an on-screen keypad between two of ten units, using a factor table
 * and evaluating the text with exp4j. Keypad clicks edit inputBuffer and call updateDisplay, which
 * writes the buffer to whichever of forwardButton or reverseButton is selected and writes the
 * converted value to the other. The chosen unit indices are shared static state in AppSettings;
 * each conversion reads them, and the swap branch of onClick rewrites them. refreshUnits
 * recomputes the result from the input side's displayed text. onCreateView runs before
 * onViewCreated, so the theme fields are set by the time the backspace colour is resolved.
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

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.fragment.DataSelectDialog;
import com.example.simplecalculate.util.AppUtil;

import eightbitlab.com.blurview.BlurView;

import expression.ExpressionFormatter;

import net.objecthunter.exp4j.ExpressionBuilder;

import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * Converts a typed amount between two of ten units whose indices live in AppSettings; the
 * selected button holds the input and the other shows the result.
 */
public class ConverterFragment extends BaseConvertFragment {

    /**
     * Constant fixed at 0 by the static initializer at the end of the class.
     */
    public static final int defaultIndex;

    /**
     * Unit labels loaded in onViewCreated; position i names the unit whose factor is rates[i] in
     * convertValue, and the list is sent to DataSelectDialog for picking.
     */
    public final ArrayList unitNames = new ArrayList();
    /**
     * Raw digits and dot of the input side, without group separators; the keypad caps it at 15
     * characters.
     */
    public final StringBuilder inputBuffer = new StringBuilder();
    public final ExpressionFormatter inputHelper = new ExpressionFormatter();

    public Button forwardButton;
    public Button leftUnitButton;
    public ImageButton backspaceButton;
    public Button reverseButton;
    public Button rightUnitButton;
    public View rootView;
    /**
     * Copied from AppSettings by resolveColor and passed to AppUtil.resolveColor in onViewCreated
     * to pick the backspace background.
     */
    public int themeIndex;
    public int themeVariant;

    @Override
    public final void resolveColor() {
        // Snapshots the theme settings; onCreateView calls this first.
        this.themeIndex = AppSettings.themeType;
        this.themeVariant = AppSettings.customColor;
    }

    /**
     * Returns the input converted between units as text: "0000" for empty text or an index of 10
     * or more, "err" when exp4j cannot parse or evaluate it, otherwise the number. isForward true
     * means the input is in the fromIdx unit; when false the input is in the toIdx unit and the
     * factors swap roles.
     */
    public final String convertValue(int fromIdx, int toIdx, String input, boolean isForward) {
        // Callers pass button text that already carries group separators, so commas are stripped
        // to leave a plain number for the parser.
        String noCommas = input.replaceAll(",", "");
        // factor of each unit relative to the base unit
        double[] rates = {
                0.0001220703125, 0.0009765625, 0.001953125, 0.00390625,
                1.0, 1024.0, 1048576.0, 1.073741824E9, 1.099511627776E12, 1.125899906842624E15
        };

        // Checked before any indexing into rates.
        if (noCommas.isEmpty() || fromIdx >= 10 || toIdx >= 10) {
            return "0000";
        }

        double result;
        try {
            double val = new ExpressionBuilder(noCommas)
                    .build()
                    .evaluate();

            if (isForward) {
                // Example: fromIdx 4 (factor 1.0), toIdx 5 (1024.0) and input "2048" give 2048 *
                // 1.0 / 1024.0 = 2.0.
                result = (val * rates[fromIdx]) / rates[toIdx];
            } else {
                // With the same indices and isForward false, input "2" gives 2 * 1024.0 / 1.0 =
                // 2048.0.
                result = (val * rates[toIdx]) / rates[fromIdx];
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "err";
        }

        // Results below 1.0E-11, zero and negatives included, skip formatting and come back as raw
        // Double.toString output such as "0.0"; larger ones go through formatWithScale with a
        // scale of 11.
        if (result < 1.0E-11) {
            return Double.toString(result);
        } else {
            String s = Double.toString(result);
            return this.inputHelper.formatWithScale(11, s);
        }
    }

    /**
     * Normalises the buffer, shows it with group separators on the selected button, and shows the
     * converted value on the other button.
     */
    public final void updateDisplay() {
        StringBuilder sb = this.inputBuffer;
        // An empty buffer, e.g. after backspace or a long press, becomes "0", so the display never
        // goes blank.
        if (sb.length() == 0) {
            sb.append(0);
        } else if (sb.length() > 1 && sb.charAt(0) == '0' && sb.charAt(1) != '.') {
            sb.delete(0, 1);
        }

        // With forwardButton selected, the buffer is in unit convertMemoryIndexL and converts
        // forward. Otherwise reverseButton shows the buffer in unit convertMemoryIndexR and the
        // conversion runs backward.
        if (this.forwardButton.isSelected()) {
            this.forwardButton.setText(ExpressionFormatter.addGroupSeparators(getContext(), sb.toString(), ","));
            Button button = this.reverseButton;
            String converted = convertValue(
                    AppSettings.convertMemoryIndexL, AppSettings.convertMemoryIndexR, sb.toString(), true);
            button.setText(ExpressionFormatter.addGroupSeparators(getContext(), converted, ","));
        } else {
            this.reverseButton.setText(ExpressionFormatter.addGroupSeparators(getContext(), sb.toString(), ","));
            Button button = this.forwardButton;
            String converted = convertValue(
                    AppSettings.convertMemoryIndexL, AppSettings.convertMemoryIndexR, sb.toString(), false);
            button.setText(ExpressionFormatter.addGroupSeparators(getContext(), converted, ","));
        }
    }

    /**
     * Puts the current unit labels on the unit buttons and recomputes the result from the input
     * button's displayed text rather than from inputBuffer; onViewCreated calls it after setting
     * the initial text.
     */
    public final void refreshUnits() {
        this.leftUnitButton.setText((CharSequence) this.unitNames.get(AppSettings.convertMemoryIndexL));
        this.rightUnitButton.setText((CharSequence) this.unitNames.get(AppSettings.convertMemoryIndexR));

        if (this.forwardButton.isSelected()) {
            Button button = this.reverseButton;
            String converted = convertValue(
                    AppSettings.convertMemoryIndexL, AppSettings.convertMemoryIndexR, this.forwardButton.getText().toString(), true);
            button.setText(ExpressionFormatter.addGroupSeparators(getContext(), converted, ","));
        } else {
            Button button = this.forwardButton;
            String converted = convertValue(
                    AppSettings.convertMemoryIndexL, AppSettings.convertMemoryIndexR, this.reverseButton.getText().toString(), false);
            button.setText(ExpressionFormatter.addGroupSeparators(getContext(), converted, ","));
        }
    }

    @Override
    public final void onClick(View v) {
        // Any id other than this one goes through the switch; this single id runs the unit swap
        // further down.
        int id = v.getId();
        if (id != 2131296671) {

            ExpressionFormatter formatter = this.inputHelper;
            StringBuilder sb = this.inputBuffer;

            switch (id) {
                case 2131296695:
                    // Each digit and the dot are inserted through insertToken only while the
                    // buffer is under 15 characters; the display is refreshed even when the key is
                    // ignored.
                    if (sb.length() < 15) formatter.insertToken(sb, "0");
                    this.updateDisplay();
                    return;
                case 2131296696:
                    if (sb.length() < 15) formatter.insertToken(sb, "1");
                    this.updateDisplay();
                    return;
                case 2131296697:
                    if (sb.length() < 15) formatter.insertToken(sb, "2");
                    this.updateDisplay();
                    return;
                case 2131296698:
                    if (sb.length() < 15) formatter.insertToken(sb, "3");
                    this.updateDisplay();
                    return;
                case 2131296699:
                    if (sb.length() < 15) formatter.insertToken(sb, "4");
                    this.updateDisplay();
                    return;
                case 2131296700:
                    if (sb.length() < 15) formatter.insertToken(sb, "5");
                    this.updateDisplay();
                    return;
                case 2131296701:
                    if (sb.length() < 15) formatter.insertToken(sb, "6");
                    this.updateDisplay();
                    return;
                case 2131296702:
                    if (sb.length() < 15) formatter.insertToken(sb, "7");
                    this.updateDisplay();
                    return;
                case 2131296703:
                    if (sb.length() < 15) formatter.insertToken(sb, "8");
                    this.updateDisplay();
                    return;
                case 2131296704:
                    if (sb.length() < 15) formatter.insertToken(sb, "9");
                    this.updateDisplay();
                    return;
                case 2131296705:
                    // Backspace removes the last character if there is one; updateDisplay then
                    // restores "0" if the buffer empties.
                    if (sb.length() != 0) {
                        sb.delete(sb.length() - 1, sb.length());
                    }
                    this.updateDisplay();
                    return;
                case 2131296706:
                    if (sb.length() < 15) formatter.insertToken(sb, ".");
                    this.updateDisplay();
                    return;
                case 2131296823:
                case 2131296824:
                    // Both ids open DataSelectDialog with the label list and the current indices;
                    // no choice is read back in this method.
                    Intent intent = new Intent(getActivity(), DataSelectDialog.class);
                    intent.putStringArrayListExtra("list_data", this.unitNames);
                    intent.putExtra("index_Left", AppSettings.convertMemoryIndexL);
                    intent.putExtra("index_Right", AppSettings.convertMemoryIndexR);
                    intent.putExtra("index_Pager", 4);
                    this.startActivity(intent);
                    return;
                case 2131298108:
                    // The selected state decides which button updateDisplay and refreshUnits treat
                    // as the input side.
                    this.forwardButton.setSelected(true);
                    androidx.fragment.app.p_2.z(this.reverseButton, false, sb, 0);
                    return;
                case 2131298109:
                    this.forwardButton.setSelected(false);
                    androidx.fragment.app.p_2.z(this.reverseButton, true, sb, 0);
                    return;
            }
            // Ids not listed fall through and do nothing.
            return;
        }


        // Swapping two equal indices would change nothing, so it is skipped.
        if (AppSettings.convertMemoryIndexL != AppSettings.convertMemoryIndexR) {
            // Despite the name, this holds the left button's label, saved before that label is
            // overwritten.
            CharSequence oldRight = this.leftUnitButton.getText();
            int oldLeft = AppSettings.convertMemoryIndexL;

            this.leftUnitButton.setText(this.rightUnitButton.getText());
            this.rightUnitButton.setText(oldRight);
            // Swaps the shared indices in AppSettings, so later conversions and the next
            // DataSelectDialog launch see the new order.
            AppSettings.convertMemoryIndexL = AppSettings.convertMemoryIndexR;
            AppSettings.convertMemoryIndexR = oldLeft;
            // The input text stays on its button and only the other button is recomputed, now with
            // the swapped units.
            if (this.forwardButton.isSelected()) {
                Button button = this.reverseButton;
                String converted = convertValue(
                        AppSettings.convertMemoryIndexL, AppSettings.convertMemoryIndexR, this.forwardButton.getText().toString(), true);
                button.setText(ExpressionFormatter.addGroupSeparators(getContext(), converted, ","));
            } else {
                Button button = this.forwardButton;
                String converted = convertValue(
                        AppSettings.convertMemoryIndexL, AppSettings.convertMemoryIndexR, this.reverseButton.getText().toString(), false);
                button.setText(ExpressionFormatter.addGroupSeparators(getContext(), converted, ","));
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Theme values must be in place before onViewCreated resolves the backspace colour.
        this.resolveColor();

        this.rootView = inflater.inflate(R.layout.fragment_converter, container, false);
        View layoutTarget = this.rootView.findViewById(R.id.layout);

        View decorView = this.requireActivity().getWindow().getDecorView().getRootView();
        com.example.simplecalculate.ui.account.SharedInsetsListener listener =
                new com.example.simplecalculate.ui.account.SharedInsetsListener(13, layoutTarget);
        WeakHashMap tagMap = null;
        // Insets delivered to the activity's root view go to a listener built around this
        // fragment's layout container.
        ViewCompat.setOnApplyWindowInsetsListener(decorView, listener);

        BlurView blurView = (BlurView) this.rootView.findViewById(R.id.blurView);
        // setupBlur comes from BaseConvertFragment and gets the blur view together with the
        // inflated root.
        this.setupBlur(blurView, this.rootView);

        return this.rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the backspace reference with the view; onViewCreated assigns it again.
        this.backspaceButton = null;
    }

    @Override
    public final boolean onLongClick(View v) {
        // A long press on backspace clears the whole buffer, which updateDisplay then shows as
        // "0".
        if (v.getId() == 2131296705) {
            StringBuilder sb = this.inputBuffer;
            sb.delete(0, sb.length());
            this.updateDisplay();
        }
        // Returns true for every view, so the long press is consumed and no click follows it.
        return true;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ArrayList names = this.unitNames;
        // Clearing first keeps the list at ten entries when the view is recreated on the same
        // fragment instance.
        if (names.size() > 0) {
            names.clear();
        }

        // Order matters: entry i must match factor i in convertValue and the indices stored in
        // AppSettings.
        names.add(this.getString(2131886254));
        names.add(this.getString(2131886086));
        names.add(this.getString(2131887055));
        names.add(this.getString(2131886093));
        names.add(this.getString(2131886106));
        names.add(this.getString(2131886112));
        names.add(this.getString(2131886102));
        names.add(this.getString(2131886149));
        names.add(this.getString(2131886138));
        names.add(this.getString(2131886094));

        this.leftUnitButton = (Button) view.findViewById(R.id.left_button);
        this.rightUnitButton = (Button) view.findViewById(R.id.right_button);
        this.backspaceButton = (ImageButton) view.findViewById(R.id.number_backspace);

        Button dot = view.findViewById(R.id.number_dot);
        Button z0 = view.findViewById(R.id.number_0);
        Button z1 = view.findViewById(R.id.number_1);
        Button z2 = view.findViewById(R.id.number_2);
        Button z3 = view.findViewById(R.id.number_3);
        Button z4 = view.findViewById(R.id.number_4);
        Button z5 = view.findViewById(R.id.number_5);
        Button z6 = view.findViewById(R.id.number_6);
        Button z7 = view.findViewById(R.id.number_7);
        Button z8 = view.findViewById(R.id.number_8);
        Button z9 = view.findViewById(R.id.number_9);
        ImageButton swapBtn = (ImageButton) view.findViewById(R.id.switch_b);

        this.forwardButton = (Button) view.findViewById(R.id.convert);
        this.reverseButton = (Button) view.findViewById(R.id.revert);

        // Every keypad key, both value buttons, both unit labels and the swap button route to
        // onClick; only backspace also has a long-press handler.
        this.backspaceButton.setOnClickListener(this);
        dot.setOnClickListener(this);
        z0.setOnClickListener(this);
        z1.setOnClickListener(this);
        z2.setOnClickListener(this);
        z3.setOnClickListener(this);
        z4.setOnClickListener(this);
        z5.setOnClickListener(this);
        z6.setOnClickListener(this);
        z7.setOnClickListener(this);
        z8.setOnClickListener(this);
        z9.setOnClickListener(this);
        this.forwardButton.setOnClickListener(this);
        this.reverseButton.setOnClickListener(this);
        this.leftUnitButton.setOnClickListener(this);
        this.rightUnitButton.setOnClickListener(this);
        swapBtn.setOnClickListener(this);
        this.backspaceButton.setOnLongClickListener(this);

        // Starts with the left side as input. The displayed "1" is what refreshUnits converts
        // while the buffer holds "0", so the first key press replaces the shown 1 with the buffer
        // value, e.g. "05" trimmed to "5".
        this.forwardButton.setSelected(true);
        this.forwardButton.setText("1");
        this.inputBuffer.setLength(0);
        this.inputBuffer.append("0");

        this.refreshUnits();

        int color = AppUtil.resolveColor(this.themeIndex, this.themeVariant, this.requireContext());
        // A resolved colour of 0 leaves the backspace background as the layout set it.
        if (color != 0) {
            this.backspaceButton.setBackgroundColor(color);
        }
    }

    static {
        defaultIndex = 0;
    }
}
