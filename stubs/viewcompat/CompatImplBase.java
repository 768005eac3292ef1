// Stand-in for core's WindowInsetsCompat builder implementation CompatImplBase (picked by SDK level in
// TypedHolder); it builds through the public WindowInsetsCompat.Builder.
package viewcompat;

public class CompatImplBase {
    public final androidx.core.view.WindowInsetsCompat.Builder builder = new androidx.core.view.WindowInsetsCompat.Builder();
}
