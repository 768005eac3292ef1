// Stand-in for an AppUpdater internal (renamed A.g_2 in the first commit), which no registry
// serves: s(listener) hands the download listener to the download service.
package A;

public final class g_2 {
    /** The listener the next download reports to, if any. */
    public static volatile Object listener;

    private g_2() {
    }

    public static void s(Object downloadListener) {
        listener = downloadListener;
    }
}
