/*
 * Click handling for the detail screen, where one class serves several controls and the action
 * passed at construction picks the branch. Action 0 saves the entry and leaves the screen. Action
 * 1 opens a confirmation dialog for deleting it, and 2 opens the fragment's date picker seeded
 * with its current date. Any other value only navigates back.
 */
package com.example.simplecalculate.ui.account;

import androidx.appcompat.app.AlertDialog;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.ui.ValueHolder;
import app.listener.MultiClickListener;

import com.example.simplecalculate.R;

import java.util.Calendar;

public final class DetailClickListener implements View.OnClickListener {
    /**
     * Fixed per instance; values other than 0, 1 and 2 all reach the default branch.
     */
    public final int action;
    public final DetailFragment fragment;

    public DetailClickListener(DetailFragment fragment, final int action)
    {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {
        switch (action) {
            // 保存按钮
            case 0 -> {
                final int flag = DetailFragment.DEFAULT_FLAG;
                // Saving comes before popBackStack, so the fragment's state is read while it is
                // still the current destination.
                fragment.saveAccount();
                NavController controller = Navigation.findNavController(v);
                controller.popBackStack();
            }
            // 删除按钮
            case 1 -> {
                final int flag = DetailFragment.DEFAULT_FLAG;
                DetailFragment f = fragment;
                // Any exception while building or showing the dialog is printed and swallowed,
                // which leaves the user on the detail screen with no dialog.
                try {
                    LayoutInflater inflater = LayoutInflater.from(f.requireContext());
                    View myDialog = inflater.inflate(R.layout.dialog_unit, null, false);
                    ValueHolder builder = new ValueHolder(f.requireContext(), R.style.SimpleCustomDialog);
                    builder.setCustomView(myDialog);
                    // The dialog is built anew on each click, so every delete tap inflates a fresh
                    // layout and new listeners.
                    AlertDialog dialog = builder.buildDialog();

                    TextView viewTitle = myDialog.findViewById(R.id.bottom_title);
                    TextView viewContent = myDialog.findViewById(R.id.bottom_content);
                    Button buttonPositive = myDialog.findViewById(R.id.bottom_positive);
                    Button buttonNegative = myDialog.findViewById(R.id.bottom_negative);


                    viewTitle.setText(f.requireContext().getString(R.string.detail_subtitle));
                    viewContent.setText(f.requireContext().getString(R.string.warning_content_delete));
                    buttonPositive.setText(f.getString(R.string.dialog_negative));
                    buttonNegative.setText(f.getString(R.string.widget_delete));
                    buttonNegative.setTextColor(f.requireContext().getColor(R.color.orange_700));


                    // The orange negative button, labelled delete, deletes the bill; the positive
                    // one only dismisses.
                    buttonPositive.setOnClickListener(new DialogDismissListener(dialog, 2));
                    buttonNegative.setOnClickListener(new MultiClickListener(f, 2, dialog));


                    // The window size is set after show(), so the layout applies to the window the
                    // dialog has created.
                    dialog.show();
                    Window window = dialog.getWindow();
                    if (com.bumptech.glide.d_2.N(f.requireContext())
                            || Build.VERSION.SDK_INT < 31) window.setBackgroundDrawableResource(R.drawable.mtrl_dialog_background);

                    // Integer division runs before the multiply: a value of 1000 gives 1000 / 6 =
                    // 166, times 5 = 830, and the smaller of that and the second value becomes the
                    // width.
                    int maxWidth1 = com.bumptech.glide.d_2.D(f.requireContext()) / 6 * 5;
                    int maxWidth2 = com.bumptech.glide.d_2.w(f.requireContext(), 320);
                    window.setLayout(Math.min(maxWidth1, maxWidth2), ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Lets the back key close the dialog without deleting anything.
                    dialog.setCancelable(true);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // 按钮点击
            case 2 -> {
                final int flag = DetailFragment.DEFAULT_FLAG;
                DetailFragment f = fragment;
                com.bumptech.glide.d_2.l(f.requireContext(), v);
                // The picker belongs to the fragment and is reused, so its title and date are set
                // again on every open.
                f.pickerDialog.setTitleText(f.requireContext().getString(R.string.detail_set_time));
                Calendar calendar = Calendar.getInstance();
                // f.date must be non-null; the Calendar takes its instant so the picker opens on
                // the entry's current time.
                calendar.setTime(f.date);
                f.pickerDialog.setDate(calendar);
                f.pickerDialog.show(v);
            }
            // 导航栏返回
            default -> {
                final int flag = DetailFragment.DEFAULT_FLAG;
                // Reached by the navigation bar's back control and by any unknown action.
                Navigation.findNavController(v).popBackStack();
            }
        }
    }
}
