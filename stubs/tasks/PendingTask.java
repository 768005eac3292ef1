// Stand-in for Play services Tasks internals (play-services-tasks, which no registry used here serves)
// as the first commit holds them renamed, called members only: the Task implementation (zzw): result, error, cancellation and listeners run once it completes.
package tasks;

import app.task2.TaskListenerNotifier;
import app.task2.TaskResult;
import java.util.ArrayList;
import java.util.List;

/**
 * Marks itself complete once through setResult, setException or cancel, then runs each queued
 * listener on its executor with the matching callback. getResult gives the stored field even
 * before completion or after failure, unlike Play services, which throws then.
 */
public final class PendingTask implements TaskResult {
    public final List<TaskListenerNotifier> listeners = new ArrayList<>();
    public boolean complete;
    public boolean cancelled;
    public Object result;
    public Exception error;

    @Override
    public synchronized Object getResult() {
        return result;
    }

    @Override
    public synchronized Exception getError() {
        return error;
    }

    public synchronized void setResult(Object value) {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        result = value;
        complete = true;
        flushListeners();
    }

    public synchronized void setException(Exception e) {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        error = e;
        complete = true;
        flushListeners();
    }

    public synchronized void cancel() {
        if (!complete) {
            cancelled = true;
            complete = true;
            flushListeners();
        }
    }

    /** Once complete, each listener entry is told on its executor and dropped. */
    public synchronized void flushListeners() {
        if (!complete) {
            return;
        }
        for (TaskListenerNotifier entry : listeners) {
            Object listener = entry.listener;
            entry.executor.execute(() -> {
                synchronized (entry.lock) {
                    if (cancelled && listener instanceof tasks.CancelListener) {
                        ((tasks.CancelListener) listener).onCanceled();
                    } else if (!cancelled && error == null && listener instanceof app.task2.SuccessListener) {
                        ((app.task2.SuccessListener) listener).onSuccess(result);
                    } else if (!cancelled && error != null && listener instanceof app.task2.ErrorListener) {
                        ((app.task2.ErrorListener) listener).onError(error);
                    } else if (listener instanceof com.example.simplecalculate.data.ResultListener) {
                        ((com.example.simplecalculate.data.ResultListener) listener).onComplete(this);
                    }
                }
            });
        }
        listeners.clear();
    }
}
