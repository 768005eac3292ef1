// Stand-in for the Firebase measurement internals that the first commit holds renamed in package
// measurement (no registry serves them): called members only.
// Base that keeps the host context.
package common;

import android.content.Context;

public abstract class ContextHolder {
    private final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return context;
    }
}
