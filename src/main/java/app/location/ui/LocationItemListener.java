package app.location.ui;

/**
 * The location list's row callbacks under the name TaggedWrapper implements (the same
 * ItemActionListener the list adapter calls).
 */
public interface LocationItemListener extends ItemActionListener {
}
