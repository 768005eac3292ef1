// Stand-in for the Firebase measurement internals that the first commit holds renamed in package
// measurement (no registry serves them), called members only: a screen view (zzie): id, name, class.
package measurement;

public final class ScreenView {
    public final String name;
    public final String className;
    public final long id;

    public ScreenView(String name, String className, long id) {
        this.name = name;
        this.className = className;
        this.id = id;
    }
}
