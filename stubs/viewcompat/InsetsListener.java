// Stand-in for core's OnApplyWindowInsetsListener as merged into TypedHolder.
package viewcompat;

public interface InsetsListener {
    WindowInsetsWrapper onApplyInsets(android.view.View view, WindowInsetsWrapper insets);
}
