// Stand-in for a Play services connection status as the first commit holds it renamed (no registry
// used here serves it), called members only: its status code (0 success).
package connection;

public final class ConnectionStatus {
    public final int code;

    public ConnectionStatus(int code) {
        this.code = code;
    }
}
