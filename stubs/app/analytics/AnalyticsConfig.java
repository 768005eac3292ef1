// Stand-in for the Firebase measurement (analytics) internals that the first commit holds renamed in
// package app.analytics (no registry serves them): called members only.
// Flag values per app: a value set for the app, else the flag's default.
package app.analytics;

import java.util.HashMap;
import java.util.Map;

public final class AnalyticsConfig {
    public final Map<String, Boolean> overrides = new HashMap<>();
    public int refreshCount;

    public boolean isEnabled(String appId, FeatureFlag flag) {
        Boolean value = overrides.get(appId + "/" + flag.name);
        return value != null ? value : flag.defaultValue;
    }

    public void refresh() {
        refreshCount++;
    }
}
