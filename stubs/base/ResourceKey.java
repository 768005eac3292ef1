// Stand-in for a Glide engine internal (a resource key) that MultiRoleHolder's pool factory passes on.
package base;

public class ResourceKey {
}
