// Stand-in for a Glide engine internal (the pool an entry returns itself to).
package pool;

public class ResourcePool {
}
