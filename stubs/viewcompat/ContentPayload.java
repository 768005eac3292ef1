// Stand-in for core's ContentInfoCompat.Compat interface as merged into TypedHolder.
package viewcompat;

public interface ContentPayload {
    android.content.ClipData getClip();

    int getFlags();

    android.view.ContentInfo getWrapped();

    int getSource();
}
