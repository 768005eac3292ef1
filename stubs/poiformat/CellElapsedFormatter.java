// Stand-in for POI's CellElapsedFormatter parts that TaggedWrapper's elapsed-time part handler
// uses (POI 5.2.5 keeps assignSpec, topmost and PERCENTS private): the time specs found in a
// format ("[h]:mm:ss"), the topmost bracketed one, and the percent pattern.
package poiformat;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class CellElapsedFormatter {
    public static final Pattern PERCENTS = Pattern.compile("%");
    public final List<TimeSpec> specs = new ArrayList<>();
    public TimeSpec topmost;

    /** One time unit in the format: its letter, output position and width. */
    public static final class TimeSpec {
        public final char type;
        public final int pos;
        public final int len;

        TimeSpec(char type, int pos, int len) {
            this.type = type;
            this.pos = pos;
            this.len = len;
        }
    }

    public TimeSpec assignSpec(char type, int pos, int len) {
        TimeSpec spec = new TimeSpec(type, pos, len);
        specs.add(spec);
        return spec;
    }
}
