/*
 * Records a class together with U_2.a, which each entry gets as its provider because the
 * constructor accepts none.
 */
package app.extras;

import androidx.lifecycle.U_2;

import app.function.UnaryFunction;

/** Pairs a class with the default provider. */
public final class FactoryEntry {
    public final Class type;
    public final UnaryFunction provider;

    public FactoryEntry(Class type) {
        U_2 defaultProvider = U_2.a;
        this.type = type;
        this.provider = defaultProvider;
    }
}
