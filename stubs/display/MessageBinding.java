// Stand-in for Firebase In-App Messaging internals that the first commit holds renamed (no registry
// serves them under these names), called members only: BindingWrapper (the inflated message layout).
package display;

public abstract class MessageBinding {
    public abstract android.view.View getRootView();
}
