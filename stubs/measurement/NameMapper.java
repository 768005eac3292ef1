// Stand-in for Firebase internals (components, analytics connector, measurement client) that the
// first commit holds renamed (no registry serves them): called members only.
// Maps a name found in names to the entry at the same index of replacements; null when absent.
package measurement;

public final class NameMapper {
    public static String translate(String name, String[] names, String[] replacements) {
        int count = Math.min(names.length, replacements.length);
        for (int i = 0; i < count; i++) {
            if (names[i].equals(name)) {
                return replacements[i];
            }
        }
        return null;
    }
}
