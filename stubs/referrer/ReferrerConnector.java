// Stand-in for the Firebase measurement (analytics) internals that the first commit holds renamed
// (no registry serves them), called members only: the Install Referrer connector (zzfi): its runtime.
package referrer;

public final class ReferrerConnector {
    public final Object runtime;

    public ReferrerConnector(Object runtime) {
        this.runtime = runtime;
    }
}
