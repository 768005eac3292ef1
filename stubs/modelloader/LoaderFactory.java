// Stand-in for Glide's ModelLoaderFactory as merged into MultiRoleHolder (build -> createLoader).
package modelloader;

public interface LoaderFactory {
    Loader createLoader(LoaderRegistry registry);
}
