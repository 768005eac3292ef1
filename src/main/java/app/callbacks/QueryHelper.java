package app.callbacks;

import database.Database;

import executors.ExecutorBackedScheduler;

import flowable.CreateFlow;
import flowable.MappedFlow;
import flowable.ObservedFlow;
import flowable.ScheduledFlow;

import guards.Guard;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import rx.TaskScheduler;

import schedulers.SchedulerPool;

import wrappers.WrappedCallable;

public abstract class QueryHelper {
    // Signal emitted whenever an observed table changes.
    public static final Object sentinel = new Object();

    /**
     * Builds a flow that emits the sentinel when subscribed and again when an observed table
     * changes, then maps each signal through compute. A missing query executor is reported through
     * Guard before any flow is built.
     */
    public static MappedFlow createFlow(Database database, String[] inTransaction, Callable compute) {
        Executor executor = database.queryExecutor;
        if (executor == null) {
            Guard.throwUninitialized("internalQueryExecutor");
            throw null;
        }
        TaskScheduler dispatcher = SchedulerPool.io;
        ExecutorBackedScheduler executorScheduler = new ExecutorBackedScheduler(executor);
        WrappedCallable block = new WrappedCallable(compute);
        // Kind 0 has no matching case in SwitchCallback, so calls that switch on kind take their
        // default branch; the table names are the target and the database is the extra.
        SwitchCallback create = new SwitchCallback(inTransaction, 0, database);
        ScheduledFlow createFlow = new CreateFlow(create).subscribeOn(executorScheduler);
        // Subscription, scheduling and observation all use the database's query executor, so
        // compute runs there and not on the caller's thread.
        ObservedFlow subscription = new ScheduledFlow(createFlow, executorScheduler, 1).observeOn(executorScheduler);
        DispatchCallback predicate = new DispatchCallback(0, block);
        return new MappedFlow(subscription, predicate);
    }
}
