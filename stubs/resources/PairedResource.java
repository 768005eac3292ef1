// Stand-in for the Glide engine entry that MultiRoleHolder's pool factory creates: a key and the
// pool it belongs to.
package resources;

import base.ResourceKey;
import pool.ResourcePool;

public class PairedResource {
    public final ResourceKey key;
    public final ResourcePool pool;

    public PairedResource(ResourceKey key, ResourcePool pool) {
        this.key = key;
        this.pool = pool;
    }
}
