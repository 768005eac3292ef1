// Stand-in for Firebase datatransport's TransportContext (internals held renamed in the first
// commit): the backend an event goes to.
package transport;

public class EventContext {
    public final String backendName;

    public EventContext(String backendName) {
        this.backendName = backendName;
    }
}
