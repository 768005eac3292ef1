// Stand-in for a library internal that app.location.ui.TaggedWrapper (a merged multiplexer) names:
// called members only, as the first commit uses them.
package checks;

import java.util.concurrent.TimeUnit;

public class Preconditions {
    public static Object checkParameter(TimeUnit a0, String a1) {
        return null;
    }
}
