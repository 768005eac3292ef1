/*
 * Click handler that either opens the BMI input dialog for a chart fragment or closes it,
 * depending on kind. Opening builds an AlertDialog from an inflated layout and stores it in the
 * fragment's dialog field. It prefills the inputs from the fragment's chartHelper record, then
 * wires a close listener of this same class to the cancel button and a SharedClickListener to the
 * OK button. Closing reads that stored dialog, so it only works after an open.
 */
package app.weight.support;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.account.SharedClickListener;
import com.example.simplecalculate.ui.weight.WeightChartFragment;

import androidx.appcompat.app.AlertDialog;

import app.location.ui.LocationItemAdapter;

public final class WeightChartDialogClickListener implements View.OnClickListener {
    // 0 opens the BMI input dialog, any other value closes it
    public final int kind;
    public final WeightChartFragment fragment;

    public WeightChartDialogClickListener(WeightChartFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        WeightChartFragment chartFragment = this.fragment;
        switch (kind) {
            case 0:
                // Lazily creates a blank record; its zero weight and height mean the inputs start
                // empty.
                if (chartFragment.chartHelper == null) {
                    chartFragment.chartHelper = new BmiRecord();
                }
                View viewInflate =
                        LayoutInflater.from(chartFragment.requireContext())
                                .inflate(2131492968, null, false);
                AlertDialog inputDialog = new AlertDialog.Builder(chartFragment.requireContext()).create();
                chartFragment.dialog = inputDialog;
                inputDialog.setView(viewInflate);
                final Button button = (Button) viewInflate.findViewById(R.id.bmi_cancel_button);
                final Button button2 = (Button) viewInflate.findViewById(R.id.bmi_ok_button);
                final TextView textView = (TextView) viewInflate.findViewById(R.id.edt_weight_title);
                final TextView textView2 = (TextView) viewInflate.findViewById(R.id.edt_height_title);
                final EditText editText = (EditText) viewInflate.findViewById(R.id.edt_weight_input);
                final TextView textView3 = (EditText) viewInflate.findViewById(R.id.edt_height_input);
                editText.setTextColor(chartFragment.themeColor11);
                textView3.setTextColor(chartFragment.themeColor11);
                BmiRecord bmiRecord = chartFragment.chartHelper;
                double weight = bmiRecord.weight;
                // Prefills only when either value is nonzero. Height is multiplied by 100 before
                // formatting, so 1.75 becomes 175.0, and both field titles are made VISIBLE.
                if (weight != 0.0d || bmiRecord.height != 0.0d) {
                    editText.setText(LocationItemAdapter.formatCoordinate(weight));
                    textView3.setText(LocationItemAdapter.formatCoordinate(chartFragment.chartHelper.height * 100.0d));
                    textView.setVisibility(0);
                    textView2.setVisibility(0);
                }
                com.bumptech.glide.d_2.o0(chartFragment.dialog, editText);
                button2.setTextColor(chartFragment.themeColor11);
                // The cancel button gets a new listener of kind 1 bound to the same fragment,
                // which dismisses the dialog stored above.
                WeightChartDialogClickListener cancelListener = new WeightChartDialogClickListener(chartFragment, 1);
                button.setOnClickListener(cancelListener);
                button2.setOnClickListener(
                        new SharedClickListener(7, chartFragment, editText, textView3));
                // Outside taps won't dismiss the dialog, while the setCancelable(true) call below
                // still lets the back key cancel it.
                chartFragment.dialog.setCanceledOnTouchOutside(false);
                chartFragment.dialog.show();
                Window window = chartFragment.dialog.getWindow();
                if (com.bumptech.glide.d_2.N(chartFragment.requireContext())
                        || Build.VERSION.SDK_INT < 31) {
                    window.setBackgroundDrawableResource(2131230867);
                }
                // Width is the smaller of two values: seven eighths of d_2.D's result and d_2.w's
                // result for 350. The division comes first, so 1080 gives 135 × 7 = 945. Height is
                // WRAP_CONTENT (-2).
                window.setLayout(
                        Math.min(
                                (com.bumptech.glide.d_2.D(chartFragment.requireContext())
                                        / 8)
                                        * 7,
                                com.bumptech.glide.d_2.w(chartFragment.requireContext(), 350)),
                        -2);
                chartFragment.dialog.setCancelable(true);
                break;
            default:
                View clickedView =
                        view;
                // Assumes the kind-0 branch already set the fragment's dialog; otherwise dialog is
                // null here.
                com.bumptech.glide.d_2.l(chartFragment.requireContext(), clickedView);
                chartFragment.dialog.dismiss();
                break;
        }
    }
}
