// Stand-in for Glide's SourceGenerator (internals held renamed in the first commit): the load
// in progress and the callback that hears how it ends.
package engine;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;

import modelload.DecodeRequest;

public class EngineJob {
    public interface Listener {
        void notifyReady();

        void notifySuccess(Key sourceKey, Object data, DataFetcher fetcher, DataSource dataSource, Key attemptedKey);

        void notifyFailed(Key attemptedKey, Exception e, DataFetcher fetcher, DataSource dataSource);
    }

    public DecodeRequest currentRequest;
    public Listener listener;
    public Key key;
    public Options options;
    public Object result;
}
