// Stand-in for a library provider interface the shrinker listed on MultiRoleHolder (none of its
// members is called there).
package provider;

public interface ValueProvider {
}
