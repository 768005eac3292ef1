// Stand-in for material's BottomSheetBehavior with the private insets fields ComponentHolder's
// insets listener sets (gesture inset r, system-window bottom q, padding flags m n o, mandatory
// bottom k) and L(), its peek-height update.
package bottomsheet;

import android.view.View;

public class BottomSheetBehavior<V extends View> extends com.google.android.material.bottomsheet.BottomSheetBehavior<V> {
    public int r;
    public int q;
    public int k;
    public boolean m;
    public boolean n;
    public boolean o;

    public void L() {
        setPeekHeight(getPeekHeight());
    }
}
