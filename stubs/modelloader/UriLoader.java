// Stand-in for Glide's UriLoader: loads content/file uris through its fetcher factory.
package modelloader;

public class UriLoader implements Loader {
    public final UriFetcherFactory factory;

    public UriLoader(UriFetcherFactory factory) {
        this.factory = factory;
    }
}
