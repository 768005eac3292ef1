// Stand-in for a library internal that app.core2.ComponentHolder (a merged multiplexer) names:
// called members only, as the first commit uses them. (core's OnApplyWindowInsetsListener as merged.)
package app.viewcompat;

public interface InsetsListener {
    InsetsWrapper applyWindowInsets(android.view.View view, InsetsWrapper insets);
}
