// Stand-in for the Firebase measurement (analytics) internals that the first commit holds renamed in
// package app.analytics (no registry serves them): called members only.
// The flags the reset and user-property code reads.
package app.analytics;

public final class FeatureFlags {
    public static final FeatureFlag resetTimestamp = new FeatureFlag("measurement.reset_timestamp", false);
    public static final FeatureFlag resetRequiresEnabled = new FeatureFlag("measurement.reset_requires_enabled", false);
    public static final FeatureFlag adPersonalizationPriority = new FeatureFlag("measurement.ad_personalization_priority", false);
}
