// Stand-in for flexbox's LayoutParams as parcel.ParcelCreator (kind 2) restores them (flexbox keeps
// these fields private, so its own class can't be filled from outside): margins plus flex fields.
package layout;

import android.view.ViewGroup;

public class ExtendedLayoutParams extends ViewGroup.MarginLayoutParams {
    public static final android.os.Parcelable.Creator CREATOR = new parcel.ParcelCreator(2);
    public float grow;
    public float shrink = 1.0f;
    public int alignSelf = -1;
    public float basisPercent = -1.0f;
    public int minWidth;
    public int minHeight;
    public int maxWidth = 16777215;
    public int maxHeight = 16777215;
    public boolean wrapBefore;

    public ExtendedLayoutParams(int width, int height) {
        super(width, height);
    }
}
