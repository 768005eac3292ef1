// Stand-in for Glide's UriLoader.LocalUriFetcherFactory as merged into MultiRoleHolder.
package modelloader;

public interface UriFetcherFactory {
    /** MultiRoleHolder implements this name, TypedHolder buildUriFetcher: each defaults to the other. */
    default com.bumptech.glide.load.data.DataFetcher createUriFetcher(android.net.Uri uri) {
        return buildUriFetcher(uri);
    }

    default com.bumptech.glide.load.data.DataFetcher buildUriFetcher(android.net.Uri uri) {
        return createUriFetcher(uri);
    }
}
