// Stand-in for Glide's MultiModelLoaderFactory (the argument of a loader factory).
package modelloader;

public class LoaderRegistry {
}
