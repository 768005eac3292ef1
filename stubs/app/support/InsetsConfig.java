// Stand-in for a library internal that app.core2.ComponentHolder (a merged multiplexer) names:
// called members only, as the first commit uses them.
package app.support;

public class InsetsConfig {
    public Object behavior;
    public boolean gestureMode;
}
