// Stand-in for core's TypefaceCompatBaseImpl style-extractor lambda (selector 3: a
// FontsContractCompat.FontInfo's weight and italic flag).
package appcompat;

import fontprovider.FontInfo;
import typeface.StyleExtractor;

public final class FontStyleExtractor implements StyleExtractor {
    public final int kind;
    public final Object owner;

    public FontStyleExtractor(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public int getWeight(Object item) {
        return ((FontInfo) item).weight;
    }

    @Override
    public boolean isItalic(Object item) {
        return ((FontInfo) item).italic;
    }
}
