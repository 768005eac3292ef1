// Stand-in for POI hpsf's private Array.ArrayDimension (one dimension of a property-set array
// header, read by app.ui.ValueHolder's kind-9 role): its size.
package app.property;

public final class ArrayDimension {
    public long size;
}
