// Stand-in for a library internal that app.location.ui.TaggedWrapper (a merged multiplexer) names:
// called members only, as the first commit uses them.
package rpc;

public class StreamState {
    public final Object lock = new Object();
    public Headers headers;
    public String path;

    /** Starts the stream's request with its headers and path. */
    public static void start(StreamState state, Headers headers, String path) {
        state.headers = headers;
        state.path = path;
    }
}
