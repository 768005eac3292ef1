// Stand-in for core's ViewCompat.getFitsSystemWindows as TypedHolder calls it.
package viewcompat;

public final class ViewState {
    private ViewState() {
    }

    public static boolean fitsSystemWindows(android.view.View view) {
        return view.getFitsSystemWindows();
    }
}
