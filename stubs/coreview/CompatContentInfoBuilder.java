// Stand-in for core's private ContentInfoCompat builder implementation (CompatContentInfoBuilder): builds through the
// public ContentInfoCompat.Builder.
package coreview;

import android.content.ClipData;

import androidx.core.view.ContentInfoCompat;

public final class CompatContentInfoBuilder implements ContentInfoBuilder {
    private final ContentInfoCompat.Builder builder;

    /**
     * Builds through the public ContentInfoCompat.Builder, which on API 31 and up uses the
     * platform ContentInfo, unlike core's compat-only builder.
     */
    public CompatContentInfoBuilder(ClipData clip, int source) {
        this.builder = new ContentInfoCompat.Builder(clip, source);
    }

    @Override
    public void setLinkUri(android.net.Uri uri) {
        builder.setLinkUri(uri);
    }

    @Override
    public void setExtras(android.os.Bundle extras) {
        builder.setExtras(extras);
    }

    @Override
    public ContentPayload build() {
        return new ContentPayload(builder.build());
    }
}
