// Stand-in for a library internal that app.location.ui.TaggedWrapper (a merged multiplexer) names:
// called members only, as the first commit uses them.
package keyset;

import primitives.PrimitiveCollection;

public class WrapperEntry {
    public Class getInputClass() {
        return null;
    }
    public Object wrap(PrimitiveCollection a0) {
        return null;
    }
}
