// Stand-in for a library internal that app.location.ui.TaggedWrapper (a merged multiplexer) names:
// called members only, as the first commit uses them.
package com.google.android.gms.internal.measurement;

public class X_2 {
    public Object e;
    public Object X(int a0, int a1) {
        return null;
    }
    public Object P(int a0, long a1) {
        return null;
    }
    public Object R(int a0, int a1) {
        return null;
    }
    public Object q(int a0, long a1) {
        return null;
    }
    public Object r(int a0, N_2 a1) {
        return null;
    }
    public Object O(int a0, int a1) {
        return null;
    }
    public Object t(int a0, G0_2 a1, P0_2 a2) {
        return null;
    }
    public Object T(int a0, int a1) {
        return null;
    }
    public Object C(int a0, boolean a1) {
        return null;
    }
}
