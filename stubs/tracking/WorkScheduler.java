// Stand-in for a library internal that app.location.ui.TaggedWrapper (a merged multiplexer) names:
// called members only, as the first commit uses them.
package tracking;

public class WorkScheduler {
    public Object post(InstallReferrerTask a0) {
        return null;
    }
}
