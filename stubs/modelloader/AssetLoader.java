// Stand-in for Glide's AssetUriLoader: loads "file:///android_asset/" uris through its fetcher factory.
package modelloader;

import android.content.res.AssetManager;

public class AssetLoader implements Loader {
    public final AssetManager assetManager;
    public final Object factory;

    public AssetLoader(AssetManager assetManager, AssetSourceFactory factory) {
        this.assetManager = assetManager;
        this.factory = factory;
    }

    public AssetLoader(AssetManager assetManager, AssetFetcherFactory factory) {
        this.assetManager = assetManager;
        this.factory = factory;
    }
}
