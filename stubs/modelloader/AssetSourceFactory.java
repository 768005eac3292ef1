// Stand-in for Glide's AssetUriLoader.AssetFetcherFactory as merged into TypedHolder.
package modelloader;

public interface AssetSourceFactory {
    com.bumptech.glide.load.data.DataFetcher buildAssetFetcher(android.content.res.AssetManager assetManager, String path);
}
