// Stand-in for core's WindowInsetsCompat as TypedHolder's insets listener reads it: its
// implementation and system top inset.
package viewcompat;

public class WindowInsetsWrapper {
    public final InsetsImpl impl = new InsetsImpl();
    public int systemTop;

    public int getSystemTop() {
        return systemTop;
    }
}
