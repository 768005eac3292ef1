// Stand-in for Firebase internals (components, analytics connector, measurement client) that the
// first commit holds renamed (no registry serves them): called members only.
// Holds the set of reserved names the keyword collector reads.
package app.registry;

import java.util.HashSet;

public final class BaseFragment {
    public static final HashSet names = new HashSet();
}
