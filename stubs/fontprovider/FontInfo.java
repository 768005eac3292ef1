// Stand-in for core's FontsContractCompat.FontInfo as MultiRoleHolder reads it (fields instead of
// getters): a font's uri, weight and italic flag.
package fontprovider;

public class FontInfo {
    public android.net.Uri uri;
    public int weight;
    public boolean italic;
}
