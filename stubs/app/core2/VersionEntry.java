// Stand-in for Firebase's LibraryVersion (name and version of a library in the user agent), which
// app.core2.ComponentHolder's user-agent role joins.
package app.core2;

public class VersionEntry {
    public String name;
    public String version;
}
