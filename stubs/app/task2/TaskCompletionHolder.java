// Stand-in for Play services Tasks' TaskCompletionSource (play-services-tasks, which no registry used
// here serves) as the first commit names it: the result or the exception of a task.
package app.task2;

public final class TaskCompletionHolder {
    public final Completion completion = new Completion();

    public void setResult(Object result) {
        completion.setResult(result);
    }

    /** The task: completes once, with a result or an exception. */
    public static final class Completion {
        public Object result;
        public Exception exception;
        public boolean complete;

        public synchronized void setResult(Object value) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            result = value;
            complete = true;
        }

        /** setException under the name TaggedWrapper uses. */
        public void setError(Exception e) {
            setException(e);
        }

        /**
         * Null is stored here; Play services throws on a null exception.
         */
        public synchronized void setException(Exception e) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            exception = e;
            complete = true;
        }
    }
}
