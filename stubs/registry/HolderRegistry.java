// Stand-in for the library registry that app.util.MultiRoleHolder's kind-17 role creates around
// itself (no member of it is called in the first commit).
package registry;

public class HolderRegistry {
    public final Object owner;

    public HolderRegistry(Object owner) {
        this.owner = owner;
    }
}
