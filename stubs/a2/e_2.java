// Stand-in for Play services dynamite internals (play-services-basement, which no registry used here
// serves) as the first commit holds them renamed, called members only:
// the module class loader (a PathClassLoader over the module's path).
package a2;

import dalvik.system.PathClassLoader;

public final class e_2 extends PathClassLoader {
    public e_2(String path, ClassLoader parent) {
        super(path, parent);
    }
}
