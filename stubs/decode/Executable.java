// Stand-in for Firebase datatransport's SynchronizationGuard.CriticalSection (internals held
// renamed in the first commit): work run under the store's guard.
package decode;

public interface Executable {
    Object execute();
}
