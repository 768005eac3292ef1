// Stand-in for a library interface that app.location.ui.TaggedWrapper (a merged multiplexer)
// implements under this name: the member it overrides. (POI's package-private CellFormatPart.PartHandler under its shrunk name.)
package org.apache.poi.ss.format;

import java.util.regex.Matcher;

public interface k_2 {
    String handlePart(Matcher matcher, String part, CellFormatType type, StringBuffer desc);
}
