// Stand-in for Glide's ModelLoaderFactory as merged into MultiRoleHolder (build -> createLoader).
package modelloader;

public interface LoaderFactory {
    /** MultiRoleHolder implements this name, TypedHolder build: each defaults to the other. */
    default Loader createLoader(LoaderRegistry registry) {
        return build(registry);
    }

    default Loader build(LoaderRegistry registry) {
        return createLoader(registry);
    }
}
