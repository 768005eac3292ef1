// Stand-in for Play services' ConnectionTracker (play-services-basement, which no registry used here
// serves), called members only: the process-wide instance.
package tracking;

public final class BindingTracker {
    private static final BindingTracker INSTANCE = new BindingTracker();

    public static BindingTracker getInstance() {
        return INSTANCE;
    }
}
