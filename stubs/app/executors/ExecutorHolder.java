// Stand-in for the static the shrunk Glide pool factory reads (its resetter), which the first
// commit names with app.core.UnitConverter's type; nothing sets it.
package app.executors;

import app.core.UnitConverter;

public final class ExecutorHolder {
    public static app.core.UnitConverter converter;

    private ExecutorHolder() {
    }
}
