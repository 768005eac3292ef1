// Stand-in for Firebase In-App Messaging display internals that the first commit holds renamed (no
// registry serves them under these names), called members only: BindingWrapper (the inflated message layout and its config).
package bindings;

import android.view.View;

import inappdisplay.LayoutConfig;

public abstract class MessageBinding {
    public abstract android.view.View getRootView();

    public abstract LayoutConfig getConfig();
}
