// Stand-in for a library internal that app.core2.ComponentHolder (a merged multiplexer) names:
// called members only, as the first commit uses them.
package com.google.android.material.bottomsheet;

public class BottomSheetBehavior {
    public Object r;
    public Object m;
    public Object q;
    public Object n;
    public Object o;
    public Object k;
    public Object L() {
        return null;
    }
}
