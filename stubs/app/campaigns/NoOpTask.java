// Stand-in for Firebase In-App Messaging internals that the first commit holds renamed (no registry
// serves them under these names), called members only:
// an Action that does nothing.
package app.campaigns;

import io.reactivex.rxjava3.functions.Action;

public final class NoOpTask implements Action {
    public static final NoOpTask INSTANCE = new NoOpTask();

    @Override
    public void run() {
    }
}
