// Stand-in for a library internal that app.location.ui.TaggedWrapper (a merged multiplexer) names:
// called members only, as the first commit uses them.
package primitives;

public class PrimitiveCollection {
    public PrimitiveCollection(Class a0) {
    }
    public Object entries = new java.util.HashMap();
    public Object primary;
    public Object primitiveClass;
    public java.util.List getEntries(Object identifier) {
        Object list = ((java.util.Map) entries).get(identifier);
        return list == null ? java.util.Collections.emptyList() : (java.util.List) list;
    }
}
