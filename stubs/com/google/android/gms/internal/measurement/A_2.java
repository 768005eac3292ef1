// Stand-in for a Play services measurement internal (a content-provider flag cache) under its
// shrunk name: b(resolver, uri) returns the cached reader for that uri.
package com.google.android.gms.internal.measurement;

import android.content.ContentResolver;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class A_2 {
    private static final Map<Uri, A_2> CACHE = new HashMap<>();
    public final ContentResolver resolver;
    public final Uri uri;

    private A_2(ContentResolver resolver, Uri uri) {
        this.resolver = resolver;
        this.uri = uri;
    }

    public static synchronized A_2 b(ContentResolver resolver, Uri uri) {
        A_2 value = CACHE.get(uri);
        if (value == null) {
            value = new A_2(resolver, uri);
            CACHE.put(uri, value);
        }
        return value;
    }
}
