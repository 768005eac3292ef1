// Stand-in for core's TypefaceCompatBaseImpl.StyleExtractor under the name TypedHolder uses.
package typeface;

public interface FontSeekListener extends StyleExtractor {
}
