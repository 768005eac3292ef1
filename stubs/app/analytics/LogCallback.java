// Stand-in for the Firebase measurement (analytics) internals that the first commit holds renamed in
// package app.analytics (no registry serves them): called members only.
// The callback of a network request (same shape as ResponseHandler).
package app.analytics;

public interface LogCallback {
    void onLog(String url, int status, Throwable error, byte[] body, java.util.Map headers);
}
