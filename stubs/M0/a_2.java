// Stand-in for Play services dynamite internals (play-services-basement, which no registry used here
// serves) as the first commit holds them renamed, called members only:
// DynamiteModule.VersionPolicy (picks local or remote module from the two versions).
package M0;

import android.content.Context;

public interface a_2 {
    i_2 compareValues(Context context, a2.b_2 versions);
}
