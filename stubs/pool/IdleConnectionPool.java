// Stand-in for a library internal that app.location.ui.TaggedWrapper (a merged multiplexer) names:
// called members only, as the first commit uses them.
package pool;

import java.util.concurrent.TimeUnit;

public class IdleConnectionPool {
    public IdleConnectionPool(Object a0, TimeUnit a1) {
    }
}
