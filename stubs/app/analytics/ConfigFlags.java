// Stand-in for the Firebase measurement (analytics) internals that the first commit holds renamed
// (no registry serves them), called members only: the flag of the campaign-event filter.
package app.analytics;

public final class ConfigFlags {
    public static final FeatureFlag CAMPAIGN_FILTER = new FeatureFlag("measurement.service.campaign_filter", false);
}
