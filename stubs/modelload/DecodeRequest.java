// Stand-in for Glide's ModelLoader.LoadData as the source generator holds it (internals held
// renamed in the first commit): the source key and the fetcher that loads it.
package modelload;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;

public class DecodeRequest {
    public final Key key;
    public final DataFetcher fetcher;

    public DecodeRequest(Key key, DataFetcher fetcher) {
        this.key = key;
        this.fetcher = fetcher;
    }
}
