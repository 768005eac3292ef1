// Stand-in for Glide's GroupedLinkedMap.LinkedEntry (internals held renamed in the first
// commit): one key's values in a circular list of groups; a new entry links to itself.
package bitmap;

import java.util.List;

public class LinkedEntry {
    public final Object key;
    public List values;
    public LinkedEntry next;
    public LinkedEntry prev;

    public LinkedEntry(Object key) {
        this.key = key;
        this.next = this;
        this.prev = this;
    }
}
