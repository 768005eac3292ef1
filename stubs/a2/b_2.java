// Stand-in for Play services dynamite internals (play-services-basement, which no registry used here
// serves) as the first commit holds them renamed, called members only:
// VersionPolicy.IVersions: b the local module version, h the remote one.
package a2;

import android.content.Context;

public interface b_2 {
    int b(Context context);

    int h(Context context, boolean requestStaging);
}
