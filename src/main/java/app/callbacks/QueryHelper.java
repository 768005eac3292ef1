package app.callbacks;

import androidx.room.RoomDatabase;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableCreate;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableFlatMapMaybe;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableUnsubscribeOn;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFromCallable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

public abstract class QueryHelper {
    // Signal emitted whenever an observed table changes.
    public static final Object sentinel = new Object();

    /**
     * Builds a flow that emits the sentinel when subscribed and again when an observed table
     * changes, then maps each signal through compute. A missing query executor is reported through
     * Intrinsics before any flow is built.
     */
    public static Flowable createFlow(RoomDatabase database, String[] inTransaction, Callable compute) {
        Executor executor = database.getQueryExecutor();
        if (executor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("internalQueryExecutor");
            throw null;
        }
        Scheduler dispatcher = Schedulers.io();
        Scheduler executorScheduler = Schedulers.from(executor);
        MaybeFromCallable block = new MaybeFromCallable(compute);
        // Kind 0 has no matching case in SwitchCallback, so calls that switch on kind take their
        // default branch; the table names are the target and the database is the extra.
        SwitchCallback create = new SwitchCallback(inTransaction, 0, database);
        Flowable createFlow = new FlowableCreate(create, BackpressureStrategy.LATEST).subscribeOn(executorScheduler);
        // Subscription, unsubscription and observation all use the database's query executor, so
        // compute runs there and not on the caller's thread.
        Flowable subscription = new FlowableUnsubscribeOn(createFlow, executorScheduler).observeOn(executorScheduler);
        DispatchCallback predicate = new DispatchCallback(0, block);
        return new FlowableFlatMapMaybe(subscription, predicate, false, Integer.MAX_VALUE);

    }
}
