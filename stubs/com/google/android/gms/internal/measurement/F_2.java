// Stand-in for a Play services measurement internal (a value supplier) under its shrunk name.
package com.google.android.gms.internal.measurement;

public interface F_2 {
    Object r();
}
