/*
 * Handles the confirm button of item dialogs for three fragments, chosen by type. Type 1 logs a
 * delete event and runs a FavoriteHistoryDataTask with mode 0. Type 0 runs a
 * DateDataTransactionTask with mode 0 on the DateData. Both run on the IO scheduler, report to a
 * DateTaskCallback on the main thread and dismiss the dialog right after subscribing. Any other
 * type, which the second constructor sets as 2, copies the EditText text into the calculation at
 * position as its note. It then saves the item, reloads the items and refreshes the adapter.
 */
package com.example.simplecalculate.ui.date;

import dao.FavoriteHistoryDao;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import com.example.simplecalculate.app.AppLogger;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;

import app.calc.ui.BaseConvertFragment;
import datedb.DateDataDao;
import datedb.DateDataTransactionTask;
import android.app.Dialog;
import app.history.FavoriteHistoryDataTask;
import app.datepicker.DateTaskCallback;

import com.example.simplecalculate.data.DataBaseCalculate;
import com.example.simplecalculate.ui.date.data.DateData;
import com.example.simplecalculate.ui.history.FavoriteHistoryFragment;
import com.example.simplecalculate.ui.history.HistoryFragment;
import com.example.simplecalculate.ui.history.data.FavoriteHistoryData;

import java.util.Objects;

/**
 * 条目对话框按钮的统一点击监听器：处理日期数据、删除收藏历史或保存计算历史备注。
 */
public final class HistoryEditClickListener implements View.OnClickListener {

    public final BaseConvertFragment owner;
    /**
     * Holds a Parcelable data item for types 0 and 1 and an EditText for type 2, and each onClick
     * branch casts it accordingly.
     */
    public final Object payload;
    /**
     * Types 0 and 1 do not read it, and for type 2 it indexes instance.calculations.
     */
    public final int position;
    public final Dialog dialog;
    /**
     * 0 means date data and 1 means favorite history, while 2 or any other value means the note
     * edit.
     */
    public final int type;

    public HistoryEditClickListener(BaseConvertFragment owner, Parcelable payload, int position, Dialog dialog, int type) {
        this.type = type;
        this.owner = owner;
        this.payload = payload;
        this.position = position;
        this.dialog = dialog;
    }

    /**
     * 计算历史备注编辑使用的构造方法。
     */
    public HistoryEditClickListener(HistoryFragment fragment, int position, EditText editText, Dialog dialog) {
        // Fixing type to 2 sends onClick past both switch cases into the note branch.
        this.type = 2;
        this.owner = fragment;
        this.position = position;
        this.payload = editText;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 1: {
                // 收藏历史数据删除分支
                FavoriteHistoryFragment ref = (FavoriteHistoryFragment) owner;
                FavoriteHistoryData data = (FavoriteHistoryData) payload;
                int z = FavoriteHistoryFragment.INITIAL_INDEX;
                FavoriteHistoryFragment f = ref;

                Object[] mArgs = new Object[0];
                AppLogger.logger.debug("执行点击删除事件", mArgs);

                FavoriteHistoryDao db = f.viewModel.repository.dao;
                FavoriteHistoryDataTask task = new FavoriteHistoryDataTask(db, data, 0);

                Completable completable = Completable.fromCallable(task).subscribeOn(Schedulers.io());
                Scheduler scheduler = AndroidSchedulers.mainThread();
                // The DateTaskCallback gets 2 here and 1 in the date branch, and the fragment
                // passed with it differs to match.
                DateTaskCallback callback = new DateTaskCallback(2, f);
                Objects.requireNonNull(callback, "observer is null");
                try {
                    // subscribe returns at once and the task runs later on the IO pool, so the
                    // dismiss below closes the dialog before the task finishes.
                    completable.observeOn(scheduler).subscribe(callback);
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    // 订阅失败时包装为 NullPointerException 抛出
                    Exceptions.throwIfFatal(e);
                    RxJavaPlugins.onError(e);
                    // Fatal errors were already rethrown by throwIfFatal, and the rest are
                    // reported to RxJavaPlugins before leaving as the wrapped
                    // NullPointerException.
                    NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                    npe.initCause(e);
                    throw npe;
                }
                dialog.dismiss();
                return;
            }
            case 0: {
                // 日期数据处理分支
                DateFragment2 f2 = (DateFragment2) owner;
                DateData dataRef = (DateData) payload;
                DateDataDao dbRef = f2.viewModel.repository.dao;
                // Mode 0 here, against mode 1 in DateUpdateCallback, sets the operation
                // DateDataTransactionTask receives for the same kind of data.
                DateDataTransactionTask taskForm = new DateDataTransactionTask(dbRef, dataRef, 0);

                Completable completable = Completable.fromCallable(taskForm).subscribeOn(Schedulers.io());
                Scheduler scheduler = AndroidSchedulers.mainThread();
                DateTaskCallback callback = new DateTaskCallback(1, f2);
                Objects.requireNonNull(callback, "observer is null");
                try {
                    completable.observeOn(scheduler).subscribe(callback);
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    // 订阅失败时包装为 NullPointerException 抛出
                    Exceptions.throwIfFatal(e);
                    RxJavaPlugins.onError(e);
                    NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                    npe.initCause(e);
                    throw npe;
                }
                // The dialog is dismissed right after subscribing, without waiting for the task's
                // result.
                dialog.dismiss();
                return;
            }
        }

        // 计算历史备注编辑分支
        int mode = HistoryFragment.NO_SELECTION;
        HistoryFragment instance = (HistoryFragment) owner;
        EditText inputText = (EditText) payload;
        int row = position;

        // This call receives the context and the clicked view before the text is read.
        com.bumptech.glide.d_2.l(instance.requireContext(), view);
        String text = inputText.getText().toString();
        // position must be a valid index into calculations or get throws, and the element must be
        // a DataBaseCalculate for the cast to succeed.
        DataBaseCalculate item = (DataBaseCalculate) instance.calculations.get(row);

        // The note is replaced rather than appended to, so an empty field stores an empty note.
        item.setNoteStr(text != null ? text : "");
        // The item is saved under its own id before loadItems runs, so the reload comes after the
        // save call.
        item.update(item.getId());

        instance.loadItems();
        // The adapter is refreshed only after loadItems, and the dialog closes last.
        instance.adapter.refresh();
        dialog.dismiss();
    }
}
