// Stand-in for Firebase In-App Messaging internals that the first commit holds renamed (no registry
// serves them under these names), called members only:
// the subscription handle an observer keeps.
package app.subscription;

public interface SubscriptionHandle {
    void cancel();
}
