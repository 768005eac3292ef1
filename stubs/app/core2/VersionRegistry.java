// Stand-in for Firebase's GlobalLibraryVersionRegistrar (the registered library versions).
package app.core2;

public class VersionRegistry {
    /**
     * Unsynchronized; Firebase's registrar locks its set.
     */
    public final java.util.Set<VersionEntry> versions = new java.util.HashSet<>();
}
