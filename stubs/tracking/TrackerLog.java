// Stand-in for a library internal that app.location.ui.TaggedWrapper (a merged multiplexer) names:
// called members only, as the first commit uses them.
package tracking;

import logging.LogChannel;

public class TrackerLog {
    public LogChannel error;
    public LogChannel verbose;
    public app.analytics.EventLog.Channel info = new app.analytics.EventLog().debug;
}
