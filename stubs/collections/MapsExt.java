// Stand-in for kotlin's MapsKt.toMap(Iterable<Pair>): a map in pair order, later keys replacing
// earlier ones.
package collections;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class MapsExt {
    private MapsExt() {
    }

    public static Map toMap(List pairs) {
        // Always a new LinkedHashMap here; kotlin returns emptyMap, or a singleton map, for 0 or 1
        // pairs.
        Map map = new LinkedHashMap(Checks.capacity(pairs.size()));
        for (Object o : pairs) {
            Pair pair = (Pair) o;
            map.put(pair.getFirst(), pair.getSecond());
        }
        return map;
    }

    private static final class Checks {
        static int capacity(int size) {
            return checks.Checks.mapCapacity(size);
        }
    }
}
