// Stand-in for the reply step of androidx.core's SelfDestructiveThread (package-private in the
// served core) as the first commit names it: hands the result to the callback.
package app.task;

import callback.ResultCallback;

public abstract class ReplyHandler implements ResultCallback {
    public void deliver(Object value) {
        onReply(value);
    }
}
