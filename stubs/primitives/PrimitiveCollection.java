// Stand-in for a library internal that app.location.ui.TaggedWrapper (a merged multiplexer) names:
// called members only, as the first commit uses them.
package primitives;

public class PrimitiveCollection {
    public PrimitiveCollection(Class a0) {
    }
    public Object entries;
    public Object primary;
    public Object primitiveClass;
    public Object getEntries(Object a0) {
        return null;
    }
}
