// Stand-in for a library interface that app.location.ui.TaggedWrapper (a merged multiplexer)
// implements under this name: the member it overrides. (a failure continuation of a task.)
package callbacks;

public interface ResultCallback {
    Object handleFailure(Object failure);
}
