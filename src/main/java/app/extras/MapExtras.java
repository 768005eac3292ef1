package app.extras;

import kotlin.jvm.internal.Intrinsics;

/**
 * Extras backed by a copy of another instance's values.
 */
public final class MapExtras extends BaseFragment {
    public MapExtras(BaseFragment initialExtras) {
        // The argument is checked before its values are read.
        Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
        this.values.putAll(initialExtras.values);
    }

    @Override
    public final Object get(Key key) {
        // Only the entries copied at construction are looked up.
        return values.get(key);
    }
}
