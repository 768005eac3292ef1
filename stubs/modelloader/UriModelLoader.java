// Stand-in for Glide's UriLoader over a fetcher factory (TypedHolder's loader role).
package modelloader;

public class UriModelLoader implements Loader {
    public final UriFetcherFactory factory;

    public UriModelLoader(UriFetcherFactory factory) {
        this.factory = factory;
    }
}
