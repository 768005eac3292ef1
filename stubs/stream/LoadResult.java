// Stand-in for Glide's ExceptionCatchingInputStream (internals held renamed in the first
// commit): keeps the IOException a read ran into.
package stream;

import java.io.IOException;

public class LoadResult {
    public IOException exception;
}
