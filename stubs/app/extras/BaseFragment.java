// Stand-in for lifecycle's CreationExtras (lifecycle 2.5, newer than the served 2.3.1) as the
// first commit holds it renamed: values by key.
package app.extras;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseFragment {
    public final Map<Key, Object> values = new LinkedHashMap<>();

    public abstract Object get(Key key);
}
