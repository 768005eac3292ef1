// Stand-in for core's FontResourcesParserCompat.FontFamilyFilesResourceEntry as MultiRoleHolder
// reads it: the files of a font family.
package fonts;

public class FontFamilyEntry {
    public FontFileEntry[] entries = new FontFileEntry[0];
}
