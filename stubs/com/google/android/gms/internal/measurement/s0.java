// Stand-in for the Firebase measurement (analytics) internals that the first commit holds renamed
// (no registry serves them), called members only: the IInstallReferrerService proxy as the first commit names it.
package com.google.android.gms.internal.measurement;

import android.os.IBinder;

public final class s0 extends binder.BinderProxy implements K_2 {
    public s0(IBinder remote) {
        super(remote, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
    }
}
