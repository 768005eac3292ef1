package datedb;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import android.content.Context;

import com.example.simplecalculate.data.DataTask;
import com.example.simplecalculate.ui.date.DateFragment2;
import com.example.simplecalculate.ui.date.data.DateData;
import com.example.simplecalculate.ui.date.database.DateDataBase;
import java.lang.ref.WeakReference;
import java.util.Objects;


import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import io.reactivex.rxjava3.internal.observers.EmptyCompletableObserver;
/**
 * Holds the context weakly so a pending load does not keep it alive; loadDates reads it once, and
 * may pass null on to buildDateList if it was already collected. It runs when the database file is
 * first created, and fills it with the built-in dates.
 */
public final class DateDataLoader extends RoomDatabase.Callback {
    public final WeakReference<Context> contextRef;

    public DateDataLoader(WeakReference<Context> contextRef) {
        this.contextRef = contextRef;
    }

    /**
     * 用由上下文生成的日期数据执行数据库任务
     */
    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        Context context = contextRef.get();
        DateDataDao dao = DateDataBase.instance.dateDao();
        DateData[] dates = DateFragment2.buildDateList(context);
        DataTask task = new DataTask(dao, 1, dates);
        // The insert work is subscribed on the background scheduler, and results are handed to the
        // delivery scheduler by the hop observer.
        Completable completable = Completable.fromCallable(task).subscribeOn(Schedulers.io());
        Scheduler scheduler = AndroidSchedulers.mainThread();
        CompletableObserver observer = new EmptyCompletableObserver();
        Objects.requireNonNull(observer, "observer is null");
        try {
            completable.observeOn(scheduler).subscribe(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            // Fatal errors are rethrown first; anything else is reported, then wrapped, because an
            // unchecked NullPointerException is the only way out of this method.
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
            NullPointerException wrapped = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
            wrapped.initCause(e);
            throw wrapped;
        }
    }

}
