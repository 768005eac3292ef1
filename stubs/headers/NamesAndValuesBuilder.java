// Stand-in for a library internal that app.location.ui.TaggedWrapper (a merged multiplexer) names:
// called members only, as the first commit uses them.
package headers;

import java.util.List;

public class NamesAndValuesBuilder {
    public List namesAndValues;
    public NamesAndValuesBuilder(int a0) {
    }
}
