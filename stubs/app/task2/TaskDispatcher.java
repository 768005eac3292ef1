// Stand-in for Play services Tasks internals (play-services-tasks, which no registry used here serves)
// as the first commit holds them renamed, called members only: the continuation step (zzd/zzf): the continuation and the task it completes.
package app.task2;

import tasks.CancelListener;
import tasks.PendingTask;

public final class TaskDispatcher implements SuccessListener, ErrorListener, CancelListener {
    public final Continuation producer;
    public final PendingTask target;

    public TaskDispatcher(Continuation producer, PendingTask target) {
        this.producer = producer;
        this.target = target;
    }

    @Override
    public void onSuccess(Object result) {
        target.setResult(result);
    }

    @Override
    public void onError(Exception error) {
        target.setException(error);
    }

    @Override
    public void onCanceled() {
        target.cancel();
    }

    /** Continuation: maps a finished task to the next result or task. */
    public interface Continuation {
        Object apply(TaskResult task) throws Exception;
    }
}
