// Stand-in for POI's CellFormatPart.expandChar (package-private in POI 5.2.5): "*x" repeats x to
// fill, shown here as the character three times.
package poiformat;

public final class CellFormatPart {
    private CellFormatPart() {
    }

    public static String expandChar(String part) {
        char ch = part.charAt(1);
        return "" + ch + ch + ch;
    }
}
