// Stand-in for the Runnable role of Firebase In-App Messaging's action logging (internals held
// renamed in the first commit): logs a message action when run.
package sqlite;

public interface EventSink extends Runnable {
}
