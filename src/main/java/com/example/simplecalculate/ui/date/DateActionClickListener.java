/*
 * Handles a button click in the date edit bottom sheet. Mode 0 only calls d_2.l with the view and
 * dismisses the sheet. Any other mode copies the form fields of DateEditDialogFragment into its
 * dateData, checks them, and on success calls the fragment's callback and closes the sheet. For a
 * pinned entry that already has a database id, a DateDataTransactionTask runs on the RxJava io
 * scheduler, and a DateDataObserver receives its result on the main thread. All state that is read
 * or written lives on the fragment; the listener holds only the fragment, the dialog and the mode.
 */
package com.example.simplecalculate.ui.date;

import android.view.View;
import android.widget.Toast;

import com.example.simplecalculate.ui.date.data.DateData;
import datedb.DateDataDao;
import datedb.DateDataTransactionTask;

import java.util.Objects;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class DateActionClickListener implements View.OnClickListener {

    public final DateEditDialogFragment fragment;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    /**
     * 0 selects the close action, and every other value selects the save action.
     */
    public final int mode;

    public DateActionClickListener(DateEditDialogFragment fragment, com.google.android.material.bottomsheet.BottomSheetDialog dialog, int mode) {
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
            // When the check on the name fails, dateData is left unchanged and only the toast in
            // the else branch is shown.
            String name = fragment.nameEdit.getText().toString();
            if (com.bumptech.glide.d_2.V(new String[]{name})) {
                fragment.dateData.setCountdownName(name);
                // The target time is stored as text in the pattern yyyy-MM-dd HH:mm:ss, the same
                // pattern DateCountdownFragment parses back into its calendar.
                String targetDate = text.StringUtils.formatDate("yyyy-MM-dd HH:mm:ss", fragment.targetCalendar.getTime());
                fragment.dateData.setTargetDate(targetDate);
                fragment.dateData.setTopTag(fragment.topTagSwitch.isChecked());
                fragment.dateData.setCycleType(fragment.cycleTypeSpinner.getSelectedIndex());
                // Cycle index 0 always clears the minus tag; other indexes leave the tag as it
                // was.
                if (fragment.dateData.getCycleType() == 0) {
                    fragment.dateData.setMinusTag(false);
                }
                // With cycle index 1 the day count is required; an empty field shows a toast and
                // returns before anything is saved, the listener is told or the dialog closes.
                // Fields already set above stay set on dateData.
                if (fragment.cycleTypeSpinner.getSelectedIndex() == 1
                        && com.bumptech.glide.d_2.V(fragment.cycleNumberEdit.getText().toString())) {
                    // The field text must parse as an int, or Integer.parseInt throws
                    // NumberFormatException; this includes digits beyond the int range.
                    fragment.dateData.setCycleNumber(Integer.parseInt(fragment.cycleNumberEdit.getText().toString()));
                } else if (fragment.cycleTypeSpinner.getSelectedIndex() == 1) {
                    Toast.makeText(fragment.requireContext().getApplicationContext(),
                            "\u5929\u6570\u4e0d\u80fd\u4e3a\u7a7a", 0).show();
                    return;
                }
                String memo = fragment.memoEdit.getText().toString();
                // A memo that fails the check is stored as an empty string instead of the raw
                // text.
                fragment.dateData.setMemoText(!com.bumptech.glide.d_2.V(new String[]{memo}) ? "" : memo);
                // A pinned entry already saved is deleted and then inserted again as the newest
                // row; a new one has no row yet, and the listener below inserts it once.
                if (fragment.topTagSwitch.isChecked() && fragment.dateData.getId() != 0) {
                    DateData data = fragment.dateData;
                    DateDataDao dao = fragment.viewModel.repository.dao;
                    DateDataTransactionTask task = new DateDataTransactionTask(dao, data, 0);
                    // Runs the DAO task asynchronously and delivers the result to the observer
                    Completable completable = Completable.fromCallable(task).subscribeOn(Schedulers.io());
                    Scheduler observeScheduler = AndroidSchedulers.mainThread();
                    DateDataObserver observer = new DateDataObserver(fragment, data, 1);
                    Objects.requireNonNull(observer, "observer is null");
                    try {
                        // Fatal errors are rethrown by Exceptions.throwIfFatal. Any other failure
                        // first goes to the RxJavaPlugins global handler and is then thrown as a
                        // NullPointerException with the original as its cause. A
                        // NullPointerException caught here is rethrown unchanged.
                        completable.observeOn(observeScheduler).subscribe(observer);
                    } catch (NullPointerException npe) {
                        throw npe;
                    } catch (Throwable t) {
                        Exceptions.throwIfFatal(t);
                        RxJavaPlugins.onError(t);
                        NullPointerException wrapped = new NullPointerException(
                                "Actually not, but can't pass out an exception otherwise...");
                        wrapped.initCause(t);
                        throw wrapped;
                    }
                }
                // The callback runs as soon as subscribe returns, so it gets dateData without
                // waiting for the background delete and insert to finish; a null callback is
                // skipped.
                DateDataConsumer listener = fragment.callback;
                if (listener != null) {
                    listener.onDateSelected(fragment.dateData);
                }
                // The save path calls d_2.l with the clicked view before dismissing, just as the
                // close path does.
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
