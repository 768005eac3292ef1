// Stand-in for the Firebase measurement internals that the first commit holds renamed in package
// referrer (no registry serves them), called members only: the Install Referrer reporter (zzfi) of a runtime.
package referrer;

public final class ReferrerReporter {
    public final int kind;
    public final Object core;
    public String lastPackage;

    public ReferrerReporter(int kind, Object core) {
        this.kind = kind;
        this.core = core;
    }

    /** Without the Play Store's referrer service there is nothing to query; the request is kept. */
    public void reportReferrer(String packageName) {
        lastPackage = packageName;
    }
}
