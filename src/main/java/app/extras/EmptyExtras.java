package app.extras;

/** Fixed empty extras that hold no values. */
public final class EmptyExtras extends BaseFragment {
    public static final EmptyExtras INSTANCE = new EmptyExtras();

    /**
     * Returns null for every key, including null, since nothing is stored.
     */
    @Override
    public final Object get(Key key) {
        return null;
    }
}
