// Stand-in for the Firebase measurement internals that the first commit holds renamed in package
// storage (no registry serves them), called members only: a string preference (zzev).
package storage;

public final class StoredValue {
    private String value;

    public synchronized String get() {
        return value;
    }

    public synchronized void set(String value) {
        this.value = value;
    }
}
