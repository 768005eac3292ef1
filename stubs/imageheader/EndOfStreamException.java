// Stand-in for Glide's DefaultImageHeaderParser.Reader.EndOfFileException.
package imageheader;

public class EndOfStreamException extends java.io.IOException {
    public EndOfStreamException() {
        super("Unexpectedly reached end of a file");
    }
}
