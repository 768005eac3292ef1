// Stand-in for a library interface the shrinker listed on TypedHolder (none of its members is
// called there).
package extras;

public interface ExtraCallback {
}
