/*
 * Routes clicks in the countdown editor to DateCountdownFragment by a fixed action code. The codes
 * cover leaving without saving, saving and leaving, showing the abandon-changes confirmation,
 * opening the date picker, and the picker's confirm and cancel buttons. Navigation goes through
 * the NavController found from the clicked view. Codes 3 to 5 use the fragment's pickerDialog, and
 * code 3 also uses its calendar, so these must exist before those codes fire.
 */
package com.example.simplecalculate.ui.date;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.navigation.Navigation;

import app.dialog.AlertDialog;
import app.ui.ValueHolder;
import app.listener.MultiClickListener;
import com.bumptech.glide.d_2;
import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.account.DialogDismissListener;

public final class DateCountdownClickListener implements View.OnClickListener {
    public final int action;
    public final DateCountdownFragment fragment;

    public DateCountdownClickListener(DateCountdownFragment dateCountdownFragment, int action) {
        this.action = action;
        this.fragment = dateCountdownFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        DateCountdownFragment dateCountdownFragment = this.fragment;
        switch (action) {
            case 0: {
                int defaultValue = DateCountdownFragment.DEFAULT_VALUE;
                dateCountdownFragment.getClass();
                // Code 0 leaves the editor without saving anything.
                Navigation.findNavController(view).popBackStack();
                break;
            }
            case 1: {
                int defaultValue = DateCountdownFragment.DEFAULT_VALUE;
                // Saving happens before popBackStack, while the fragment is still on the back
                // stack.
                dateCountdownFragment.saveCountdown();
                Navigation.findNavController(view).popBackStack();
                break;
            }
            case 2: {
                int defaultValue = DateCountdownFragment.DEFAULT_VALUE;
                dateCountdownFragment.getClass();
                try {
                    // Code 2 builds the confirmation dialog from dialog_backup_confirm: the left
                    // button only dismisses it, and the right one hands the dialog to
                    // MultiClickListener with code 13.
                    View viewInflate = LayoutInflater.from(dateCountdownFragment.requireContext()).inflate(R.layout.dialog_backup_confirm, null, false);
                    ValueHolder valueHolder = new ValueHolder(dateCountdownFragment.requireContext(), R.style.CalcTheme_CuteDialogStyle);
                    valueHolder.setCustomView(viewInflate);
                    AlertDialog dialog = valueHolder.buildDialog();
                    TextView textView = (TextView) viewInflate.findViewById(R.id.dialog_title2);
                    TextView textView2 = (TextView) viewInflate.findViewById(R.id.dialog_content2);
                    Button button = (Button) viewInflate.findViewById(R.id.left_btn2);
                    Button button2 = (Button) viewInflate.findViewById(R.id.right_btn2);
                    textView.setText(dateCountdownFragment.requireContext().getString(R.string.date_abandon));
                    textView2.setText(dateCountdownFragment.requireContext().getString(R.string.date_abandon_day));
                    button.setText(dateCountdownFragment.getString(R.string.dlg_continue_update));
                    button2.setText(dateCountdownFragment.getString(R.string.date_abandon_change));
                    button2.setTextColor(dateCountdownFragment.requireContext().getColor(R.color.accentColorDark));
                    button.setOnClickListener(new DialogDismissListener(dialog, 8));
                    button2.setOnClickListener(new MultiClickListener(dateCountdownFragment, 13, dialog));
                    dialog.show();
                    Window window = dialog.getWindow();
                    // Below API 31 the window gets the rounded background drawable explicitly.
                    if (Build.VERSION.SDK_INT < 31) {
                        window.setBackgroundDrawableResource(R.drawable.shape_round_dialog_fg);
                    }
                    // Sized after show so the size applies to the shown window. The width is five
                    // sixths of d_2.D's value, with the division done first in integer math: 1080
                    // gives 1080 / 6 * 5 = 900, and 1000 gives 166 * 5 = 830. -2 is WRAP_CONTENT
                    // for the height.
                    window.setLayout((d_2.D(dateCountdownFragment.requireContext()) / 6) * 5, -2);
                    dialog.setCancelable(true);
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            }
            case 3: {
                int defaultValue = DateCountdownFragment.DEFAULT_VALUE;
                // d_2.l runs with the clicked view before the picker opens.
                d_2.l(dateCountdownFragment.requireContext(), view);
                dateCountdownFragment.pickerDialog.setTitleText(dateCountdownFragment.requireContext().getString(R.string.dialog_begin_date));
                // Presets the picker to the fragment's calendar, so it opens on the currently
                // chosen date.
                dateCountdownFragment.pickerDialog.setDate(dateCountdownFragment.calendar);
                dateCountdownFragment.pickerDialog.show(view);
                break;
            }
            case 4:
                // Code 4 confirms: the picker's data is returned before the picker is dismissed.
                dateCountdownFragment.pickerDialog.returnData();
                dateCountdownFragment.pickerDialog.dismiss();
                break;
            default:
                // Code 5 and any other unknown code only dismiss the picker.
                dateCountdownFragment.pickerDialog.dismiss();
                break;
        }
    }
}
