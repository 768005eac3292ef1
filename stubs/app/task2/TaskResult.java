// Stand-in for Play services Tasks internals (play-services-tasks, which no registry used here serves)
// as the first commit holds them renamed, called members only: Task (its result or error).
package app.task2;

public interface TaskResult {
    Object getResult();

    Exception getError();
}
