// Stand-in for the reply step of androidx.core's SelfDestructiveThread (package-private in the
// served core) as the first commit names it: takes the result of a background call.
package app.task;

import callback.ResultCallback;

public abstract class ReplyHandler implements ResultCallback {
    public abstract void deliver(Object value);
}
