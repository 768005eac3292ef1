/*
 * Compares values in one of three ways picked by kind: byte arrays by length then content, strings
 * in reverse order, or totals by the number in their labels.
 */
package app.task;

import com.example.simplecalculate.data.LabelTotal;

import java.util.Comparator;

public final class MultiComparator implements Comparator {
    public final int kind;

    public MultiComparator(int result) {
        this.kind = result;
    }

    @Override
    public final int compare(Object first, Object second) {
        if (this.kind == 0) {
            byte[] bytes1 = (byte[]) first;
            byte[] bytes2 = (byte[]) second;
            // Shorter arrays sort first: {1,2} against {1,2,3} gives 2 - 3 = -1.
            if (bytes1.length != bytes2.length) {
                return bytes1.length - bytes2.length;
            }
            for (int index = 0; index < bytes1.length; index++) {
                byte b = bytes1[index];
                byte b2 = bytes2[index];
                if (b != b2) {
                    // Bytes are signed, so {-1} against {1} gives -2.
                    return b - b2;
                }
            }
            return 0;
        } else if (this.kind == 1) {
            // Arguments are swapped, giving descending order.
            return ((String) second).compareTo((String) first);
        } else {
            LabelTotal item1 = (LabelTotal) first;
            LabelTotal item2 = (LabelTotal) second;
            // Labels must parse as integers, or a NumberFormatException is thrown.
            return Integer.parseInt(item1.label) - Integer.parseInt(item2.label);
        }
    }
}
