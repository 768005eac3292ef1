// Stand-in for kotlin's CollectionsKt.collectionSizeOrDefault(iterable, 10).
package collections;

import java.util.Collection;

public final class CollectionsExt {
    private CollectionsExt() {
    }

    public static int sizeHint(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
