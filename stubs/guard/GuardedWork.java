// Stand-in for a library interface that app.location.ui.TaggedWrapper (a merged multiplexer)
// implements under this name: the member it overrides. (datatransport's SynchronizationGuard.CriticalSection.)
package guard;

public interface GuardedWork {
    Object execute();
}
