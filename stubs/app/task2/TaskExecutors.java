// Stand-in for Play services Tasks internals (play-services-tasks, which no registry used here serves)
// as the first commit holds them renamed, called members only: TaskExecutors.
package app.task2;

import executors.MainThreadExecutor;

public final class TaskExecutors {
    public static final MainThreadExecutor EXECUTOR = new MainThreadExecutor();
}
