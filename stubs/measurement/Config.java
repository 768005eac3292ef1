// Stand-in for the Firebase measurement internals that the first commit holds renamed in package
// measurement (no registry serves them): called members only.
// Config: answers a flag for an app from the values set for it, else the flag's default.
package measurement;

import java.util.HashMap;
import java.util.Map;

public final class Config {
    public final Map<String, Boolean> overrides = new HashMap<>();

    public boolean isFlagEnabled(String appId, Flags flag) {
        Boolean value = overrides.get(appId + "/" + flag.name);
        return value != null ? value : flag.defaultValue;
    }
}
