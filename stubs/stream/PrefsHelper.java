// Stand-in for Glide's MultiClassKey (internals held renamed in the first commit): a cache key
// of up to three classes.
package stream;

import java.util.Objects;

public class PrefsHelper {
    public final Class first;
    public final Class second;
    public final Class third;

    public PrefsHelper(Class first, Class second, Class third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PrefsHelper)) return false;
        PrefsHelper other = (PrefsHelper) o;
        return first.equals(other.first) && second.equals(other.second) && Objects.equals(third, other.third);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second, third);
    }
}
