// Stand-in for core's WindowInsetsCompat builder implementation CompatImplApi30 (picked by SDK level in
// TypedHolder); it builds through the public WindowInsetsCompat.Builder.
package viewcompat;

public class CompatImplApi30 {
    public final androidx.core.view.WindowInsetsCompat.Builder builder = new androidx.core.view.WindowInsetsCompat.Builder();
}
