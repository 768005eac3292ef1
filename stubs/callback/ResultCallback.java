// Stand-in for androidx.core's SelfDestructiveThread.ReplyCallback (package-private in the served
// core) as the first commit names it: told the result of a background call.
package callback;

public interface ResultCallback {
    void onReply(Object value);
}
