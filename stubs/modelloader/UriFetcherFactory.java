// Stand-in for Glide's UriLoader.LocalUriFetcherFactory as merged into MultiRoleHolder.
package modelloader;

public interface UriFetcherFactory {
    com.bumptech.glide.load.data.DataFetcher createUriFetcher(android.net.Uri uri);
}
