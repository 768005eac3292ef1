/*
 * Provides three callbacks for DateFragment2. onDateSelected refreshes the chosen DateData, runs a
 * DataTask with mode 1 on the IO scheduler and reports back on the main thread through a
 * DateDataObserver. accept passes a loaded PagingData to dateAdapter when type is 2, and to
 * countdownAdapter otherwise. onApplyWindowInsets reads the insets of the requested type, passes
 * their bottom value and the date RecyclerView to a helper, and consumes the insets.
 */
package com.example.simplecalculate.ui.date;

import androidx.paging.PagingData;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import com.example.simplecalculate.app.AppLogger;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.simplecalculate.data.DataTask;
import com.example.simplecalculate.ui.date.data.DateData;
import com.example.simplecalculate.util.AppUtil;

import datedb.DateDataDao;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import java.util.Objects;

/**
 * 日期页的多用途回调：窗口边衬处理、日期数据保存与分页数据提交。
 */
public final class DateCallbackHandler implements OnApplyWindowInsetsListener, DateDataConsumer, Consumer {

    public final DateFragment2 fragment;
    /**
     * 2 routes accept to dateAdapter and any other value routes it to countdownAdapter, while
     * onDateSelected and onApplyWindowInsets ignore it.
     */
    public final int type;

    public DateCallbackHandler(DateFragment2 fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onDateSelected(DateData dateData) {
        DateFragment2 f = fragment;
        int z = DateFragment2.ZERO;
        // refreshDate runs before the single-element array is built and the task is queued, so
        // whatever it changes on dateData is what DataTask receives.
        AppUtil.refreshDate(dateData);

        DateData[] dataArray = {dateData};
        DateDataDao helper = f.viewModel.repository.dao;

        DataTask task = new DataTask(helper, 1, dataArray);
        // fromCallable defers the DAO work until subscribe, and subscribeOn moves it to the IO
        // pool. observeOn below then delivers the result on the main thread, where the observer
        // can touch views.
        Completable completable = Completable.fromCallable(task).subscribeOn(Schedulers.io());
        Scheduler scheduler = AndroidSchedulers.mainThread();
        DateDataObserver observer = new DateDataObserver(f, dataArray, 2);
        Objects.requireNonNull(observer, "observer is null");
        try {
            completable.observeOn(scheduler).subscribe(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            // 订阅失败时包装为 NullPointerException 抛出
            Exceptions.throwIfFatal(e);
            // Non-fatal errors go to the global RxJavaPlugins handler first, so they are reported
            // even though the caller sees only the wrapped exception.
            RxJavaPlugins.onError(e);
            NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
            npe.initCause(e);
            throw npe;
        }
    }

    @Override
    public final void accept(Object loadedData) {
        DateFragment2 f = fragment;

        switch (type) {
            case 2:
                // 日期列表分支
                f.dateAdapter.submitData(f.getLifecycle(), (PagingData) loadedData);
                return;
            default:
                break;
        }

        // This point is reached for every type except 2, and a null PagingData is skipped without
        // logging or submitting.
        PagingData container = (PagingData) loadedData;
        int z = DateFragment2.ZERO;

        if (container != null) {
            Object[] mArgs = new Object[0];
            AppLogger.logger.debug("查询系统自带默认倒计时，成功", mArgs);
            f.countdownAdapter.submitData(f.getLifecycle(), container);
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat initialPadding) {
        // 为列表应用底部内边距
        int x = DateFragment2.ZERO;
        DateFragment2 f = fragment;

        // Only the bottom value of these insets is used, and left, top and right are ignored.
        Insets insetsCompat = initialPadding.getInsets(16);

        RecyclerView rv = f.dateRecycler;
        int bottomPadding = insetsCompat.bottom;

        com.bumptech.glide.d_2.h0(bottomPadding, rv);

        // Returning CONSUMED stops these insets from being dispatched further to the view's
        // children.
        return WindowInsetsCompat.CONSUMED;
    }
}
