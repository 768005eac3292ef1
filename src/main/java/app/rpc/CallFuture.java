/*
 * Future that a call's response listener completes; cancelling it cancels the underlying call with
 * a fixed message.
 */
package app.rpc;

import concurrent.ToggleListener;

public final class CallFuture extends ToggleListener {
    public final calls.ClientCall call;

    public CallFuture(calls.ClientCall call) {
        this.call = call;
    }

    @Override // concurrent.ToggleListener
    public final void onCancelled() {
        this.call.k("GrpcFuture was cancelled", null);
    }

    @Override // concurrent.ToggleListener
    public final boolean setException(Throwable th) {
        return super.setException(th);
    }

    public final boolean setResult(Object obj) {
        Object obj2 = obj;
        // An unset future holds null, so null is swapped for NULL_VALUE. The compare-and-set from
        // null lets only the first completion win, and a later setResult returns false.
        if (obj == null) {
            obj2 = ToggleListener.NULL_VALUE;
        }
        if (!ToggleListener.ATOMIC_HELPER.casValue(this, null, obj2)) {
            return false;
        }
        ToggleListener.complete(this);
        return true;
    }
}
