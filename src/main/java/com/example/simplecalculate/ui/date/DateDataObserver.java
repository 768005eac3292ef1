/*
 * Reports the outcome of a Completable database task and picks its behaviour by action. Action 0
 * logs an insert made from the edit dialog. Action 1 follows a finished delete by re-inserting the
 * same DateData with its id zeroed, chaining a new action-0 observer. Any other value logs a batch
 * insert of a DateData array and may schedule work on DateFragment2's list. The fragment and data
 * casts depend on action, so callers must pass the matching types. Each subscription is registered
 * in the host fragment's CompositeDisposable.
 */
package com.example.simplecalculate.ui.date;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import com.example.simplecalculate.app.AppLogger;
import androidx.activity.d_2;
import androidx.fragment.app.Fragment;

import com.example.simplecalculate.data.DataTask;
import com.example.simplecalculate.ui.date.data.DateData;
import com.google.gson.Gson;

import datedb.DateDataDao;

import java.util.Objects;

public final class DateDataObserver implements CompletableObserver {
    /**
     * Selects the branch in all three callbacks (0, 1 or anything else) and so fixes the runtime
     * types expected for fragment and data.
     */
    public final int action;
    public final Fragment fragment;
    /**
     * A single DateData for actions 0 and 1 and a DateData[] otherwise; the casts are unchecked,
     * so a mismatch throws ClassCastException.
     */
    public final Object data;

    public DateDataObserver(Fragment fragment, Object data, int action) {
        this.action = action;
        this.fragment = fragment;
        this.data = data;
    }

    /**
     * Only logs; nothing is retried or shown. Action 1 logs the record as JSON at info level,
     * while 0 and other values log a fixed message at error level with no arguments, so the
     * failing record is not included for them.
     */
    @Override
    public void onError(Throwable e) {
        switch (action) {
            case 0:
                Object[] args = new Object[0];
                AppLogger.logger.error("倒计时日期数据插入失败", args);
                break;
            case 1:
                args = new Object[1];
                args[0] = new Gson().toJson((DateData) data);
                AppLogger.logger.info("倒计时日期数据删除失败:%s", args);
                break;
            default:
                args = new Object[0];
                AppLogger.logger.error("倒计时日期数据插入失败", args);
                break;
        }
    }
    /**
     * The re-insert chained below observes on the Android main thread, so its action-0 observer
     * touches the dialog there.
     */
    @Override
    public void onComplete() {
        switch (action) {
            case 0:
                DateData date = (DateData) data;
                Object[] args = new Object[1];
                args[0] = new Gson().toJson(date);
                AppLogger.logger.info("倒计时日期数据插入完成:%s", args);
                break;
            case 1:
                DateData date1 = (DateData) data;
                args = new Object[1];
                args[0] = new Gson().toJson(date1);
                AppLogger.logger.info("倒计时日期数据删除完成:%s", args);
                // The id is zeroed on the object that was just deleted, and that same object is
                // both the insert payload and the chained observer's data, so the later insert log
                // shows the zeroed id.
                date1.setId(0);
                DateEditDialogFragment fragment1 = (DateEditDialogFragment) fragment;
                DateData[] insertDates = {date1};
                // The DAO is reached through the dialog's viewModel, which onCreateDialog must
                // have set before this delete completes.
                DateDataDao dao = fragment1.viewModel.repository.dao;
                DataTask task = new DataTask(dao, 1, insertDates);
                // fromCallable runs the DataTask when subscribed, on an io thread; observeOn then
                // delivers completion or error on the main thread.
                Completable completable = Completable.fromCallable(task).subscribeOn(Schedulers.io());
                Scheduler scheduler = AndroidSchedulers.mainThread();
                DateDataObserver dateDataObserver = new DateDataObserver(fragment1, date1, 0);
                Objects.requireNonNull(dateDataObserver, "observer is null");
                // Follows the error handling of Completable.subscribe: a NullPointerException
                // passes through, and fatal errors are rethrown by throwIfFatal. Anything else is
                // reported to the global RxJava error handler and then thrown as the cause of a
                // NullPointerException.
                try {
                    completable.observeOn(scheduler).subscribe(dateDataObserver);
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    RxJavaPlugins.onError(e);
                    NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                    npe.initCause(e);
                    throw npe;
                }
                break;
            default:
                // The default branch expects an array, which is logged as a JSON array.
                DateData[] dates = (DateData[]) data;
                args = new Object[1];
                args[0] = new Gson().toJson(dates);
                AppLogger.logger.info("倒计时日期数据插入完成:%s", args);
                DateFragment2 dateFragment = (DateFragment2) fragment;
                // With an empty adapter nothing is posted; otherwise a d_2 built from 6 and this
                // observer runs on the recycler's thread 100 ms later.
                if(dateFragment.dateAdapter.getItemCount() > 0){
                    dateFragment.dateRecycler.postDelayed(new d_2(6,this), 100);
                }
                break;
        }
    }
    /**
     * Adding d to the fragment's CompositeDisposable ties the task to that bag, so disposing the
     * bag would dispose this task as well.
     */
    @Override
    public void onSubscribe(Disposable d) {
        switch (action) {
            case 0:
                DateEditDialogFragment fragment1 = (DateEditDialogFragment) fragment;
                // A pinned entry's insert subscribes once its delete completes, often after the
                // dialog is destroyed and its bag dropped; the insert still runs.
                if (fragment1.disposables != null) {
                    fragment1.disposables.add(d);
                }
                break;
            case 1:
                DateEditDialogFragment fragment2 = (DateEditDialogFragment) fragment;
                // Unlike action 0 there is no null check, so a delete must subscribe before
                // onDestroy clears the dialog's bag, or this throws.
                fragment2.disposables.add(d);
                break;
            default:
                DateFragment2 dateFragment = (DateFragment2) fragment;
                dateFragment.disposables.add(d);
                break;
        }

    }
}
