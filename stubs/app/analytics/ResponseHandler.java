// Stand-in for the Firebase measurement (analytics) internals that the first commit holds renamed in
// package app.analytics (no registry serves them): called members only.
// The handler of a network response.
package app.analytics;

public interface ResponseHandler {
    void onResponse(String url, int status, Throwable error, byte[] body, java.util.Map headers);
}
