// Stand-in for Play services dynamite internals (play-services-basement, which no registry used here
// serves) as the first commit names them, called members only: DynamiteModule.DynamiteLoaderClassLoader
// (holds the loader the V2 path installs).
package com.google.android.gms.dynamite;

public final class DynamiteModule {
    public static final class DynamiteLoaderClassLoader {
        public static ClassLoader sClassLoader;
    }
}
