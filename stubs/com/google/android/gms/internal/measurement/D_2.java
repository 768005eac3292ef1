// Stand-in for a Play services measurement internal (a phenotype flag source) under its shrunk name:
// the process context g and the source's uri c.
package com.google.android.gms.internal.measurement;

public class D_2 {
    public static android.content.Context g;
    public android.net.Uri c;
    public static Object d(String a0) {
        return null;
    }
    public Object b;
}
