// Stand-in for the session held inside the AMap location SDK (renamed as F3.f2_2 by the first
// commit), which no registry serves.
package F3;

public final class f2_2 {
    /** The privacy text version the user saw. */
    public String f = "1";

    /** The session's key. */
    public final String a() {
        return "local";
    }
}
