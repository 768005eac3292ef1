// Stand-in for core's private TypefaceCompatBaseImpl.StyleExtractor: weight and italic flag of a
// font entry, used to pick the closest font.
package typeface;

public interface StyleExtractor {
    int getWeight(Object item);

    boolean isItalic(Object item);
}
