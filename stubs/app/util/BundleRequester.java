// Stand-in for FirebaseInstanceId's Rpc (firebase-iid, which no registry used here serves) as the
// first commit names it: the channel a bundle request goes through.
package app.util;

import android.os.Bundle;
import java.io.IOException;

public final class BundleRequester {
    public final Channel channel;

    public BundleRequester(Channel channel) {
        this.channel = channel;
    }

    public interface Channel {
        Bundle request(Bundle request) throws IOException;
    }
}
