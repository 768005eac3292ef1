// Stand-in for Play services Tasks internals (play-services-tasks, which no registry used here serves)
// as the first commit holds them renamed, called members only: the listener entries of a task (zzh/zzj/zzl): executor, listener and the lock that guards it.
package app.task2;

import java.util.concurrent.Executor;

public final class TaskListenerNotifier {
    public final Object lock = new Object();
    public final Executor executor;
    public Object listener;

    public TaskListenerNotifier(Executor executor, Object listener) {
        this.executor = executor;
        this.listener = listener;
    }
}
