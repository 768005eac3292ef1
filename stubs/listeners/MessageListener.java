// Stand-in for Firebase In-App Messaging's click/impression listener (internals held renamed in
// the first commit).
package listeners;

public interface MessageListener {
}
