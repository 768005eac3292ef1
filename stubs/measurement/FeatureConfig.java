// Stand-in for the Firebase measurement internals that the first commit holds renamed in package
// measurement (no registry serves them), called members only: the measurement config (zzaf): flags per app and the manifest overrides.
package measurement;

import java.util.HashMap;
import java.util.Map;

public final class FeatureConfig {
    public Object provider;
    public boolean bypassed;
    public Boolean deferredOverride;
    public final Map<String, Boolean> overrides = new HashMap<>();

    public void checkConfig() {
    }

    public boolean isBypassed() {
        return bypassed;
    }

    public boolean hasDeferredOverride() {
        return deferredOverride != null;
    }

    public boolean isFlagEnabled(String appId, Flags flag) {
        Boolean value = overrides.get(appId + "/" + flag.name);
        return value != null ? value : flag.defaultValue;
    }
}
