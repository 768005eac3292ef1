// Stand-in for a library interface that app.location.ui.TaggedWrapper (a merged multiplexer)
// implements under this name: the member it overrides. (RxJava's Predicate as the campaign trigger filter.)
package callbacks;

public interface Condition {
    boolean matchesKey(Object value);
}
