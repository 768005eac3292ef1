/*
 * Saves a DateData edited in a dialog and redraws its row when done. onDateSelected refreshes the
 * data and runs a DateDataTransactionTask with mode 1 on the IO scheduler. It delivers completion
 * on the main thread to a DataChangeObserver of type 0, which tracks the subscription in the
 * fragment and updates dateAdapter at position.
 */
package com.example.simplecalculate.ui.date;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import com.example.simplecalculate.ui.date.data.DateData;
import com.example.simplecalculate.util.AppUtil;

import datedb.DateDataDao;
import datedb.DateDataTransactionTask;

import java.util.Objects;

/**
 * 弹窗更新回调。
 */
public final class DateUpdateCallback implements DateDataConsumer {

    public final DateFragment2 fragment;
    /**
     * The adapter row of the edited item, passed unchanged to DataChangeObserver for
     * notifyItemChanged.
     */
    public final int position;

    public DateUpdateCallback(DateFragment2 fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onDateSelected(DateData data) {
        DateFragment2 f = fragment;
        int z = DateFragment2.ZERO;
        AppUtil.refreshDate(data);
        DateDataDao dao = f.viewModel.repository.dao;
        // Mode 1 is passed to the task here, while HistoryEditClickListener passes 0 for the same
        // kind of data.
        DateDataTransactionTask task = new DateDataTransactionTask(dao, data, 1);
        Completable completable = Completable.fromCallable(task).subscribeOn(Schedulers.io());
        Scheduler scheduler = AndroidSchedulers.mainThread();
        // Type 0 makes the observer cast the fragment to DateFragment2 and the data to DateData,
        // which matches what is passed here.
        DataChangeObserver observer = new DataChangeObserver(f, data, position, 0);
        Objects.requireNonNull(observer, "observer is null");
        try {
            completable.observeOn(scheduler).subscribe(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            // 订阅失败时包装为 NullPointerException 抛出
            Exceptions.throwIfFatal(e);
            // Non-fatal errors reach the global RxJavaPlugins handler before they are wrapped, so
            // they are still reported.
            RxJavaPlugins.onError(e);
            NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
            npe.initCause(e);
            throw npe;
        }
    }
}
