// Stand-in for the Firebase measurement internals that the first commit holds renamed in package
// measurement (no registry serves them), called members only: the screen recorder (zzil): the pending and current screens.
package measurement;

public final class ScreenEvents {
    public final ScreenTracker tracker;
    public ScreenView pendingScreen;
    public ScreenView currentScreen;

    public ScreenEvents(ScreenTracker tracker) {
        this.tracker = tracker;
    }

    public ScreenTracker screenTracker() {
        return tracker;
    }

    public static void recordScreen(ScreenEvents events, ScreenView screen) {
        events.currentScreen = screen;
    }
}
