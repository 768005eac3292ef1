// Stand-in for a Play services measurement internal (a phenotype flag source) under its shrunk name:
// the process context g and the source's uri c.
package com.google.android.gms.internal.measurement;

public class D_2 {
    public static android.content.Context g;
    public android.net.Uri c;
    /** Whether a debug flag is set; none is on this build. */
    public static boolean d(String name) {
        return false;
    }

    /** The flag's name. */
    public String b;
}
