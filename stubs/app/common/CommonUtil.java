// Stand-in for the AMap location SDK internals that the first commit holds renamed (no registry
// serves AMap): called members only. The system LocationManager path stays the app's own.
// Names of the privacy states (1 unknown, 2 no, 3 yes).
package app.common;

public final class CommonUtil {
    private CommonUtil() {
    }

    private static String name(int state, String yes, String no) {
        return state == 3 ? yes : state == 2 ? no : "Unknow";
    }

    public static String infoName(int state) {
        return name(state, "DidContain", "NotContain");
    }

    public static String showName(int state) {
        return name(state, "DidShow", "NotShow");
    }

    public static String agreeName(int state) {
        return name(state, "DidAgree", "NotAgree");
    }

    /** Marks a value as read (the shrunk code's null check). */
    public static void use(Object value) {
        java.util.Objects.requireNonNull(value);
    }
}
