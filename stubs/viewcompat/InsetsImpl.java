// Stand-in for core's WindowInsetsCompat.Impl as TypedHolder reads it.
package viewcompat;

public class InsetsImpl {
    public boolean consumed;

    public boolean isConsumed() {
        return consumed;
    }
}
