// Stand-in for core's FontResourcesParserCompat.FontFileResourceEntry as MultiRoleHolder reads it
// (fields instead of getters): one font file of a family.
package fonts;

public class FontFileEntry {
    public int resourceId;
    public String fileName;
    public int weight;
    public boolean italic;
}
