// Stand-in for core's WindowInsetsCompat builder implementation CompatImplApi29 (picked by SDK level in
// TypedHolder); it builds through the public WindowInsetsCompat.Builder.
package viewcompat;

public class CompatImplApi29 {
    public final androidx.core.view.WindowInsetsCompat.Builder builder = new androidx.core.view.WindowInsetsCompat.Builder();
}
