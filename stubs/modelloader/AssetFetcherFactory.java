// Stand-in for Glide's AssetUriLoader.AssetFetcherFactory as merged into MultiRoleHolder.
package modelloader;

public interface AssetFetcherFactory {
    com.bumptech.glide.load.data.DataFetcher createAssetFetcher(android.content.res.AssetManager assetManager, String path);
}
