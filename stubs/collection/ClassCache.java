// Stand-in for Glide's ModelToResourceClassCache map (internals held renamed in the first
// commit): lists of classes by MultiClassKey.
package collection;

import java.util.HashMap;

public class ClassCache extends HashMap<Object, Object> {
}
