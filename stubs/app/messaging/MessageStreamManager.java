// Stand-in for a library internal that app.core2.ComponentHolder (a merged multiplexer) names:
// called members only, as the first commit uses them.
package app.messaging;

import app.inapp.TimeSource;

public class MessageStreamManager {
    public CampaignStore campaignStore;
    public TimeSource clock;
}
