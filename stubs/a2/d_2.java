// Stand-in for Play services dynamite internals (play-services-basement, which no registry used here
// serves) as the first commit holds them renamed, called members only:
// DynamiteModule's statics: b whether the V2 loader is used (null: not decided), e the module
// path; d checks a loader, g asks Play services for the remote version, e(ctx, staging) the
// fallback lookup. Without Play services there is no remote module: g fails and e gives 0.
package a2;

import android.content.Context;

public final class d_2 {
    public static Boolean b;
    public static String e;

    public static void d(ClassLoader loader) throws a_2 {
        if (loader == null) {
            throw new a_2("No class loader");
        }
    }

    public static int g(Context context, boolean requestStaging) throws a_2 {
        throw new a_2("Failed to retrieve remote module version.");
    }

    public static int e(Context context, boolean requestStaging) {
        return 0;
    }
}
