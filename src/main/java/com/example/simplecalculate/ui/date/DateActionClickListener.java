package com.example.simplecalculate.ui.date;

import android.view.View;
import android.widget.Toast;

import com.example.simplecalculate.ui.date.data.DateData;
import datedb.DateDataDao;
import datedb.DateDataTransactionTask;

import java.util.Objects;

/**
 * Handles the dialog's buttons: mode 0 only hides the keyboard and dismisses, every other mode
 * validates and saves the edited entry.
 */
public final class DateActionClickListener implements View.OnClickListener {

    public final DateEditDialogFragment fragment;
    public final o2.g_2 dialog;
    public final int mode;

    public DateActionClickListener(DateEditDialogFragment fragment, o2.g_2 dialog, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
        case 0:
            com.bumptech.glide.d_2.l(fragment.requireContext(), view);
            dialog.dismiss();
            break;
        default:
            // Nothing is written to dateData until the name passes the check, so an empty name
            // leaves the entry untouched.
            String name = fragment.nameEdit.getText().toString();
            if (com.bumptech.glide.d_2.V(new String[]{name})) {
                fragment.dateData.setCountdownName(name);
                String targetDate = Y1.a_2.w("yyyy-MM-dd HH:mm:ss", fragment.calendar.getTime());
                fragment.dateData.setTargetDate(targetDate);
                fragment.dateData.setTopTag(fragment.topSwitch.isChecked());
                // A pinned entry is written through the DAO task right away, on a background
                // scheduler, with the result observed on the scheduler from M4.c_2.
                if (fragment.topSwitch.isChecked()) {
                    DateData data = fragment.dateData;
                    DateDataDao dao = fragment.viewModel.repository.dao;
                    DateDataTransactionTask task = new DateDataTransactionTask(dao, data, 0);
                    // Runs the DAO task asynchronously and delivers the result to the observer
                    com.bumptech.glide.e_2 completable = new U4.a_2(task).X(e5.e_2.b);
                    N4.i_2 observeScheduler = M4.c_2.a();
                    DateDataObserver observer = new DateDataObserver(fragment, data, 1);
                    // A NullPointerException from subscribe is rethrown as is; any other failure
                    // is reported and then wrapped in one, since subscribe cannot throw checked
                    // exceptions.
                    Objects.requireNonNull(observer, "observer is null");
                    try {
                        completable.V(new U4.b_2(observer, observeScheduler));
                    } catch (NullPointerException npe) {
                        throw npe;
                    } catch (Throwable t) {
                        P4.c_2.l0(t);
                        P4.c_2.N(t);
                        NullPointerException wrapped = new NullPointerException(
                                "Actually not, but can't pass out an exception otherwise...");
                        wrapped.initCause(t);
                        throw wrapped;
                    }
                }
                // Cycle type 0 always clears the minus tag.
                fragment.dateData.setCycleType(fragment.cycleSpinner.getSelectedIndex());
                if (fragment.dateData.getCycleType() == 0) {
                    fragment.dateData.setMinusTag(false);
                }
                // With cycle index 1 the day count is required; an empty field shows a toast and
                // returns before the listener is told or the dialog closes. Fields already set
                // above stay set on dateData.
                if (fragment.cycleSpinner.getSelectedIndex() == 1
                        && com.bumptech.glide.d_2.V(fragment.cycleNumberEdit.getText().toString())) {
                    fragment.dateData.setCycleNumber(Integer.parseInt(fragment.cycleNumberEdit.getText().toString()));
                } else if (fragment.cycleSpinner.getSelectedIndex() == 1) {
                    Toast.makeText(fragment.requireContext().getApplicationContext(),
                            "\u5929\u6570\u4e0d\u80fd\u4e3a\u7a7a", 0).show();
                    return;
                }
                String memo = fragment.memoEdit.getText().toString();
                // An empty memo is stored as "" rather than left unset.
                fragment.dateData.setMemoText(!com.bumptech.glide.d_2.V(new String[]{memo}) ? "" : memo);
                // The listener is optional; the dialog still closes when none is set.
                DateDataListener listener = fragment.dateDataListener;
                if (listener != null) {
                    listener.onDateDataSaved(fragment.dateData);
                }
                com.bumptech.glide.d_2.l(fragment.requireContext(), view);
                dialog.dismiss();
            } else {
                Toast.makeText(fragment.requireContext().getApplicationContext(),
                        "\u540d\u79f0\u4e0d\u80fd\u4e3a\u7a7a", 0).show();
            }
            break;
        }
    }
}
