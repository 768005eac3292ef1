// Stand-in for a library internal that app.location.ui.TaggedWrapper (a merged multiplexer) names:
// called members only, as the first commit uses them.
package com.bumptech.glide;

public class e_2 {
    /** A class-path resource as a stream (JLatexMath reads its TeX settings this way); null when absent. */
    public static java.io.InputStream w(String name) {
        return e_2.class.getClassLoader().getResourceAsStream(name);
    }
}
