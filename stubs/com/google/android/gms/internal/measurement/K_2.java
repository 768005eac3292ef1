// Stand-in for the Firebase measurement (analytics) internals that the first commit holds renamed
// (no registry serves them), called members only: IInstallReferrerService as the first commit names it.
package com.google.android.gms.internal.measurement;

public interface K_2 {
}
