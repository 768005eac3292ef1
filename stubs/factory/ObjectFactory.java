// Stand-in for Glide's FactoryPools.Factory as merged into MultiRoleHolder (create ->
// createResourceEntry).
package factory;

public interface ObjectFactory {
    Object createResourceEntry();
}
