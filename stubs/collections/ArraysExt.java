// Stand-in for kotlin's ArraysKt.toList (as an ArrayList) under the name the shrunk code uses.
package collections;

import java.util.ArrayList;
import java.util.Arrays;

public final class ArraysExt {
    private ArraysExt() {
    }

    public static ArrayList toArrayList(Object[] array) {
        return new ArrayList(Arrays.asList(array));
    }
}
