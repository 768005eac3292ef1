// Stand-in for a merged library holder that app.util.MultiRoleHolder uses in two roles: selector 5
// is core's TypefaceCompatBaseImpl style extractor for font files (weight, italic); `held` is the
// object a content commit carries (an inputmethod.InputContentInfoWrapper).
package common;

import fonts.FontFileEntry;
import typeface.StyleExtractor;

public final class ObjectHolder implements StyleExtractor {
    public final int kind;
    public Object held;

    public ObjectHolder(int kind, Object held) {
        this.kind = kind;
        this.held = held;
    }

    @Override
    public int getWeight(Object item) {
        return ((FontFileEntry) item).weight;
    }

    @Override
    public boolean isItalic(Object item) {
        return ((FontFileEntry) item).italic;
    }
}
