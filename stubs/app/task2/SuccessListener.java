// Stand-in for Play services Tasks internals (play-services-tasks, which no registry used here serves)
// as the first commit holds them renamed, called members only: OnSuccessListener.
package app.task2;

public interface SuccessListener {
    void onSuccess(Object result);
}
