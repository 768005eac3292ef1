// Stand-in for a library internal that app.core2.ComponentHolder (a merged multiplexer) names:
// called members only, as the first commit uses them. (a picker's custom-layout callback.)
package app.dialog;

public interface ViewBinder {
    void bindDialogViews(android.view.View view);
}
