// Stand-in for the failure Runnable of androidx.core's ResourcesCompat.FontCallback (internals
// held renamed in the first commit): kind 4 tells the font callback kept by the MultiRoleHolder
// that the font could not be retrieved, with the reason code.
package action;

import androidx.core.content.res.ResourcesCompat;

import app.util.MultiRoleHolder;

public class ActionTask implements Runnable {
    public final Object owner;
    public final MultiRoleHolder holder;
    public final int reason;
    public final int kind;

    public ActionTask(Object owner, MultiRoleHolder holder, int reason, int kind) {
        this.owner = owner;
        this.holder = holder;
        this.reason = reason;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4 && holder.target instanceof ResourcesCompat.FontCallback) {
            ((ResourcesCompat.FontCallback) holder.target).onFontRetrievalFailed(reason);
        }
    }
}
