// Stand-in for core's ContentInfoCompat builder interface (private BuilderCompat).
package coreview;

public interface ContentInfoBuilder {
    void setLinkUri(android.net.Uri uri);

    void setExtras(android.os.Bundle extras);

    ContentPayload build();
}
