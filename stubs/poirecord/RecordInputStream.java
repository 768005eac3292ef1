// Stand-in for POI's RecordInputStream.getLEI (not public in POI 5.2.5): a little-endian view of a
// stream.
package poirecord;

import java.io.InputStream;

import org.apache.poi.util.LittleEndianInput;
import org.apache.poi.util.LittleEndianInputStream;

public final class RecordInputStream {
    private RecordInputStream() {
    }

    public static LittleEndianInput getLEI(InputStream is) {
        return is instanceof LittleEndianInput ? (LittleEndianInput) is : new LittleEndianInputStream(is);
    }
}
