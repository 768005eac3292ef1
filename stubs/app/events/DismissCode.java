// Stand-in for a library internal that app.core2.ComponentHolder (a merged multiplexer) names:
// called members only, as the first commit uses them. (an engagement-metrics enum value.)
package app.events;

public class DismissCode {
    public int value;
}
