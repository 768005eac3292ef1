// Stand-in for Play services Tasks internals (play-services-tasks, which no registry used here serves)
// as the first commit holds them renamed, called members only: RuntimeExecutionException (wraps what a continuation threw).
package app.task2;

public class TaskException extends RuntimeException {
    public TaskException(Throwable cause) {
        super(cause);
    }
}
