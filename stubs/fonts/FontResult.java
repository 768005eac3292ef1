// Stand-in for core's font result entry as TypedHolder's style extractor reads it.
package fonts;

public class FontResult {
    public int weight;
    public boolean italic;
}
