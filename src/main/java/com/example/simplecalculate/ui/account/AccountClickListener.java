/*
 * Handles clicks for two different dialogs, with caseId set at construction choosing which. Case 0
 * runs a password change for a ConfigFragment: it reads the old password from inputView, the new
 * one from payload and the confirmation from secondView, checks them against the fragment's
 * ValueHolder, and on success stores a new PasswordRecord as Gson JSON under "password" and
 * navigates to the detail destination. Any other caseId serves a StatisticsDialogFragment: it
 * takes the result after the last '=' of inputView and either hands it to the running MainActivity
 * or saves the selected CalcEntry items as a DataBaseCalculate row and restarts MainActivity.
 */
package com.example.simplecalculate.ui.account;

import text.TextFormatter;


import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import app.ui.ValueHolder;

import app.history.dialog.CalcEntry;
import app.history.dialog.StatisticsDialogFragment;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.DataBaseCalculate;
import com.example.simplecalculate.data.PasswordRecord;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.activity.MainActivity;
import com.example.simplecalculate.ui.activity.MainActivityHolder;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.litepal.LitePal;

public final class AccountClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 for the password dialog, and any other value for the
     * statistics dialog.
     */
    public final int caseId;
    public final Fragment fragment;
    public final TextView inputView;
    /**
     * Typed as Object because its runtime type depends on the branch: an EditText holding the new
     * password in case 0, and an AtomicReference holding the entry list otherwise.
     */
    public final Object payload;
    public final TextView secondView;
    public final AppCompatDialog dialog;

    /**
     * Nothing is checked here, so a view or fragment of the wrong type for the chosen case only
     * fails with a ClassCastException at click time.
     */
    public AccountClickListener(Fragment fragment, TextView textView, Object obj, TextView textView2, AppCompatDialog dialog, int i) {
        this.caseId = i;
        this.fragment = fragment;
        this.inputView = textView;
        this.payload = obj;
        this.secondView = textView2;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int caseId = this.caseId;
        TextView inputView = this.inputView;
        AppCompatDialog dialog = this.dialog;
        TextView secondView = this.secondView;
        Object payload = this.payload;
        Fragment fragment = this.fragment;
        switch (caseId) {
            case 0:
                ConfigFragment configFragment = (ConfigFragment) fragment;
                EditText editText2 = (EditText) inputView;
                EditText editText = (EditText) payload;
                EditText editText3 = (EditText) secondView;
                AppCompatDialog dialog2 = dialog;
                String editText2Str = editText2.getText().toString();
                String editText1Str = editText.getText().toString();
                String editText3Str = editText3.getText().toString();

                // The old-password field is required only when a ValueHolder already exists, while
                // the new and confirmation fields are required in every case; this is the only
                // branch that returns before the fields are cleared.
                if (configFragment.passwordDialog != null && editText2.length() == 0
                        || editText.length() == 0
                        || editText3Str.length() == 0) {
                    Toast.makeText(configFragment.requireContext().getApplicationContext(),
                            configFragment.requireContext().getString(R.string.string2131886809),
                            Toast.LENGTH_SHORT).show();
                    return;
                } else if (configFragment.passwordDialog != null && !configFragment.passwordDialog.verifyPassword(editText2Str)) {
                    if (configFragment.passwordDialog.lockState() != 0) {
                        Toast.makeText(configFragment.requireContext().getApplicationContext(),
                                TextFormatter.format(configFragment.requireContext().getString(R.string.string2131886805),
                                        Long.valueOf(configFragment.passwordDialog.remainingLockMinutes())),
                                Toast.LENGTH_SHORT).show();
                        Vibrator vibrator = (Vibrator) configFragment.requireActivity().getSystemService(Context.VIBRATOR_SERVICE);
                        if (vibrator != null) {
                            vibrator.vibrate(100);
                        }
                        dialog2.dismiss();
                    } else {
                        Toast.makeText(configFragment.requireContext().getApplicationContext(),
                                configFragment.requireContext().getString(R.string.string2131886810),
                                Toast.LENGTH_SHORT).show();
                    }
                } else if (editText1Str.length() != 6 || editText3Str.length() != 6) {
                    Toast.makeText(configFragment.requireContext().getApplicationContext(),
                            configFragment.requireContext().getString(R.string.string2131886808),
                            Toast.LENGTH_SHORT).show();
                } else if (editText1Str.equals(editText3Str)) {
                    // The new record replaces both accountConfig and the holder, so later checks
                    // in this fragment verify against the new password at once.
                    configFragment.accountConfig = new PasswordRecord(editText1Str);
                    configFragment.passwordDialog = new ValueHolder(configFragment.accountConfig);
                    PasswordShare.getInstance(configFragment.requireContext()).saveString("password",
                            new Gson().toJson(configFragment.passwordDialog.payload));
                    dialog2.dismiss();
                    Toast.makeText(configFragment.requireContext().getApplicationContext(),
                            configFragment.requireContext().getString(R.string.string2131886811),
                            Toast.LENGTH_SHORT).show();
                    Navigation.findNavController(configFragment.requireView()).navigate(R.id.detailFragment);
                } else {
                    Toast.makeText(configFragment.requireContext().getApplicationContext(),
                            configFragment.requireContext().getString(R.string.string2131886812),
                            Toast.LENGTH_SHORT).show();
                }
                // Reached after every branch except the empty-field one, so the inputs are cleared
                // after errors as well as after a successful change.
                editText2.setText("");
                editText.setText("");
                editText3.setText("");
                // Writes the holder's payload again whenever a holder exists, so the stored JSON
                // matches the in-memory holder after every attempt and not only after a change.
                if (configFragment.passwordDialog != null && configFragment.passwordDialog.payload != null) {
                    PasswordShare.getInstance(configFragment.requireContext()).saveString("password",
                            new Gson().toJson(configFragment.passwordDialog.payload));
                    return;
                }
                return;
            default:
                StatisticsDialogFragment statisticsDialogFragment = (StatisticsDialogFragment) fragment;
                AtomicReference atomicReference = (AtomicReference) payload;
                CheckBox checkBox = (CheckBox) secondView;
                AppCompatDialog dialog3 = dialog;
                String textViewStr = inputView.getText().toString();
                // Keeps the text after the last '='; for "3+4=7" that gives "7", and with no '='
                // lastIndexOf returns -1, so the whole text is kept.
                String result = textViewStr.substring(textViewStr.lastIndexOf("=") + 1);
                // On rejection only a toast appears and the dialog stays open, with the checkbox
                // state left unsaved.
                if (!com.bumptech.glide.d_2.V(new String[]{textViewStr}) || !MainActivity.isNumber(result)) {
                    Toast.makeText(statisticsDialogFragment.requireContext().getApplicationContext(),
                            R.string.string2131886578,
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                // With moreStatisticsEnabled set, the result goes straight to the running
                // MainActivity and nothing is saved; if the holder is null the result is dropped,
                // but the dialog still closes below.
                if (statisticsDialogFragment.moreStatisticsEnabled) {
                    MainActivityHolder holder = statisticsDialogFragment.onDismissListener;
                    if (holder != null) {
                        MainActivity mainActivity = holder.activity;
                        mainActivity.appendDigit(result, result);
                        mainActivity.appendInput(result);
                    }
                } else {
                    // Only entries flagged selected are kept, in list order, and buildExpression
                    // turns them into two strings, the one built with true stored as the
                    // expression and the one built with false as the display text.
                    List list = (List) atomicReference.get();
                    ArrayList arrayList = new ArrayList();
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        CalcEntry calcEntry = (CalcEntry) it.next();
                        if (calcEntry.selected) {
                            arrayList.add(calcEntry);
                        }
                    }
                    DataBaseCalculate dataBaseCalculate = new DataBaseCalculate();
                    String buildExpression = StatisticsDialogFragment.buildExpression(
                            statisticsDialogFragment.selectedMode, arrayList, true);
                    String buildExpression2 = StatisticsDialogFragment.buildExpression(
                            statisticsDialogFragment.selectedMode, arrayList, false);
                    Calendar instance = Calendar.getInstance();
                    Calendar instance2 = Calendar.getInstance();
                    // Calendar fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND, each
                    // padded to two digits, so 9:05:07 becomes "09:05:07"; a newline and the
                    // string from d_2.z() follow.
                    String str = new DecimalFormat("00").format(instance2.get(11))
                            + ":"
                            + new DecimalFormat("00").format(instance2.get(12));
                    String str2 = (str + ":"
                            + new DecimalFormat("00").format(instance.get(13)))
                            + "\n"
                            + com.bumptech.glide.d_2.z();
                    dataBaseCalculate.setCalculateExpression(buildExpression);
                    dataBaseCalculate.setCalculateDisplay(buildExpression2);
                    dataBaseCalculate.setCalculateResult(result);
                    dataBaseCalculate.setCalculateTime(str2);
                    dataBaseCalculate.save();
                    // Sets the flag before restarting so the calculator brings the saved row back.
                    AppSettings.restoreHistory = true;
                    // The total row count after the save is sent as the "History_index" extra, and
                    // the hosting activity is finished so the new MainActivity replaces it.
                    int count = LitePal.count(DataBaseCalculate.class);
                    Intent intent = new Intent(statisticsDialogFragment.requireContext(), MainActivity.class);
                    intent.putExtra("History_index", count);
                    statisticsDialogFragment.startActivity(intent);
                    statisticsDialogFragment.requireActivity().finish();
                }
                // Runs on both statistics paths, so the checkbox state is stored globally before
                // the dialog closes.
                AppSettings.statisticsChecked = checkBox.isChecked();
                dialog3.dismiss();
                return;
        }
    }
}
