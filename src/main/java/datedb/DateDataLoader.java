package datedb;

import android.content.Context;

import com.example.simplecalculate.data.DataTask;
import com.example.simplecalculate.ui.date.DateFragment2;
import com.example.simplecalculate.ui.date.data.DateData;
import com.example.simplecalculate.ui.date.database.DateDataBase;

import completables.CallableCompletable;
import completables.SchedulerHopObserver;

import dispatch.DeliverySchedulers;

import errors.ErrorHandling;

import java.lang.ref.WeakReference;
import java.util.Objects;

import observers.CompletionObserver;

import results.ResultEmitter;

import scheduling.TaskScheduler;

import threading.BackgroundSchedulers;

/**
 * Holds the context weakly so a pending load does not keep it alive; loadDates reads it once, and
 * may pass null on to buildDateList if it was already collected.
 */
public final class DateDataLoader {
    public final WeakReference<Context> contextRef;

    public DateDataLoader(WeakReference<Context> contextRef) {
        this.contextRef = contextRef;
    }

    /**
     * 用由上下文生成的日期数据执行数据库任务
     */
    public final void loadDates(final ResultEmitter emitter) {
        Context context = contextRef.get();
        DateDataDao dao = DateDataBase.instance.dateDao();
        DateData[] dates = DateFragment2.buildDateList(context);
        DataTask task = new DataTask(dao, 1, dates);
        // The insert work is subscribed on the background scheduler, and results are handed to the
        // delivery scheduler by the hop observer.
        com.bumptech.glide.e_2 completable = new CallableCompletable(task).X(BackgroundSchedulers.background);
        TaskScheduler scheduler = DeliverySchedulers.get();
        CompletionObserver observer = new CompletionObserver(0);
        Objects.requireNonNull(observer, "observer is null");
        try {
            completable.V(new SchedulerHopObserver(observer, scheduler));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            // Fatal errors are rethrown first; anything else is reported, then wrapped, because an
            // unchecked NullPointerException is the only way out of this method.
            ErrorHandling.rethrowIfFatal(e);
            ErrorHandling.report(e);
            NullPointerException wrapped = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
            wrapped.initCause(e);
            throw wrapped;
        }
    }

}
