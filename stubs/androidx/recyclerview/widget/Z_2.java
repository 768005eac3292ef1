// Stand-in for a library internal that app.core2.ComponentHolder (a merged multiplexer) names:
// called members only, as the first commit uses them. (material's ViewUtils.RelativePadding under its shrunk name: start b, top c, end d, bottom e.)
package androidx.recyclerview.widget;

public class Z_2 {
    public int b;
    public int c;
    public int d;
    public int e;

    public Z_2(int start, int top, int end, int bottom) {
        this.b = start;
        this.c = top;
        this.d = end;
        this.e = bottom;
    }
}
