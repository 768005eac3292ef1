// Stand-in for a library callback type that the first commit holds renamed in package callback (no
// registry serves it under this name): a marker type here (app.history.InAppMessageDisplay implements
// it; app/task/DispatchTask hands results to it through app.task.ReplyHandler).
package callback;

public interface ResultCallback {
}
