// Stand-in for Firebase In-App Messaging internals that the first commit holds renamed (no registry
// serves them under these names), called members only:
// ProtoStorageClient (a message kept in one private file).
package campaign;

import android.content.Context;

public final class ProtoFileStore {
    public final Context context;
    public final String fileName;

    public ProtoFileStore(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }
}
